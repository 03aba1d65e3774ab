/*
 * Dagger members injector that fills JDCTeenagersActivity.retrofitHelper from a provider;
 * injectMembers reads the provider on each call, so whether activities share one RetrofitHelper
 * depends on that provider.
 */
package com.quaterio.ynyn.module.user.young;

import com.quaterio.ynyn.http.RetrofitHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JDCTeenagersActivity_MembersInjector implements MembersInjector<JDCTeenagersActivity> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public JDCTeenagersActivity_MembersInjector(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  public static MembersInjector<JDCTeenagersActivity> create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new JDCTeenagersActivity_MembersInjector(retrofitHelperProvider);
  }

  @Override
  public void injectMembers(JDCTeenagersActivity instance) {
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
  }

  public static void injectRetrofitHelper(JDCTeenagersActivity instance,
      RetrofitHelper retrofitHelper) {
    // Direct field write, so the field cannot be private; the value is stored as given, without a
    // null check.
    instance.retrofitHelper = retrofitHelper;
  }
}

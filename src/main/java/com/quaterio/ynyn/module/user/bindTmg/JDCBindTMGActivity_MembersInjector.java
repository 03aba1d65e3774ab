/*
 * Sets the activity's retrofitHelper field. injectMembers takes one value from the provider on
 * each call and passes it to injectRetrofitHelper. injectRetrofitHelper only assigns the field, so
 * it can also be used with a RetrofitHelper obtained elsewhere.
 */
package com.quaterio.ynyn.module.user.bindTmg;

import com.quaterio.ynyn.http.RetrofitHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JDCBindTMGActivity_MembersInjector implements MembersInjector<JDCBindTMGActivity> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public JDCBindTMGActivity_MembersInjector(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  public static MembersInjector<JDCBindTMGActivity> create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new JDCBindTMGActivity_MembersInjector(retrofitHelperProvider);
  }

  @Override
  public void injectMembers(JDCBindTMGActivity instance) {
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
  }

  public static void injectRetrofitHelper(JDCBindTMGActivity instance,
      RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }
}

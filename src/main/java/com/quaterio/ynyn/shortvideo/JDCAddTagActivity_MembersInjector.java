/*
 * Dagger members injector for JDCAddTagActivity: injectMembers takes one RetrofitHelper from the
 * provider and writes it through the static injectRetrofitHelper, which components may also call
 * directly.
 */
package com.quaterio.ynyn.shortvideo;

import com.quaterio.ynyn.http.RetrofitHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JDCAddTagActivity_MembersInjector implements MembersInjector<JDCAddTagActivity> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public JDCAddTagActivity_MembersInjector(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  public static MembersInjector<JDCAddTagActivity> create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new JDCAddTagActivity_MembersInjector(retrofitHelperProvider);
  }

  @Override
  public void injectMembers(JDCAddTagActivity instance) {
    // A new value is taken from the provider on each injection, and its scope decides whether that
    // is shared.
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
  }

  public static void injectRetrofitHelper(JDCAddTagActivity instance,
      RetrofitHelper retrofitHelper) {
    // A plain field write with no null check, so the field must be visible from this package.
    instance.retrofitHelper = retrofitHelper;
  }
}

/*
 * Dagger members injector that fills the activity's package-private retrofitHelper field from a
 * Provider. create wraps the provider, and injectMembers asks it for a value and hands it to the
 * static injectRetrofitHelper.
 */
package com.quaterio.ynyn.module.login.TaiMuGuRegister;

import com.quaterio.ynyn.http.RetrofitHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JDCTaiMuGuRegisterActivity_MembersInjector implements MembersInjector<JDCTaiMuGuRegisterActivity> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public JDCTaiMuGuRegisterActivity_MembersInjector(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  public static MembersInjector<JDCTaiMuGuRegisterActivity> create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new JDCTaiMuGuRegisterActivity_MembersInjector(retrofitHelperProvider);
  }

  @Override
  public void injectMembers(JDCTaiMuGuRegisterActivity instance) {
    // get is called on every injectMembers, so whether injected activities share one
    // RetrofitHelper depends on the provider.
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
  }

  public static void injectRetrofitHelper(JDCTaiMuGuRegisterActivity instance,
      RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }
}

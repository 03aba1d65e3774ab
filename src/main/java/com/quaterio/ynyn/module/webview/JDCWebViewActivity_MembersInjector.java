/*
 * Injects the activity's package-visible retrofitHelper field. create wraps a provider, and
 * injectMembers gets a helper from it on each call and assigns it through injectRetrofitHelper.
 */
package com.quaterio.ynyn.module.webview;

import com.quaterio.ynyn.http.RetrofitHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JDCWebViewActivity_MembersInjector
    implements MembersInjector<JDCWebViewActivity> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public JDCWebViewActivity_MembersInjector(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  public static MembersInjector<JDCWebViewActivity> create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new JDCWebViewActivity_MembersInjector(retrofitHelperProvider);
  }

  @Override
  public void injectMembers(JDCWebViewActivity instance) {
    // Whether each call yields a new helper depends on the provider's scope; this class only
    // forwards what get returns.
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
  }

  public static void injectRetrofitHelper(
      JDCWebViewActivity instance, RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }
}

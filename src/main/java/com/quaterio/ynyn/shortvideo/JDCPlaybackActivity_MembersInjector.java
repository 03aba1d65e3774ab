/*
 * Supplies JDCPlaybackActivity with its RetrofitHelper. The injector keeps a provider from create,
 * and injectMembers resolves it and delegates to injectRetrofitHelper, which writes the field. The
 * field stays unset until injectMembers runs, so that call must come before any use of it.
 */
package com.quaterio.ynyn.shortvideo;

import com.quaterio.ynyn.http.RetrofitHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JDCPlaybackActivity_MembersInjector implements MembersInjector<JDCPlaybackActivity> {
  // The provider is held rather than resolved, so a helper is looked up only when an activity is
  // injected.
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public JDCPlaybackActivity_MembersInjector(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  public static MembersInjector<JDCPlaybackActivity> create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new JDCPlaybackActivity_MembersInjector(retrofitHelperProvider);
  }

  @Override
  public void injectMembers(JDCPlaybackActivity instance) {
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
  }

  public static void injectRetrofitHelper(JDCPlaybackActivity instance,
      RetrofitHelper retrofitHelper) {
    // Direct field assignment needs retrofitHelper to be reachable from this package, and nothing
    // here checks for null.
    instance.retrofitHelper = retrofitHelper;
  }
}

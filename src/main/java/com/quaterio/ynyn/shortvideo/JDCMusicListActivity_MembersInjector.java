/*
 * Sets the RetrofitHelper field on a JDCMusicListActivity through Dagger's MembersInjector
 * contract. The constructor or create keeps a provider, and injectMembers pulls one helper from it
 * and assigns it.
 */
package com.quaterio.ynyn.shortvideo;

import com.quaterio.ynyn.http.RetrofitHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JDCMusicListActivity_MembersInjector implements MembersInjector<JDCMusicListActivity> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public JDCMusicListActivity_MembersInjector(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  public static MembersInjector<JDCMusicListActivity> create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new JDCMusicListActivity_MembersInjector(retrofitHelperProvider);
  }

  @Override
  public void injectMembers(JDCMusicListActivity instance) {
    // Each injection makes a fresh get call, so whether activities share one helper depends on how
    // the provider is scoped.
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
  }

  public static void injectRetrofitHelper(JDCMusicListActivity instance,
      RetrofitHelper retrofitHelper) {
    // Writes the field directly, so retrofitHelper must be visible from this package; a null
    // argument is stored as is.
    instance.retrofitHelper = retrofitHelper;
  }
}

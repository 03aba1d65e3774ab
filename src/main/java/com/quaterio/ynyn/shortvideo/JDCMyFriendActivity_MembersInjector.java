/*
 * Fills the RetrofitHelper field of a JDCMyFriendActivity for Dagger. Create or the constructor
 * stores a provider, and each injectMembers call asks it for a helper and hands it to the static
 * setter.
 */
package com.quaterio.ynyn.shortvideo;

import com.quaterio.ynyn.http.RetrofitHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JDCMyFriendActivity_MembersInjector implements MembersInjector<JDCMyFriendActivity> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public JDCMyFriendActivity_MembersInjector(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  public static MembersInjector<JDCMyFriendActivity> create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new JDCMyFriendActivity_MembersInjector(retrofitHelperProvider);
  }

  @Override
  public void injectMembers(JDCMyFriendActivity instance) {
    // The provider is queried on every call rather than cached here, so its scoping decides
    // whether screens share one instance.
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
  }

  public static void injectRetrofitHelper(JDCMyFriendActivity instance,
      RetrofitHelper retrofitHelper) {
    // Being static, this lets callers inject a helper they already hold without a provider. The
    // assignment overwrites any earlier value.
    instance.retrofitHelper = retrofitHelper;
  }
}

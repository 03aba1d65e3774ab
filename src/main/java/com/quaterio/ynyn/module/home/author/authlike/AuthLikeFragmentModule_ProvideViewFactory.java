/*
 * Dagger factory that returns the view held by AuthLikeFragmentModule, which is the fragment
 * passed to the module's constructor, and throws if that view is null.
 */
package com.quaterio.ynyn.module.home.author.authlike;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthLikeFragmentModule_ProvideViewFactory implements Factory<AuthLikeFragmentConstants.MvpView> {
  private final AuthLikeFragmentModule module;

  public AuthLikeFragmentModule_ProvideViewFactory(AuthLikeFragmentModule module) {
    this.module = module;
  }

  @Override
  public AuthLikeFragmentConstants.MvpView get() {
    return provideView(module);
  }

  public static AuthLikeFragmentModule_ProvideViewFactory create(AuthLikeFragmentModule module) {
    return new AuthLikeFragmentModule_ProvideViewFactory(module);
  }

  // Used by get and callable on its own; both paths run the same null check.
  public static AuthLikeFragmentConstants.MvpView provideView(AuthLikeFragmentModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

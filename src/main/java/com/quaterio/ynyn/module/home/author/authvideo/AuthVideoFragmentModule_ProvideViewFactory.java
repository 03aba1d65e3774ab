/*
 * Factory that returns the view held by AuthVideoFragmentModule, which is the fragment passed to
 * the module, and throws NullPointerException if it is null. It has no dependencies, so create
 * needs only the module.
 */
package com.quaterio.ynyn.module.home.author.authvideo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthVideoFragmentModule_ProvideViewFactory
    implements Factory<AuthVideoFragmentConstants.MvpView> {
  private final AuthVideoFragmentModule module;

  public AuthVideoFragmentModule_ProvideViewFactory(AuthVideoFragmentModule module) {
    this.module = module;
  }

  @Override
  public AuthVideoFragmentConstants.MvpView get() {
    return provideView(module);
  }

  public static AuthVideoFragmentModule_ProvideViewFactory create(AuthVideoFragmentModule module) {
    return new AuthVideoFragmentModule_ProvideViewFactory(module);
  }

  public static AuthVideoFragmentConstants.MvpView provideView(AuthVideoFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

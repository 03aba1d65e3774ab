/*
 * Dagger factory that produces the screen's CompositeDisposable by calling the module's provision
 * method and rejecting a null result.
 */
package com.quaterio.ynyn.module.home.author.authlike;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthLikeFragmentModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final AuthLikeFragmentModule module;

  public AuthLikeFragmentModule_ProvideCompositeDisposableFactory(AuthLikeFragmentModule module) {
    this.module = module;
  }

  // Each get delegates to the static method, so the null check applies in both paths.
  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static AuthLikeFragmentModule_ProvideCompositeDisposableFactory create(
      AuthLikeFragmentModule module) {
    return new AuthLikeFragmentModule_ProvideCompositeDisposableFactory(module);
  }

  // Preconditions.checkNotNull throws a NullPointerException with this message if the module
  // method returns null.
  public static CompositeDisposable provideCompositeDisposable(AuthLikeFragmentModule module) {
    return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

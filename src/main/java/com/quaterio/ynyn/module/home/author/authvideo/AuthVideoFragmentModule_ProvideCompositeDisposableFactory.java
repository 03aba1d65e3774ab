/*
 * Factory that asks AuthVideoFragmentModule for a CompositeDisposable and refuses a null result.
 * Each get calls the module method again; the component wraps this factory in DoubleCheck, so one
 * instance is kept per component.
 */
package com.quaterio.ynyn.module.home.author.authvideo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class AuthVideoFragmentModule_ProvideCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final AuthVideoFragmentModule module;

  public AuthVideoFragmentModule_ProvideCompositeDisposableFactory(
      AuthVideoFragmentModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static AuthVideoFragmentModule_ProvideCompositeDisposableFactory create(
      AuthVideoFragmentModule module) {
    return new AuthVideoFragmentModule_ProvideCompositeDisposableFactory(module);
  }

  /**
   * Shared by get; checkNotNull throws NullPointerException with the given message if the module
   * returns null.
   */
  public static CompositeDisposable provideCompositeDisposable(AuthVideoFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for the welcome screen's CompositeDisposable; each get calls the module method,
 * which builds a new one, and a null result is rejected.
 */
package com.quaterio.ynyn.module.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class WelcomeModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final WelcomeModule module;

  public WelcomeModule_ProvideCompositeDisposableFactory(WelcomeModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Nothing is cached here, so each call yields a new CompositeDisposable; sharing one per
    // component needs a scoped wrapper around this factory.
    return provideCompositeDisposable(module);
  }

  public static WelcomeModule_ProvideCompositeDisposableFactory create(WelcomeModule module) {
    return new WelcomeModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(WelcomeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for the registration screen's CompositeDisposable; each get calls
 * RegisteModule.provideCompositeDisposable, which returns a new instance, so it is shared only if
 * the component caches it for its scope.
 */
package com.quaterio.ynyn.module.login.Registe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class RegisteModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final RegisteModule module;

  public RegisteModule_ProvideCompositeDisposableFactory(RegisteModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static RegisteModule_ProvideCompositeDisposableFactory create(RegisteModule module) {
    return new RegisteModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(RegisteModule instance) {
    // The non-null check throws a NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Adapts PassPortActivityModule.provideCompositeDisposable to Dagger's Factory interface. get()
 * delegates to the static method, which calls the module and rejects a null result.
 */
package com.quaterio.ynyn.module.authentication.passport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class PassPortActivityModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final PassPortActivityModule module;

  public PassPortActivityModule_ProvideCompositeDisposableFactory(PassPortActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static PassPortActivityModule_ProvideCompositeDisposableFactory create(PassPortActivityModule module) {
    return new PassPortActivityModule_ProvideCompositeDisposableFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static CompositeDisposable provideCompositeDisposable(PassPortActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

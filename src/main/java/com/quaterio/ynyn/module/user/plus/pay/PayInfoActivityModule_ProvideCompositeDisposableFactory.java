/*
 * Factory that asks a PayInfoActivityModule for a CompositeDisposable. The module creates a new
 * one on every call, so sharing one per activity depends on the component caching the result.
 */
package com.quaterio.ynyn.module.user.plus.pay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class PayInfoActivityModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final PayInfoActivityModule module;

  public PayInfoActivityModule_ProvideCompositeDisposableFactory(PayInfoActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static PayInfoActivityModule_ProvideCompositeDisposableFactory create(
      PayInfoActivityModule module) {
    return new PayInfoActivityModule_ProvideCompositeDisposableFactory(module);
  }

  /**
   * The null check turns a null from the module into a NullPointerException with this message when
   * injection happens.
   */
  public static CompositeDisposable provideCompositeDisposable(PayInfoActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Passes through the CompositeDisposable made by FansListActivityModule, with checkNotNull
 * rejecting null through a NullPointerException.
 */
package com.quaterio.ynyn.module.message.fansList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class FansListActivityModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final FansListActivityModule module;

  public FansListActivityModule_ProvideCompositeDisposableFactory(FansListActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Nothing is cached in this class: each get calls the module, which builds a new
    // CompositeDisposable. One instance per component comes from the activity scope.
    return provideCompositeDisposable(module);
  }

  public static FansListActivityModule_ProvideCompositeDisposableFactory create(FansListActivityModule module) {
    return new FansListActivityModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(FansListActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

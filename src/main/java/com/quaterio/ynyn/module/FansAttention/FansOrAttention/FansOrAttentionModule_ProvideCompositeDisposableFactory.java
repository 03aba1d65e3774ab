/*
 * Lets the injector obtain a CompositeDisposable from FansOrAttentionModule. get() asks the module
 * each time, and the module makes a new container per call, so repeated calls give distinct
 * containers unless a caller caches them. A null from the module becomes NullPointerException in
 * the static method.
 */
package com.quaterio.ynyn.module.FansAttention.FansOrAttention;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class FansOrAttentionModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final FansOrAttentionModule module;

  public FansOrAttentionModule_ProvideCompositeDisposableFactory(FansOrAttentionModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static FansOrAttentionModule_ProvideCompositeDisposableFactory create(FansOrAttentionModule module) {
    return new FansOrAttentionModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(FansOrAttentionModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

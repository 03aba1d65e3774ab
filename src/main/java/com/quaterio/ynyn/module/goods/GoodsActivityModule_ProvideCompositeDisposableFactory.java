/*
 * Wraps the module's provideCompositeDisposable as a Factory. Each get on this factory returns a
 * new CompositeDisposable, so the presenter only receives a single shared instance because of the
 * DoubleCheck wrapper in the component.
 */
package com.quaterio.ynyn.module.goods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class GoodsActivityModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final GoodsActivityModule module;

  public GoodsActivityModule_ProvideCompositeDisposableFactory(GoodsActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static GoodsActivityModule_ProvideCompositeDisposableFactory create(
      GoodsActivityModule module) {
    return new GoodsActivityModule_ProvideCompositeDisposableFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static CompositeDisposable provideCompositeDisposable(GoodsActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

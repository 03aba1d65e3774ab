/*
 * Adapts the module's provideCompositeDisposable to the Provider interface. Each get makes the
 * module build a new container, so sharing a single container depends on the component's
 * DoubleCheck wrapper. A null result throws a NullPointerException.
 */
package com.quaterio.ynyn.module.user.plus.tradingrecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class TradingRecordActivityModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final TradingRecordActivityModule module;

  public TradingRecordActivityModule_ProvideCompositeDisposableFactory(
      TradingRecordActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static TradingRecordActivityModule_ProvideCompositeDisposableFactory create(
      TradingRecordActivityModule module) {
    return new TradingRecordActivityModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(
      TradingRecordActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

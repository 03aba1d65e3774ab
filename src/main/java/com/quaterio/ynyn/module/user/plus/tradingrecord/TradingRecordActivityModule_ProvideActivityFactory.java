/*
 * Adapts the module's provideActivity method to the Provider interface. Both get and the static
 * provideActivity call the module and reject a null view with a NullPointerException. The
 * component wraps an instance in DoubleCheck, so the view is fetched once.
 */
package com.quaterio.ynyn.module.user.plus.tradingrecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TradingRecordActivityModule_ProvideActivityFactory implements Factory<TradingRecordActivityConstants.MvpView> {
  private final TradingRecordActivityModule module;

  public TradingRecordActivityModule_ProvideActivityFactory(TradingRecordActivityModule module) {
    this.module = module;
  }

  @Override
  public TradingRecordActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static TradingRecordActivityModule_ProvideActivityFactory create(
      TradingRecordActivityModule module) {
    return new TradingRecordActivityModule_ProvideActivityFactory(module);
  }

  public static TradingRecordActivityConstants.MvpView provideActivity(
      TradingRecordActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

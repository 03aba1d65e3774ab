/*
 * Wraps GoodsActivityModule.provideActivity as a Factory: each get asks the module for its view
 * and throws NullPointerException if the view is null. This class does no caching; the component's
 * DoubleCheck wrapper adds that.
 */
package com.quaterio.ynyn.module.goods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsActivityModule_ProvideActivityFactory implements Factory<GoodsActivityConstants.MvpView> {
  private final GoodsActivityModule module;

  public GoodsActivityModule_ProvideActivityFactory(GoodsActivityModule module) {
    this.module = module;
  }

  @Override
  public GoodsActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static GoodsActivityModule_ProvideActivityFactory create(GoodsActivityModule module) {
    return new GoodsActivityModule_ProvideActivityFactory(module);
  }

  /**
   * Being static, this can be called with a module directly, without building a factory.
   */
  public static GoodsActivityConstants.MvpView provideActivity(GoodsActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that asks the module for its view each time get() is called. create is the static
 * entry point the component uses. Any caching comes from the provider wrapped around this factory.
 */
package com.quaterio.ynyn.module.user.today;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with, on every get().
 */
public final class TodayDevotionFragmentModule_ProvideViewFactory implements Factory<TodayDevotionFragmentConstants.MvpView> {
  private final TodayDevotionFragmentModule module;

  public TodayDevotionFragmentModule_ProvideViewFactory(TodayDevotionFragmentModule module) {
    this.module = module;
  }

  @Override
  public TodayDevotionFragmentConstants.MvpView get() {
    return provideView(module);
  }

  public static TodayDevotionFragmentModule_ProvideViewFactory create(TodayDevotionFragmentModule module) {
    return new TodayDevotionFragmentModule_ProvideViewFactory(module);
  }

  /**
   * Static, so the component can call it without a factory instance. get() also goes through here.
   */
  public static TodayDevotionFragmentConstants.MvpView provideView(TodayDevotionFragmentModule instance) {
    // A null view fails here with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

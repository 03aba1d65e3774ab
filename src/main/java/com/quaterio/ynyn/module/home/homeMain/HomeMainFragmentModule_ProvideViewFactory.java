/*
 * Factory that returns the view stored in the module: get() delegates to the static provideView,
 * which calls the module and fails with NullPointerException if the module holds null.
 */
package com.quaterio.ynyn.module.home.homeMain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeMainFragmentModule_ProvideViewFactory implements Factory<HomeMainFragmentConstants.MvpView> {
  private final HomeMainFragmentModule module;

  public HomeMainFragmentModule_ProvideViewFactory(HomeMainFragmentModule module) {
    this.module = module;
  }

  @Override
  public HomeMainFragmentConstants.MvpView get() {
    return provideView(module);
  }

  /**
   * Only wraps the module; the view is read from it at each get(), not here.
   */
  public static HomeMainFragmentModule_ProvideViewFactory create(HomeMainFragmentModule module) {
    return new HomeMainFragmentModule_ProvideViewFactory(module);
  }

  public static HomeMainFragmentConstants.MvpView provideView(HomeMainFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Serves the view held by a MainBottomActivityModule: get and the static provideActivity both ask
 * the module, and checkNotNull turns a null view into a NullPointerException with the message
 * shown.
 */
package com.quaterio.ynyn.module.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainBottomActivityModule_ProvideActivityFactory implements Factory<MainBottomActivityConstants.MvpView> {
  private final MainBottomActivityModule module;

  public MainBottomActivityModule_ProvideActivityFactory(MainBottomActivityModule module) {
    this.module = module;
  }

  @Override
  public MainBottomActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static MainBottomActivityModule_ProvideActivityFactory create(MainBottomActivityModule module) {
    return new MainBottomActivityModule_ProvideActivityFactory(module);
  }

  /**
   * Static path that lets a caller skip the factory instance; it still goes through the null
   * check.
   */
  public static MainBottomActivityConstants.MvpView provideActivity(MainBottomActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for the welcome view: get and the static provideActivity both call
 * WelcomeModule.provideActivity and turn a null result into an exception.
 */
package com.quaterio.ynyn.module.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeModule_ProvideActivityFactory implements Factory<WelcomeConstants.WelcomeView> {
  private final WelcomeModule module;

  public WelcomeModule_ProvideActivityFactory(WelcomeModule module) {
    this.module = module;
  }

  @Override
  public WelcomeConstants.WelcomeView get() {
    return provideActivity(module);
  }

  public static WelcomeModule_ProvideActivityFactory create(WelcomeModule module) {
    return new WelcomeModule_ProvideActivityFactory(module);
  }

  /**
   * The static form takes the module directly, so callers need no factory instance.
   */
  public static WelcomeConstants.WelcomeView provideActivity(WelcomeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

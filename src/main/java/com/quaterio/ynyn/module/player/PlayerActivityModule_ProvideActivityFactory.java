/*
 * Dagger factory that returns the view held by PlayerActivityModule. Both get and the static
 * provideActivity delegate to the module, and Preconditions.checkNotNull throws with the shown
 * message if the module returns null.
 */
package com.quaterio.ynyn.module.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerActivityModule_ProvideActivityFactory
    implements Factory<PlayerActivityConstants.MvpView> {
  private final PlayerActivityModule module;

  public PlayerActivityModule_ProvideActivityFactory(PlayerActivityModule module) {
    this.module = module;
  }

  @Override
  public PlayerActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static PlayerActivityModule_ProvideActivityFactory create(PlayerActivityModule module) {
    return new PlayerActivityModule_ProvideActivityFactory(module);
  }

  public static PlayerActivityConstants.MvpView provideActivity(PlayerActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

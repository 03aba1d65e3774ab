/*
 * Dagger factory for the screen's CompositeDisposable. Every get asks the module, which makes a
 * new instance on each call, so any reuse comes from the component's scoping rather than from this
 * class. A null result is rejected with the shown message.
 */
package com.quaterio.ynyn.module.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class PlayerActivityModule_ProvideCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final PlayerActivityModule module;

  public PlayerActivityModule_ProvideCompositeDisposableFactory(PlayerActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static PlayerActivityModule_ProvideCompositeDisposableFactory create(
      PlayerActivityModule module) {
    return new PlayerActivityModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(PlayerActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

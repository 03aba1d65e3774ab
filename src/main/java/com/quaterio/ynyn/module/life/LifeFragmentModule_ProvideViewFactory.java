/*
 * Hands Dagger the life tab's view by calling LifeFragmentModule.provideView on each get(); create
 * and the static provideView are the two ways in.
 */
package com.quaterio.ynyn.module.life;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifeFragmentModule_ProvideViewFactory
    implements Factory<LifeFragmentConstants.MvpView> {
  private final LifeFragmentModule module;

  public LifeFragmentModule_ProvideViewFactory(LifeFragmentModule module) {
    this.module = module;
  }

  @Override
  public LifeFragmentConstants.MvpView get() {
    return provideView(module);
  }

  public static LifeFragmentModule_ProvideViewFactory create(LifeFragmentModule module) {
    return new LifeFragmentModule_ProvideViewFactory(module);
  }

  public static LifeFragmentConstants.MvpView provideView(LifeFragmentModule instance) {
    // A null view from the module fails here with a NullPointerException, before it can reach the
    // presenter.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

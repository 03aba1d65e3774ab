/*
 * Wraps ActiveFinishFragmentModule.provideView as a Factory. Both get and the static provideView
 * return the view the module was constructed with, so every call yields that same object.
 */
package com.quaterio.ynyn.module.hot.finish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActiveFinishFragmentModule_ProvideViewFactory implements Factory<ActiveFinishFragmentConstants.MvpView> {
  private final ActiveFinishFragmentModule module;

  public ActiveFinishFragmentModule_ProvideViewFactory(ActiveFinishFragmentModule module) {
    this.module = module;
  }

  @Override
  public ActiveFinishFragmentConstants.MvpView get() {
    return provideView(module);
  }

  public static ActiveFinishFragmentModule_ProvideViewFactory create(ActiveFinishFragmentModule module) {
    return new ActiveFinishFragmentModule_ProvideViewFactory(module);
  }

  public static ActiveFinishFragmentConstants.MvpView provideView(ActiveFinishFragmentModule instance) {
    // A module built with a null view fails here with this message.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

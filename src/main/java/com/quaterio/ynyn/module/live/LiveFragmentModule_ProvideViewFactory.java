/*
 * Returns the view that LiveFragmentModule was built with, through the module's provideView, each
 * time Dagger asks for the live tab's view.
 */
package com.quaterio.ynyn.module.live;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveFragmentModule_ProvideViewFactory implements Factory<LiveFragmentConstants.MvpView> {
  private final LiveFragmentModule module;

  public LiveFragmentModule_ProvideViewFactory(LiveFragmentModule module) {
    this.module = module;
  }

  @Override
  public LiveFragmentConstants.MvpView get() {
    return provideView(module);
  }

  public static LiveFragmentModule_ProvideViewFactory create(LiveFragmentModule module) {
    return new LiveFragmentModule_ProvideViewFactory(module);
  }

  public static LiveFragmentConstants.MvpView provideView(LiveFragmentModule instance) {
    // If the module was built with a null view, this throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Exposes the view stored in HotVideoFragmentModule as a Factory. Both get and the static
 * provideView return that same stored object, so the view is fixed when the module is constructed.
 */
package com.quaterio.ynyn.module.hot.HotVideo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotVideoFragmentModule_ProvideViewFactory implements Factory<HotVideoFragmentConstants.MvpView> {
  private final HotVideoFragmentModule module;

  public HotVideoFragmentModule_ProvideViewFactory(HotVideoFragmentModule module) {
    this.module = module;
  }

  @Override
  public HotVideoFragmentConstants.MvpView get() {
    return provideView(module);
  }

  public static HotVideoFragmentModule_ProvideViewFactory create(HotVideoFragmentModule module) {
    return new HotVideoFragmentModule_ProvideViewFactory(module);
  }

  public static HotVideoFragmentConstants.MvpView provideView(HotVideoFragmentModule instance) {
    // Throws with this message when the module was built with a null view.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

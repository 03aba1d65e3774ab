/*
 * Supplies the view held by the module: get() delegates to the static provideView, which returns
 * that view. It throws a NullPointerException with the given message if the view is null. In this
 * graph the view is the fragment that initComponent passes to the module's constructor.
 */
package com.quaterio.ynyn.module.user.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RightMenuFragmentFragmentModule_ProvideViewFactory
    implements Factory<RightMenuFragmentFragmentConstants.MvpView> {
  private final RightMenuFragmentFragmentModule module;

  public RightMenuFragmentFragmentModule_ProvideViewFactory(
      RightMenuFragmentFragmentModule module) {
    this.module = module;
  }

  @Override
  public RightMenuFragmentFragmentConstants.MvpView get() {
    return provideView(module);
  }

  public static RightMenuFragmentFragmentModule_ProvideViewFactory create(
      RightMenuFragmentFragmentModule module) {
    return new RightMenuFragmentFragmentModule_ProvideViewFactory(module);
  }

  public static RightMenuFragmentFragmentConstants.MvpView provideView(
      RightMenuFragmentFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

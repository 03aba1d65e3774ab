/*
 * Dagger factory that returns the view stored in the module, throwing a NullPointerException if
 * the module was built with a null view, since the provider method is not marked nullable.
 */
package com.quaterio.ynyn.module.user.userMain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserMainFragmentModule_ProvideViewFactory implements Factory<UserMainFragmentConstants.MvpView> {
  private final UserMainFragmentModule module;

  public UserMainFragmentModule_ProvideViewFactory(UserMainFragmentModule module) {
    this.module = module;
  }

  @Override
  public UserMainFragmentConstants.MvpView get() {
    return provideView(module);
  }

  /**
   * Static creator equivalent to calling the constructor.
   */
  public static UserMainFragmentModule_ProvideViewFactory create(UserMainFragmentModule module) {
    return new UserMainFragmentModule_ProvideViewFactory(module);
  }

  public static UserMainFragmentConstants.MvpView provideView(UserMainFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

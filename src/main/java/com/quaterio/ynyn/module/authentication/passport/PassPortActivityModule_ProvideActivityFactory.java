/*
 * Adapts PassPortActivityModule.provideActivity to Dagger's Factory interface. get() delegates to
 * the static provideActivity, which returns the view the module holds.
 */
package com.quaterio.ynyn.module.authentication.passport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PassPortActivityModule_ProvideActivityFactory implements Factory<PassPortActivityConstants.MvpView> {
  private final PassPortActivityModule module;

  public PassPortActivityModule_ProvideActivityFactory(PassPortActivityModule module) {
    this.module = module;
  }

  @Override
  public PassPortActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static PassPortActivityModule_ProvideActivityFactory create(PassPortActivityModule module) {
    return new PassPortActivityModule_ProvideActivityFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message if the module returns
   * null, for example when it was built with a null view.
   */
  public static PassPortActivityConstants.MvpView provideActivity(PassPortActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Serves the view kept by a FansListActivityModule. Both get and the static provideActivity go to
 * the module, and checkNotNull throws a NullPointerException with the message shown if that view
 * is null.
 */
package com.quaterio.ynyn.module.message.fansList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FansListActivityModule_ProvideActivityFactory implements Factory<FansListActivityConstants.MvpView> {
  private final FansListActivityModule module;

  public FansListActivityModule_ProvideActivityFactory(FansListActivityModule module) {
    this.module = module;
  }

  @Override
  public FansListActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static FansListActivityModule_ProvideActivityFactory create(FansListActivityModule module) {
    return new FansListActivityModule_ProvideActivityFactory(module);
  }

  /**
   * Usable without a factory instance; the null check still applies.
   */
  public static FansListActivityConstants.MvpView provideActivity(FansListActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the MvpView binding to Dagger. get delegates to the static provideActivity, which calls
 * the module's method and rejects a null result, so the same view given to the module's
 * constructor comes back on every call.
 */
package com.quaterio.ynyn.module.user.task;

import com.quaterio.ynyn.module.user.task.EveryDayTaskActivityConstants.MvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EveryDayTaskActivityModule_ProvideActivityFactory implements Factory<MvpView> {
  private final EveryDayTaskActivityModule module;

  public EveryDayTaskActivityModule_ProvideActivityFactory(EveryDayTaskActivityModule module) {
    this.module = module;
  }

  @Override
  public MvpView get() {
    return provideActivity(module);
  }

  public static EveryDayTaskActivityModule_ProvideActivityFactory create(
      EveryDayTaskActivityModule module) {
    return new EveryDayTaskActivityModule_ProvideActivityFactory(module);
  }

  public static MvpView provideActivity(EveryDayTaskActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

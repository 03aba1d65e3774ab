/*
 * Dagger factory for the MvpView binding. get hands off to the static provideActivity, which calls
 * the module method and throws if the result is null, because the provider is not marked nullable.
 * The constructor and create only store the module.
 */
package com.quaterio.ynyn.module.user.plus.plusprivilege;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlusPrivilegeActivityModule_ProvideActivityFactory implements Factory<PlusPrivilegeActivityConstants.MvpView> {
  private final PlusPrivilegeActivityModule module;

  public PlusPrivilegeActivityModule_ProvideActivityFactory(PlusPrivilegeActivityModule module) {
    this.module = module;
  }

  @Override
  public PlusPrivilegeActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static PlusPrivilegeActivityModule_ProvideActivityFactory create(
      PlusPrivilegeActivityModule module) {
    return new PlusPrivilegeActivityModule_ProvideActivityFactory(module);
  }

  public static PlusPrivilegeActivityConstants.MvpView provideActivity(
      PlusPrivilegeActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

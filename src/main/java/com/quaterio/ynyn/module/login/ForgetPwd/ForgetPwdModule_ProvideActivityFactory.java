/*
 * Gives Dagger the forgot-password view held by ForgetPwdModule by calling provideActivity on each
 * get(); create and the static provideActivity are its entry points.
 */
package com.quaterio.ynyn.module.login.ForgetPwd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPwdModule_ProvideActivityFactory implements Factory<ForgetPwdConstants.ForgetPwdView> {
  private final ForgetPwdModule module;

  public ForgetPwdModule_ProvideActivityFactory(ForgetPwdModule module) {
    this.module = module;
  }

  @Override
  public ForgetPwdConstants.ForgetPwdView get() {
    return provideActivity(module);
  }

  public static ForgetPwdModule_ProvideActivityFactory create(ForgetPwdModule module) {
    return new ForgetPwdModule_ProvideActivityFactory(module);
  }

  public static ForgetPwdConstants.ForgetPwdView provideActivity(ForgetPwdModule instance) {
    // A module built with a null view fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

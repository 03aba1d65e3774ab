/*
 * Dagger factory that returns the view LoginModule was built with, checking it for null on each
 * get.
 */
package com.quaterio.ynyn.module.login.loginaty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideActivityFactory implements Factory<LoginConstants.LoginView> {
  private final LoginModule module;

  public LoginModule_ProvideActivityFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginConstants.LoginView get() {
    return provideActivity(module);
  }

  public static LoginModule_ProvideActivityFactory create(LoginModule module) {
    return new LoginModule_ProvideActivityFactory(module);
  }

  public static LoginConstants.LoginView provideActivity(LoginModule instance) {
    // A null view makes this throw a NullPointerException at the first request for it.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

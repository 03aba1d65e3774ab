/*
 * Dagger factory that hands out the view stored in RegisteModule, checking on every get that it is
 * not null.
 */
package com.quaterio.ynyn.module.login.Registe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisteModule_ProvideActivityFactory implements Factory<RegisteConstants.RegisteView> {
  private final RegisteModule module;

  public RegisteModule_ProvideActivityFactory(RegisteModule module) {
    this.module = module;
  }

  @Override
  public RegisteConstants.RegisteView get() {
    return provideActivity(module);
  }

  public static RegisteModule_ProvideActivityFactory create(RegisteModule module) {
    return new RegisteModule_ProvideActivityFactory(module);
  }

  public static RegisteConstants.RegisteView provideActivity(RegisteModule instance) {
    // A module built with a null view fails here with a NullPointerException carrying this
    // message, at the first request rather than at later use.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

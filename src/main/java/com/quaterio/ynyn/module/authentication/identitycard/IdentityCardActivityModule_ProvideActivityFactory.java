/*
 * Lets the injector obtain the identity card view from IdentityCardActivityModule.provideActivity.
 * get() asks the module on every call without caching; the scoped component wraps it in
 * DoubleCheck for that. The static method is the shared path and throws NullPointerException with
 * the given message if the module returns null.
 */
package com.quaterio.ynyn.module.authentication.identitycard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentityCardActivityModule_ProvideActivityFactory implements Factory<IdentityCardActivityConstants.MvpView> {
  private final IdentityCardActivityModule module;

  public IdentityCardActivityModule_ProvideActivityFactory(IdentityCardActivityModule module) {
    this.module = module;
  }

  @Override
  public IdentityCardActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static IdentityCardActivityModule_ProvideActivityFactory create(IdentityCardActivityModule module) {
    return new IdentityCardActivityModule_ProvideActivityFactory(module);
  }

  public static IdentityCardActivityConstants.MvpView provideActivity(IdentityCardActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for the login screen's CompositeDisposable; each get asks LoginModule, which
 * creates a new instance, so one shared instance per screen depends on the component caching it
 * for its scope.
 */
package com.quaterio.ynyn.module.login.loginaty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class LoginModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final LoginModule module;

  public LoginModule_ProvideCompositeDisposableFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static LoginModule_ProvideCompositeDisposableFactory create(LoginModule module) {
    return new LoginModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(LoginModule instance) {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

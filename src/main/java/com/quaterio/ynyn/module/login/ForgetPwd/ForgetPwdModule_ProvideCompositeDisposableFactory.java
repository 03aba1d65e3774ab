/*
 * Calls ForgetPwdModule.provideCompositeDisposable, which returns a new CompositeDisposable each
 * time. Any sharing of one instance across the screen therefore comes from the scoping the
 * component applies, not from this factory.
 */
package com.quaterio.ynyn.module.login.ForgetPwd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ForgetPwdModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ForgetPwdModule module;

  public ForgetPwdModule_ProvideCompositeDisposableFactory(ForgetPwdModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static ForgetPwdModule_ProvideCompositeDisposableFactory create(ForgetPwdModule module) {
    return new ForgetPwdModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(ForgetPwdModule instance) {
    // A null result is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

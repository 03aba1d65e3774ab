/*
 * Lets the injector obtain the identity card screen's CompositeDisposable. Each get() calls the
 * module, which makes a new container every time, so the single shared container comes from the
 * component wrapping this factory in DoubleCheck. A null from the module becomes
 * NullPointerException in the static method.
 */
package com.quaterio.ynyn.module.authentication.identitycard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class IdentityCardActivityModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final IdentityCardActivityModule module;

  public IdentityCardActivityModule_ProvideCompositeDisposableFactory(IdentityCardActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static IdentityCardActivityModule_ProvideCompositeDisposableFactory create(IdentityCardActivityModule module) {
    return new IdentityCardActivityModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(IdentityCardActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

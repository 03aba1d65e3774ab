/*
 * Dagger factory for the CompositeDisposable binding. get calls the module method each time, so
 * every call makes a new container; sharing one instance depends on the activity scope applied
 * where the factory is used. A null result is rejected with an exception.
 */
package com.quaterio.ynyn.module.user.plus.plusprivilege;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class PlusPrivilegeActivityModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final PlusPrivilegeActivityModule module;

  public PlusPrivilegeActivityModule_ProvideCompositeDisposableFactory(
      PlusPrivilegeActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static PlusPrivilegeActivityModule_ProvideCompositeDisposableFactory create(
      PlusPrivilegeActivityModule module) {
    return new PlusPrivilegeActivityModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(
      PlusPrivilegeActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

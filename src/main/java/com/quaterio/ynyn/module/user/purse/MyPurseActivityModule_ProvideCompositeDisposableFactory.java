/*
 * Dagger factory that asks MyPurseActivityModule for a CompositeDisposable on every get; the
 * module creates a new one each time, and DoubleCheck in the component narrows that to one per
 * component.
 */
package com.quaterio.ynyn.module.user.purse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class MyPurseActivityModule_ProvideCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final MyPurseActivityModule module;

  public MyPurseActivityModule_ProvideCompositeDisposableFactory(MyPurseActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static MyPurseActivityModule_ProvideCompositeDisposableFactory create(
      MyPurseActivityModule module) {
    return new MyPurseActivityModule_ProvideCompositeDisposableFactory(module);
  }

  /**
   * Null results throw NullPointerException with the message below, so a null disposable never
   * reaches the presenter through this path.
   */
  public static CompositeDisposable provideCompositeDisposable(MyPurseActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

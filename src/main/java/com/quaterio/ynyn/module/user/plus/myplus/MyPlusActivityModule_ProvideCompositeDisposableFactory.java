/*
 * Factory for the module's CompositeDisposable binding. Each get asks the module for a new
 * instance, so sharing one instance per activity needs a caching wrapper such as DoubleCheck.
 */
package com.quaterio.ynyn.module.user.plus.myplus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class MyPlusActivityModule_ProvideCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final MyPlusActivityModule module;

  public MyPlusActivityModule_ProvideCompositeDisposableFactory(MyPlusActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static MyPlusActivityModule_ProvideCompositeDisposableFactory create(
      MyPlusActivityModule module) {
    return new MyPlusActivityModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(MyPlusActivityModule module) {
    // A null from the module fails here with a NullPointerException instead of reaching callers.
    return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

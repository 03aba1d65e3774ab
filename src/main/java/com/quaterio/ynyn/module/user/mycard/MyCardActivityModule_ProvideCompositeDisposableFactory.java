package com.quaterio.ynyn.module.user.mycard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies the CompositeDisposable from MyCardActivityModule. Because the module creates a new one
 * on every call, each direct get returns a fresh instance. The component wraps this factory in
 * DoubleCheck, so the presenter sees only one per component.
 */
public final class MyCardActivityModule_ProvideCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final MyCardActivityModule module;

  public MyCardActivityModule_ProvideCompositeDisposableFactory(MyCardActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static MyCardActivityModule_ProvideCompositeDisposableFactory create(
      MyCardActivityModule module) {
    return new MyCardActivityModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(MyCardActivityModule instance) {
    // A null result throws NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the module's CompositeDisposable. Both get() and the static provideCompositeDisposable
 * call the module method, and a null result throws a NullPointerException with the given message.
 * The factory caches nothing itself; the component wraps it in DoubleCheck, which keeps one
 * instance per component.
 */
package com.quaterio.ynyn.module.user.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class RightMenuFragmentFragmentModule_ProvideCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final RightMenuFragmentFragmentModule module;

  public RightMenuFragmentFragmentModule_ProvideCompositeDisposableFactory(
      RightMenuFragmentFragmentModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  /**
   * create only stores the module, and nothing is built until get() is called.
   */
  public static RightMenuFragmentFragmentModule_ProvideCompositeDisposableFactory create(
      RightMenuFragmentFragmentModule module) {
    return new RightMenuFragmentFragmentModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(
      RightMenuFragmentFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

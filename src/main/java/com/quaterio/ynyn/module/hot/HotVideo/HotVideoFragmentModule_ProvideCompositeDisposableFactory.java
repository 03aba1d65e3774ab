/*
 * Exposes HotVideoFragmentModule.provideCompositeDisposable as a Factory the component can call.
 * Both get and the static provideCompositeDisposable call the module method and reject a null
 * result.
 */
package com.quaterio.ynyn.module.hot.HotVideo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class HotVideoFragmentModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final HotVideoFragmentModule module;

  public HotVideoFragmentModule_ProvideCompositeDisposableFactory(HotVideoFragmentModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static HotVideoFragmentModule_ProvideCompositeDisposableFactory create(HotVideoFragmentModule module) {
    return new HotVideoFragmentModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(HotVideoFragmentModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module method ever
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

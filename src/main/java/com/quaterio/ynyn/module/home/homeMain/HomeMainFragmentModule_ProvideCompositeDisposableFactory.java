/*
 * Factory that yields a CompositeDisposable by calling the module's provideCompositeDisposable;
 * get() and the static helper share one path, and this class caches nothing, so each get() returns
 * whatever the module builds.
 */
package com.quaterio.ynyn.module.home.homeMain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class HomeMainFragmentModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final HomeMainFragmentModule module;

  public HomeMainFragmentModule_ProvideCompositeDisposableFactory(HomeMainFragmentModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static HomeMainFragmentModule_ProvideCompositeDisposableFactory create(
      HomeMainFragmentModule module) {
    return new HomeMainFragmentModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(HomeMainFragmentModule instance) {
    // A null from the module raises NullPointerException with this message instead of passing null
    // into the graph.
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

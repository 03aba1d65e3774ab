/*
 * Dagger factory that calls TodayDevotionFragmentModule.provideCompositeDisposable on every get,
 * so caching falls to the component's DoubleCheck wrapper, which keeps one disposable per
 * component.
 */
package com.quaterio.ynyn.module.user.today;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class TodayDevotionFragmentModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final TodayDevotionFragmentModule module;

  public TodayDevotionFragmentModule_ProvideCompositeDisposableFactory(TodayDevotionFragmentModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static TodayDevotionFragmentModule_ProvideCompositeDisposableFactory create(
      TodayDevotionFragmentModule module) {
    return new TodayDevotionFragmentModule_ProvideCompositeDisposableFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with the message below, so the presenter
   * never receives a null disposable through this path.
   */
  public static CompositeDisposable provideCompositeDisposable(TodayDevotionFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

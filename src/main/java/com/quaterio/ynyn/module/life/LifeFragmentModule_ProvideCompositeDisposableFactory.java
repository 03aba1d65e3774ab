/*
 * Gives the life page's component access to LifeFragmentModule.provideCompositeDisposable. get
 * forwards to the static method, which calls the module method and checks the result.
 */
package com.quaterio.ynyn.module.life;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class LifeFragmentModule_ProvideCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final LifeFragmentModule module;

  public LifeFragmentModule_ProvideCompositeDisposableFactory(LifeFragmentModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static LifeFragmentModule_ProvideCompositeDisposableFactory create(
      LifeFragmentModule module) {
    return new LifeFragmentModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(LifeFragmentModule instance) {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // LifePresenter.
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Lets the component obtain the CompositeDisposable from ActiveFinishFragmentModule. get delegates
 * to the static provideCompositeDisposable, which calls the module method each time it runs.
 */
package com.quaterio.ynyn.module.hot.finish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ActiveFinishFragmentModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ActiveFinishFragmentModule module;

  public ActiveFinishFragmentModule_ProvideCompositeDisposableFactory(ActiveFinishFragmentModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static ActiveFinishFragmentModule_ProvideCompositeDisposableFactory create(ActiveFinishFragmentModule module) {
    return new ActiveFinishFragmentModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(ActiveFinishFragmentModule instance) {
    // A null from the module is turned into a NullPointerException with this message rather than
    // passed on to the presenter.
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

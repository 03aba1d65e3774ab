/*
 * Lets Dagger obtain the live tab's CompositeDisposable by calling the module's
 * provideCompositeDisposable, which makes a new one on each call. Whether one instance is shared
 * across the tab depends on the scoping the component applies to this factory.
 */
package com.quaterio.ynyn.module.live;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class LiveFragmentModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final LiveFragmentModule module;

  public LiveFragmentModule_ProvideCompositeDisposableFactory(LiveFragmentModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static LiveFragmentModule_ProvideCompositeDisposableFactory create(LiveFragmentModule module) {
    return new LiveFragmentModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(LiveFragmentModule instance) {
    // A null return from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

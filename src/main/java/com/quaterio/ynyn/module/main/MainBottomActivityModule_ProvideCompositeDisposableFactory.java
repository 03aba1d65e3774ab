/*
 * Hands out the CompositeDisposable that MainBottomActivityModule creates, and checkNotNull
 * rejects a null result with a NullPointerException.
 */
package com.quaterio.ynyn.module.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class MainBottomActivityModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final MainBottomActivityModule module;

  public MainBottomActivityModule_ProvideCompositeDisposableFactory(MainBottomActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // No caching here: every get calls the module again, which returns a new CompositeDisposable
    // each time. Sharing one per component comes from the activity scope, not from this class.
    return provideCompositeDisposable(module);
  }

  public static MainBottomActivityModule_ProvideCompositeDisposableFactory create(MainBottomActivityModule module) {
    return new MainBottomActivityModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(MainBottomActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Exposes the module's provideCompositeDisposable as a Dagger Factory. That method builds a new
 * CompositeDisposable on every call, so each get() here returns a fresh one, and the component
 * shares one only by wrapping this factory in DoubleCheck.
 */
package com.quaterio.ynyn.module.user.plus.morecombo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class MoreComboActivityModule_ProvideCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final MoreComboActivityModule module;

  public MoreComboActivityModule_ProvideCompositeDisposableFactory(MoreComboActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static MoreComboActivityModule_ProvideCompositeDisposableFactory create(
      MoreComboActivityModule module) {
    return new MoreComboActivityModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(MoreComboActivityModule module) {
    // A null result would throw NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

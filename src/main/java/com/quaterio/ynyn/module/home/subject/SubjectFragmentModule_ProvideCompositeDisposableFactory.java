/*
 * Dagger factory that returns the module's CompositeDisposable; each get calls the module again,
 * so the single shared container comes only from the component's DoubleCheck wrapper.
 */
package com.quaterio.ynyn.module.home.subject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class SubjectFragmentModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final SubjectFragmentModule module;

  public SubjectFragmentModule_ProvideCompositeDisposableFactory(SubjectFragmentModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static SubjectFragmentModule_ProvideCompositeDisposableFactory create(
      SubjectFragmentModule module) {
    return new SubjectFragmentModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(SubjectFragmentModule instance) {
    // A module method that returned null would fail here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

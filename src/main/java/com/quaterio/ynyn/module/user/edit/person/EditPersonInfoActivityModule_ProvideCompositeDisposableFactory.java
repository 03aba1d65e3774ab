/*
 * Adapts the module's provideCompositeDisposable method to a Dagger Factory, so a component can
 * ask for the disposable container through get(). Both get() and the static helper go back to the
 * module on each call, and nothing is cached here.
 */
package com.quaterio.ynyn.module.user.edit.person;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class EditPersonInfoActivityModule_ProvideCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final EditPersonInfoActivityModule module;

  public EditPersonInfoActivityModule_ProvideCompositeDisposableFactory(EditPersonInfoActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static EditPersonInfoActivityModule_ProvideCompositeDisposableFactory create(
      EditPersonInfoActivityModule module) {
    return new EditPersonInfoActivityModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(EditPersonInfoActivityModule instance) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

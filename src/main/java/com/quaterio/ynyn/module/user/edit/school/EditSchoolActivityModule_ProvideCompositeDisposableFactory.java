/*
 * Wraps the school editor module's provideCompositeDisposable in a Dagger Factory, so a component
 * can get the disposable container with get(). Neither get() nor the static helper keeps the
 * result, so each call goes back to the module, and sharing one container needs a caching wrapper
 * around this factory.
 */
package com.quaterio.ynyn.module.user.edit.school;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class EditSchoolActivityModule_ProvideCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final EditSchoolActivityModule module;

  public EditSchoolActivityModule_ProvideCompositeDisposableFactory(EditSchoolActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static EditSchoolActivityModule_ProvideCompositeDisposableFactory create(
      EditSchoolActivityModule module) {
    return new EditSchoolActivityModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(EditSchoolActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Wraps the profile module's provideCompositeDisposable in a Dagger Factory. The module builds a
 * new CompositeDisposable on every call, so each get() here returns a fresh one. A component
 * shares a single container only by caching this factory.
 */
package com.quaterio.ynyn.module.user.edit.userInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class EditUserInfoActivityModule_ProvideCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final EditUserInfoActivityModule module;

  public EditUserInfoActivityModule_ProvideCompositeDisposableFactory(EditUserInfoActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static EditUserInfoActivityModule_ProvideCompositeDisposableFactory create(
      EditUserInfoActivityModule module) {
    return new EditUserInfoActivityModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(EditUserInfoActivityModule instance) {
    // A null result throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the invite code screen's CompositeDisposable by calling the module on every get().
 * DaggerEditInviteCodeActivityComponent wraps this factory in DoubleCheck, so one container is
 * made per component and handed to the presenter.
 */
package com.quaterio.ynyn.module.user.edit.invite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class EditInviteCodeActivityModule_ProvideCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final EditInviteCodeActivityModule module;

  public EditInviteCodeActivityModule_ProvideCompositeDisposableFactory(EditInviteCodeActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static EditInviteCodeActivityModule_ProvideCompositeDisposableFactory create(
      EditInviteCodeActivityModule module) {
    return new EditInviteCodeActivityModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(EditInviteCodeActivityModule instance) {
    // A null from the module fails here with a NullPointerException, rather than leaving the
    // presenter without a container.
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Hands the invite code screen's view to the graph: get() and the static provideActivity both call
 * EditInviteCodeActivityModule.provideActivity. DaggerEditInviteCodeActivityComponent wraps this
 * factory in DoubleCheck, so the module is asked only once per component.
 */
package com.quaterio.ynyn.module.user.edit.invite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditInviteCodeActivityModule_ProvideActivityFactory
    implements Factory<EditInviteCodeActivityConstants.MvpView> {
  private final EditInviteCodeActivityModule module;

  public EditInviteCodeActivityModule_ProvideActivityFactory(EditInviteCodeActivityModule module) {
    this.module = module;
  }

  @Override
  public EditInviteCodeActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static EditInviteCodeActivityModule_ProvideActivityFactory create(EditInviteCodeActivityModule module) {
    return new EditInviteCodeActivityModule_ProvideActivityFactory(module);
  }

  public static EditInviteCodeActivityConstants.MvpView provideActivity(EditInviteCodeActivityModule instance) {
    // A null view throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

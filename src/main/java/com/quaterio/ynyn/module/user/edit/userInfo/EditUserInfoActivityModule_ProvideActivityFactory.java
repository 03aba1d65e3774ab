/*
 * Exposes the view stored in the profile module as a Dagger Factory. Each get() returns the same
 * view object, because the module's provideActivity returns the field set in its constructor.
 * create and the static provideActivity let generated code use it without an instance.
 */
package com.quaterio.ynyn.module.user.edit.userInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditUserInfoActivityModule_ProvideActivityFactory
    implements Factory<EditUserInfoActivityConstants.MvpView> {
  private final EditUserInfoActivityModule module;

  public EditUserInfoActivityModule_ProvideActivityFactory(EditUserInfoActivityModule module) {
    this.module = module;
  }

  @Override
  public EditUserInfoActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static EditUserInfoActivityModule_ProvideActivityFactory create(EditUserInfoActivityModule module) {
    return new EditUserInfoActivityModule_ProvideActivityFactory(module);
  }

  public static EditUserInfoActivityConstants.MvpView provideActivity(EditUserInfoActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the personal profile editor's view by calling
 * EditPersonInfoActivityModule.provideActivity. get() and the static provideActivity take the same
 * path, and neither keeps the result between calls.
 */
package com.quaterio.ynyn.module.user.edit.person;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPersonInfoActivityModule_ProvideActivityFactory
    implements Factory<EditPersonInfoActivityConstants.MvpView> {
  private final EditPersonInfoActivityModule module;

  public EditPersonInfoActivityModule_ProvideActivityFactory(EditPersonInfoActivityModule module) {
    this.module = module;
  }

  @Override
  public EditPersonInfoActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static EditPersonInfoActivityModule_ProvideActivityFactory create(EditPersonInfoActivityModule module) {
    return new EditPersonInfoActivityModule_ProvideActivityFactory(module);
  }

  public static EditPersonInfoActivityConstants.MvpView provideActivity(EditPersonInfoActivityModule instance) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, so the failure shows up where the view is requested.
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the nickname editor's view by calling EditNickNameActivityModule.provideActivity on
 * each get() or static call. The factory stores only the module and caches nothing.
 */
package com.quaterio.ynyn.module.user.edit.nickname;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditNickNameActivityModule_ProvideActivityFactory
    implements Factory<EditNickNameActivityConstants.MvpView> {
  private final EditNickNameActivityModule module;

  public EditNickNameActivityModule_ProvideActivityFactory(EditNickNameActivityModule module) {
    this.module = module;
  }

  @Override
  public EditNickNameActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static EditNickNameActivityModule_ProvideActivityFactory create(EditNickNameActivityModule module) {
    return new EditNickNameActivityModule_ProvideActivityFactory(module);
  }

  public static EditNickNameActivityConstants.MvpView provideActivity(EditNickNameActivityModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // the graph never holds a null view.
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

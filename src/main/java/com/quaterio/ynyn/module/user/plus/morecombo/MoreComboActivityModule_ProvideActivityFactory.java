/*
 * Supplies the activity's view to the component by asking the module for it and refusing a null
 * result. Callers can go through a factory instance from create, or call the static
 * provideActivity directly.
 */
package com.quaterio.ynyn.module.user.plus.morecombo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the module's view binding. Each get() asks the module again.
 */
public final class MoreComboActivityModule_ProvideActivityFactory
    implements Factory<MoreComboActivityConstants.MvpView> {
  private final MoreComboActivityModule module;

  public MoreComboActivityModule_ProvideActivityFactory(MoreComboActivityModule module) {
    this.module = module;
  }

  @Override
  public MoreComboActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static MoreComboActivityModule_ProvideActivityFactory create(MoreComboActivityModule module) {
    return new MoreComboActivityModule_ProvideActivityFactory(module);
  }

  public static MoreComboActivityConstants.MvpView provideActivity(MoreComboActivityModule module) {
    // The module returns the view it was constructed with, so a module built with a null view
    // fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Exposes the view held by the school editor module as a Dagger Factory, so a component can get
 * the MvpView through get(). The static create and provideActivity helpers let generated code
 * build the factory or fetch the view without an instance.
 */
package com.quaterio.ynyn.module.user.edit.school;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditSchoolActivityModule_ProvideActivityFactory
    implements Factory<EditSchoolActivityConstants.MvpView> {
  private final EditSchoolActivityModule module;

  public EditSchoolActivityModule_ProvideActivityFactory(EditSchoolActivityModule module) {
    this.module = module;
  }

  @Override
  public EditSchoolActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static EditSchoolActivityModule_ProvideActivityFactory create(EditSchoolActivityModule module) {
    return new EditSchoolActivityModule_ProvideActivityFactory(module);
  }

  public static EditSchoolActivityConstants.MvpView provideActivity(EditSchoolActivityModule instance) {
    // Fails at once with NullPointerException if the module returns no view.
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

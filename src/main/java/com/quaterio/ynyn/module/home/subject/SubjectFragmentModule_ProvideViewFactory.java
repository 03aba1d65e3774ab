/*
 * Dagger factory that returns the view held by SubjectFragmentModule, checking that it is not
 * null.
 */
package com.quaterio.ynyn.module.home.subject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectFragmentModule_ProvideViewFactory implements Factory<SubjectFragmentConstants.MvpView> {
  private final SubjectFragmentModule module;

  public SubjectFragmentModule_ProvideViewFactory(SubjectFragmentModule module) {
    this.module = module;
  }

  @Override
  public SubjectFragmentConstants.MvpView get() {
    return provideView(module);
  }

  public static SubjectFragmentModule_ProvideViewFactory create(SubjectFragmentModule module) {
    return new SubjectFragmentModule_ProvideViewFactory(module);
  }

  public static SubjectFragmentConstants.MvpView provideView(SubjectFragmentModule instance) {
    // The module stores whatever view the fragment passed in, so a null view shows up here as a
    // NullPointerException when the presenter is first built.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that reads the stored view from MyPurseActivityModule on each get; the component
 * wraps it in DoubleCheck for caching.
 */
package com.quaterio.ynyn.module.user.purse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyPurseActivityModule_ProvideActivityFactory
    implements Factory<MyPurseActivityConstants.MvpView> {
  private final MyPurseActivityModule module;

  public MyPurseActivityModule_ProvideActivityFactory(MyPurseActivityModule module) {
    this.module = module;
  }

  @Override
  public MyPurseActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static MyPurseActivityModule_ProvideActivityFactory create(MyPurseActivityModule module) {
    return new MyPurseActivityModule_ProvideActivityFactory(module);
  }

  /**
   * A module made with a null view passes construction and fails here, with NullPointerException,
   * on first use.
   */
  public static MyPurseActivityConstants.MvpView provideActivity(MyPurseActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

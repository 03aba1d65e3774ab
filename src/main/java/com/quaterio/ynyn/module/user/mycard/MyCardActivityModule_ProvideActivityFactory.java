package com.quaterio.ynyn.module.user.mycard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the module's stored view to the component, which wraps this factory in DoubleCheck; get
 * and create just forward to the static provideActivity.
 */
public final class MyCardActivityModule_ProvideActivityFactory
    implements Factory<MyCardActivityConstants.MvpView> {
  private final MyCardActivityModule module;

  public MyCardActivityModule_ProvideActivityFactory(MyCardActivityModule module) {
    this.module = module;
  }

  @Override
  public MyCardActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static MyCardActivityModule_ProvideActivityFactory create(MyCardActivityModule module) {
    return new MyCardActivityModule_ProvideActivityFactory(module);
  }

  public static MyCardActivityConstants.MvpView provideActivity(MyCardActivityModule instance) {
    // A module built with a null view throws NullPointerException with this message on the first
    // get, instead of passing null to the presenter.
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

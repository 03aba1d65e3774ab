/*
 * Factory that returns the view held by a MyPlusActivityModule. Both get and the static
 * provideActivity call the module and reject a null result.
 */
package com.quaterio.ynyn.module.user.plus.myplus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyPlusActivityModule_ProvideActivityFactory
    implements Factory<MyPlusActivityConstants.MvpView> {
  private final MyPlusActivityModule module;

  public MyPlusActivityModule_ProvideActivityFactory(MyPlusActivityModule module) {
    this.module = module;
  }

  @Override
  public MyPlusActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static MyPlusActivityModule_ProvideActivityFactory create(MyPlusActivityModule module) {
    return new MyPlusActivityModule_ProvideActivityFactory(module);
  }

  public static MyPlusActivityConstants.MvpView provideActivity(MyPlusActivityModule module) {
    // Throws a NullPointerException with this message when the module was built with a null view,
    // because the binding is not nullable.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Factory that hands out the view stored in a PayInfoActivityModule, either through an instance's
 * get() or through the static provideActivity.
 */
package com.quaterio.ynyn.module.user.plus.pay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayInfoActivityModule_ProvideActivityFactory implements Factory<PayInfoActivityConstants.MvpView> {
  private final PayInfoActivityModule module;

  public PayInfoActivityModule_ProvideActivityFactory(PayInfoActivityModule module) {
    this.module = module;
  }

  @Override
  public PayInfoActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static PayInfoActivityModule_ProvideActivityFactory create(PayInfoActivityModule module) {
    return new PayInfoActivityModule_ProvideActivityFactory(module);
  }

  /**
   * If the module was built with a null view, this throws a NullPointerException with this message
   * instead of injecting null.
   */
  public static PayInfoActivityConstants.MvpView provideActivity(PayInfoActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

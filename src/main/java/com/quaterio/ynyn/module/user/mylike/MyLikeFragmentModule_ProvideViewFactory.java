/*
 * Provider for the my-like view. get returns the view held by the module and fails with a
 * NullPointerException if that view is null.
 */
package com.quaterio.ynyn.module.user.mylike;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyLikeFragmentModule_ProvideViewFactory implements Factory<MyLikeFragmentConstants.MvpView> {
  private final MyLikeFragmentModule module;

  public MyLikeFragmentModule_ProvideViewFactory(MyLikeFragmentModule module) {
    this.module = module;
  }

  @Override
  public MyLikeFragmentConstants.MvpView get() {
    return provideView(module);
  }

  public static MyLikeFragmentModule_ProvideViewFactory create(MyLikeFragmentModule module) {
    return new MyLikeFragmentModule_ProvideViewFactory(module);
  }

  /**
   * The static form reads the view from a module without creating a factory instance.
   */
  public static MyLikeFragmentConstants.MvpView provideView(MyLikeFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

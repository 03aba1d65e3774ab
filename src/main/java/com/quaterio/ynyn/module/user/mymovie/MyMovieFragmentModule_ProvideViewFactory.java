/*
 * A Dagger factory for the my-videos view: get() and the static provideView both call
 * module.provideView(). The module is dereferenced on every call, so the instance passed in must
 * not be null.
 */
package com.quaterio.ynyn.module.user.mymovie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with, on every get().
 */
public final class MyMovieFragmentModule_ProvideViewFactory implements Factory<MyMovieFragmentConstants.MvpView> {
  private final MyMovieFragmentModule module;

  public MyMovieFragmentModule_ProvideViewFactory(MyMovieFragmentModule module) {
    this.module = module;
  }

  @Override
  public MyMovieFragmentConstants.MvpView get() {
    return provideView(module);
  }

  /**
   * Does the same as calling the constructor. It exists so generated components can build the
   * factory statically.
   */
  public static MyMovieFragmentModule_ProvideViewFactory create(MyMovieFragmentModule module) {
    return new MyMovieFragmentModule_ProvideViewFactory(module);
  }

  public static MyMovieFragmentConstants.MvpView provideView(MyMovieFragmentModule instance) {
    // A null view fails here with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

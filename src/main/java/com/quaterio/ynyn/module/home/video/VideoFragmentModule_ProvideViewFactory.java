/*
 * Exposes the view stored in VideoFragmentModule as a Dagger Factory. get returns the same
 * instance the module was constructed with, and fails with a NullPointerException if it is null.
 */
package com.quaterio.ynyn.module.home.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoFragmentModule_ProvideViewFactory implements Factory<VideoFragmentConstants.MvpView> {
  private final VideoFragmentModule module;

  public VideoFragmentModule_ProvideViewFactory(VideoFragmentModule module) {
    this.module = module;
  }

  @Override
  public VideoFragmentConstants.MvpView get() {
    return provideView(module);
  }

  public static VideoFragmentModule_ProvideViewFactory create(VideoFragmentModule module) {
    return new VideoFragmentModule_ProvideViewFactory(module);
  }

  /**
   * A null view given to the module's constructor surfaces here, at lookup, rather than when the
   * module is built.
   */
  public static VideoFragmentConstants.MvpView provideView(VideoFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

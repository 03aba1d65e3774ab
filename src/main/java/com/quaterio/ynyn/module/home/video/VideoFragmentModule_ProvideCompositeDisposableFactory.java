/*
 * Adapts VideoFragmentModule.provideCompositeDisposable to Dagger's Factory interface. get
 * delegates to the static method, which calls the module and turns a null result into a
 * NullPointerException carrying the given message.
 */
package com.quaterio.ynyn.module.home.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class VideoFragmentModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final VideoFragmentModule module;

  public VideoFragmentModule_ProvideCompositeDisposableFactory(VideoFragmentModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static VideoFragmentModule_ProvideCompositeDisposableFactory create(
      VideoFragmentModule module) {
    return new VideoFragmentModule_ProvideCompositeDisposableFactory(module);
  }

  /**
   * Each call reaches the module afresh, so this returns a new CompositeDisposable every time; any
   * per-scope sharing happens outside this class.
   */
  public static CompositeDisposable provideCompositeDisposable(VideoFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

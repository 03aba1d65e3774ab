/*
 * Hands out the module's CompositeDisposable. get and the static helper both call the module
 * method and throw if it returns null. This class does no caching; the component that wraps it
 * does.
 */
package com.quaterio.ynyn.module.user.mymovie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class MyMovieFragmentModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final MyMovieFragmentModule module;

  public MyMovieFragmentModule_ProvideCompositeDisposableFactory(MyMovieFragmentModule module) {  
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {  
    return provideCompositeDisposable(module);
  }

  /**
   * create only wraps the module, and no disposable is made until get is called.
   */
  public static MyMovieFragmentModule_ProvideCompositeDisposableFactory create(MyMovieFragmentModule module) {  
    return new MyMovieFragmentModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(MyMovieFragmentModule instance) {  
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Makes MyLikeFragmentModule.provideCompositeDisposable available as a Dagger Provider. get and
 * the static method both call the module and throw a NullPointerException if it returns null. Each
 * get returns whatever the module gives, which is a new CompositeDisposable per call. Caching
 * happens only where the component wraps this factory in DoubleCheck.
 */
package com.quaterio.ynyn.module.user.mylike;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class MyLikeFragmentModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final MyLikeFragmentModule module;

  public MyLikeFragmentModule_ProvideCompositeDisposableFactory(MyLikeFragmentModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static MyLikeFragmentModule_ProvideCompositeDisposableFactory create(
      MyLikeFragmentModule module) {
    return new MyLikeFragmentModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(MyLikeFragmentModule instance) {
    // A null here fails at once with this message instead of reaching the presenter.
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

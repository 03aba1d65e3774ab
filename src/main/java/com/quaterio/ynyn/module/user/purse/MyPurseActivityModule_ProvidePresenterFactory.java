/*
 * Dagger factory for the purse presenter that keeps the module and three upstream providers. get
 * resolves the disposable, view and HttpServiceManager in that order and passes them to the
 * module, and create is a static alias for the public constructor. Nothing is resolved at
 * construction, so the graph can be built before any of its values exist.
 */
package com.quaterio.ynyn.module.user.purse;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds the purse presenter by handing the module one value from each of the three providers. A
 * new presenter comes back from every get() unless a caller caches it.
 */
public final class MyPurseActivityModule_ProvidePresenterFactory implements Factory<MyPurseActivityConstants.MvpPresenter> {
  private final MyPurseActivityModule module;

  /**
   * Read on every get; any caching lives in the provider passed in, not here.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<MyPurseActivityConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public MyPurseActivityModule_ProvidePresenterFactory(
      MyPurseActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MyPurseActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  /**
   * Under the component, the disposable and view providers are DoubleCheck-cached, so repeated
   * calls here reuse them while HttpServiceManager is re-read from AppComponent.
   */
  @Override
  public MyPurseActivityConstants.MvpPresenter get() {
    return providePresenter(
        module,
        compositeDisposableProvider.get(),
        viewProvider.get(),
        httpServiceManagerProvider.get());
  }

  public static MyPurseActivityModule_ProvidePresenterFactory create(
      MyPurseActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MyPurseActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new MyPurseActivityModule_ProvidePresenterFactory(
        module,
        compositeDisposableProvider,
        viewProvider,
        httpServiceManagerProvider);
  }

  /**
   * A null from the module throws NullPointerException; the module shown returns a new
   * MyPursePresenter, so it does not return null.
   */
  public static MyPurseActivityConstants.MvpPresenter providePresenter(
      MyPurseActivityModule instance,
      CompositeDisposable compositeDisposable,
      MyPurseActivityConstants.MvpView view,
      HttpServiceManager httpServiceManager) {
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, httpServiceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

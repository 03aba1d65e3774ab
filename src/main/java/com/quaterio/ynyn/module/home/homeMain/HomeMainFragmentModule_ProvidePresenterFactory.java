/*
 * Factory for the home presenter: get() pulls the disposable, view and HttpServiceManager from
 * their providers and passes them with the module to the static providePresenter, which calls the
 * module's method and rejects a null result. create() and the constructor only store the four
 * inputs, so nothing is resolved until get() runs.
 */
package com.quaterio.ynyn.module.home.homeMain;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeMainFragmentModule_ProvidePresenterFactory implements Factory<HomeMainFragmentConstants.MvpPresenter> {
  private final HomeMainFragmentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<HomeMainFragmentConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public HomeMainFragmentModule_ProvidePresenterFactory(HomeMainFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<HomeMainFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  @Override
  public HomeMainFragmentConstants.MvpPresenter get() {
    // Providers are queried in the order disposable, view, service manager, matching the module
    // method's parameters; no instance is cached here, so every call asks the providers and the
    // module again.
    return providePresenter(module, compositeDisposableProvider.get(), viewProvider.get(), httpServiceManagerProvider.get());
  }

  public static HomeMainFragmentModule_ProvidePresenterFactory create(HomeMainFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<HomeMainFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new HomeMainFragmentModule_ProvidePresenterFactory(module, compositeDisposableProvider, viewProvider, httpServiceManagerProvider);
  }

  /**
   * This static entry lets a caller that already holds the three dependencies build a presenter
   * without Provider wrappers.
   */
  public static HomeMainFragmentConstants.MvpPresenter providePresenter(HomeMainFragmentModule instance,
      CompositeDisposable compositeDisposable, HomeMainFragmentConstants.MvpView view,
      HttpServiceManager httpServiceManager) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePresenter(compositeDisposable, view, httpServiceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

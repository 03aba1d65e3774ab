/*
 * Builds the screen's presenter by resolving a CompositeDisposable, the view and an
 * HttpServiceManager from their providers and passing them to
 * MainBottomActivityModule.providePresenter. checkNotNull turns a null presenter into a
 * NullPointerException. The providers are stored at construction and read only when get runs, so
 * dependencies are resolved once per get.
 */
package com.quaterio.ynyn.module.main;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MainBottomActivityModule_ProvidePresenterFactory implements Factory<MainBottomActivityConstants.MvpPresenter> {
  private final MainBottomActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<MainBottomActivityConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> serviceManagerProvider;

  public MainBottomActivityModule_ProvidePresenterFactory(
      MainBottomActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MainBottomActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public MainBottomActivityConstants.MvpPresenter get() {
    // Each call reads all three providers in argument order and asks the module for a presenter.
    // This class keeps no presenter, so any reuse comes from the scope applied around it.
    return providePresenter(
        module, compositeDisposableProvider.get(), viewProvider.get(), serviceManagerProvider.get());
  }

  public static MainBottomActivityModule_ProvidePresenterFactory create(
      MainBottomActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MainBottomActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    return new MainBottomActivityModule_ProvidePresenterFactory(
        module, compositeDisposableProvider, viewProvider, serviceManagerProvider);
  }

  /**
   * Static entry for callers that already hold the three dependencies; it skips the providers but
   * keeps the null check.
   */
  public static MainBottomActivityConstants.MvpPresenter providePresenter(
      MainBottomActivityModule instance,
      CompositeDisposable compositeDisposable,
      MainBottomActivityConstants.MvpView view,
      HttpServiceManager serviceManager) {
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, serviceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

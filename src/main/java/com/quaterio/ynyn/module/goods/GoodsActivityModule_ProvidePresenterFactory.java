/*
 * Builds the goods presenter through GoodsActivityModule.providePresenter and takes its three
 * inputs from providers. The providers are stored at construction but read only inside get, so
 * each dependency is resolved when a presenter is requested, not when the factory is made. Each
 * get creates a new presenter; the component's DoubleCheck wrapper is what limits it to one per
 * component.
 */
package com.quaterio.ynyn.module.goods;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GoodsActivityModule_ProvidePresenterFactory implements Factory<GoodsActivityConstants.MvpPresenter> {
  private final GoodsActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<GoodsActivityConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public GoodsActivityModule_ProvidePresenterFactory(GoodsActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<GoodsActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  @Override
  public GoodsActivityConstants.MvpPresenter get() {
    // Dependencies are pulled in parameter order (disposable, view, then HttpServiceManager); if
    // any provider throws, the call ends before the module is used.
    return providePresenter(module, compositeDisposableProvider.get(), viewProvider.get(), httpServiceManagerProvider.get());
  }

  public static GoodsActivityModule_ProvidePresenterFactory create(GoodsActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<GoodsActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new GoodsActivityModule_ProvidePresenterFactory(module, compositeDisposableProvider, viewProvider, httpServiceManagerProvider);
  }

  public static GoodsActivityConstants.MvpPresenter providePresenter(GoodsActivityModule instance,
      CompositeDisposable compositeDisposable, GoodsActivityConstants.MvpView view,
      HttpServiceManager httpServiceManager) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePresenter(compositeDisposable, view, httpServiceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

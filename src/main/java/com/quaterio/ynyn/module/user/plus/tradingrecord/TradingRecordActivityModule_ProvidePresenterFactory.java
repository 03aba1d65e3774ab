/*
 * Builds the presenter by pulling each dependency from its provider and passing them to the
 * module's providePresenter. The providers are resolved again on every get. Whether the disposable
 * container and the view are shared therefore depends on how the caller scoped them; the component
 * passes DoubleCheck-wrapped ones. A null presenter from the module throws a NullPointerException.
 */
package com.quaterio.ynyn.module.user.plus.tradingrecord;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TradingRecordActivityModule_ProvidePresenterFactory implements Factory<TradingRecordActivityConstants.MvpPresenter> {
  private final TradingRecordActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<TradingRecordActivityConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public TradingRecordActivityModule_ProvidePresenterFactory(TradingRecordActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TradingRecordActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  @Override
  public TradingRecordActivityConstants.MvpPresenter get() {
    // Dependencies are resolved in parameter order: the disposable container, then the view, then
    // the HTTP manager. The HTTP provider goes back to the AppComponent on each call.
    return providePresenter(module, compositeDisposableProvider.get(), viewProvider.get(), httpServiceManagerProvider.get());
  }

  public static TradingRecordActivityModule_ProvidePresenterFactory create(
      TradingRecordActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TradingRecordActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new TradingRecordActivityModule_ProvidePresenterFactory(module, compositeDisposableProvider, viewProvider, httpServiceManagerProvider);
  }

  /**
   * Static form that needs no factory instance; it takes ready objects rather than providers.
   */
  public static TradingRecordActivityConstants.MvpPresenter providePresenter(
      TradingRecordActivityModule instance, CompositeDisposable compositeDisposable,
      TradingRecordActivityConstants.MvpView view, HttpServiceManager httpServiceManager) {
    return Preconditions.checkNotNull(instance.providePresenter(compositeDisposable, view, httpServiceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

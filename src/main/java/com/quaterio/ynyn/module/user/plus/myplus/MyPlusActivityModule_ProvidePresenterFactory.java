/*
 * Factory that builds the presenter binding from the module and three providers for its
 * dependencies. The providers are stored at construction and only queried inside get, so each call
 * resolves the disposable, view and HttpServiceManager at that moment. Whether those are shared
 * instances depends on what the providers themselves cache. The static providePresenter lets
 * callers that already hold the three values skip the providers.
 */
package com.quaterio.ynyn.module.user.plus.myplus;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyPlusActivityModule_ProvidePresenterFactory
    implements Factory<MyPlusActivityConstants.MvpPresenter> {
  private final MyPlusActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<MyPlusActivityConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public MyPlusActivityModule_ProvidePresenterFactory(MyPlusActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MyPlusActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  @Override
  public MyPlusActivityConstants.MvpPresenter get() {
    // Dependencies are pulled in the order disposable, view, service, which matches the parameter
    // order of the module's providePresenter.
    return providePresenter(
        module, compositeDisposableProvider.get(), viewProvider.get(), httpServiceManagerProvider.get());
  }

  public static MyPlusActivityModule_ProvidePresenterFactory create(MyPlusActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MyPlusActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new MyPlusActivityModule_ProvidePresenterFactory(
        module, compositeDisposableProvider, viewProvider, httpServiceManagerProvider);
  }

  public static MyPlusActivityConstants.MvpPresenter providePresenter(MyPlusActivityModule instance,
      CompositeDisposable compositeDisposable, MyPlusActivityConstants.MvpView view, HttpServiceManager httpServiceManager) {
    // Rejects a null presenter from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, httpServiceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

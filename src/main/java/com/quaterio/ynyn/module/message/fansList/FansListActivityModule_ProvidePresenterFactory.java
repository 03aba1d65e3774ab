/*
 * Creates the fans list presenter from three providers (a CompositeDisposable, the view and an
 * HttpServiceManager) by handing their values to FansListActivityModule.providePresenter.
 * Providers are kept from construction and only read inside get. checkNotNull turns a null
 * presenter into a NullPointerException.
 */
package com.quaterio.ynyn.module.message.fansList;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FansListActivityModule_ProvidePresenterFactory implements Factory<FansListActivityConstants.MvpPresenter> {
  private final FansListActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FansListActivityConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> serviceManagerProvider;

  public FansListActivityModule_ProvidePresenterFactory(FansListActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FansListActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public FansListActivityConstants.MvpPresenter get() {
    // Every call reads the three providers in argument order and builds a presenter through the
    // module. Nothing is kept here, so reuse depends on the scope around this factory.
    return providePresenter(module, compositeDisposableProvider.get(), viewProvider.get(), serviceManagerProvider.get());
  }

  /**
   * Static way to obtain a factory from the same four arguments the constructor takes.
   */
  public static FansListActivityModule_ProvidePresenterFactory create(FansListActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FansListActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    return new FansListActivityModule_ProvidePresenterFactory(module, compositeDisposableProvider, viewProvider, serviceManagerProvider);
  }

  /**
   * Static route for callers that already hold the dependencies: no providers are read, and the
   * null check remains.
   */
  public static FansListActivityConstants.MvpPresenter providePresenter(FansListActivityModule instance,
      CompositeDisposable compositeDisposable, FansListActivityConstants.MvpView view,
      HttpServiceManager serviceManager) {
    return Preconditions.checkNotNull(instance.providePresenter(compositeDisposable, view, serviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

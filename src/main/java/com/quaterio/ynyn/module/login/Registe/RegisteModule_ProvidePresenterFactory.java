/*
 * Dagger factory for the registration presenter. get pulls the CompositeDisposable, the view and
 * HttpServiceManager from their providers and passes them to RegisteModule.providePresenter, which
 * builds a new RegistePresenter. The static create and providePresenter let a component set up the
 * factory, or call the module directly, without going through an instance.
 */
package com.quaterio.ynyn.module.login.Registe;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RegisteModule_ProvidePresenterFactory implements Factory<RegisteConstants.RegistePresenter> {
  private final RegisteModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<RegisteConstants.RegisteView> viewProvider;

  private final Provider<HttpServiceManager> serviceManagerProvider;

  public RegisteModule_ProvidePresenterFactory(RegisteModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<RegisteConstants.RegisteView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public RegisteConstants.RegistePresenter get() {
    // The providers are asked in this order on every get, and the factory keeps no instance of its
    // own. Each call therefore builds a new presenter unless the component wraps this factory in a
    // caching provider.
    return providePresenter(module, compositeDisposableProvider.get(), viewProvider.get(), serviceManagerProvider.get());
  }

  public static RegisteModule_ProvidePresenterFactory create(RegisteModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<RegisteConstants.RegisteView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    return new RegisteModule_ProvidePresenterFactory(module, compositeDisposableProvider, viewProvider, serviceManagerProvider);
  }

  public static RegisteConstants.RegistePresenter providePresenter(RegisteModule instance,
      CompositeDisposable compositeDisposable, RegisteConstants.RegisteView view,
      HttpServiceManager serviceManager) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(compositeDisposable, view, serviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

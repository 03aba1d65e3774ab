/*
 * Dagger factory for the welcome presenter. It holds the module and providers for the three
 * constructor arguments, and get pulls one value from each and hands them to the static
 * providePresenter. That static method is the one place that calls WelcomeModule.providePresenter
 * and rejects a null result, so get and any direct caller share the same check.
 */
package com.quaterio.ynyn.module.welcome;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WelcomeModule_ProvidePresenterFactory implements Factory<WelcomeConstants.WelcomePresenter> {
  private final WelcomeModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<WelcomeConstants.WelcomeView> viewProvider;

  private final Provider<HttpServiceManager> serviceManagerProvider;

  public WelcomeModule_ProvidePresenterFactory(
      WelcomeModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<WelcomeConstants.WelcomeView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public WelcomeConstants.WelcomePresenter get() {
    // The providers are read in argument order (disposable, view, service manager) on every call,
    // and the module builds a new WelcomePresenter each time, so repeated gets return distinct
    // presenters unless this factory is wrapped in a scope.
    return providePresenter(
        module, compositeDisposableProvider.get(), viewProvider.get(), serviceManagerProvider.get());
  }

  public static WelcomeModule_ProvidePresenterFactory create(
      WelcomeModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<WelcomeConstants.WelcomeView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    return new WelcomeModule_ProvidePresenterFactory(
        module, compositeDisposableProvider, viewProvider, serviceManagerProvider);
  }

  public static WelcomeConstants.WelcomePresenter providePresenter(
      WelcomeModule instance,
      CompositeDisposable compositeDisposable,
      WelcomeConstants.WelcomeView view,
      HttpServiceManager serviceManager) {
    // A null from the module throws NullPointerException with the message below instead of
    // reaching the injected field.
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, serviceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for the login presenter. On each get it resolves the CompositeDisposable, the
 * login view and HttpServiceManager, and LoginModule.providePresenter turns them into a new
 * LoginPresenter. That presenter passes all three on to a RegistePresenter that it holds and
 * forwards to. The static methods let a component build the factory or call the module without an
 * instance.
 */
package com.quaterio.ynyn.module.login.loginaty;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LoginModule_ProvidePresenterFactory implements Factory<LoginConstants.LoginPresenter> {
  private final LoginModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<LoginConstants.LoginView> viewProvider;

  private final Provider<HttpServiceManager> serviceManagerProvider;

  public LoginModule_ProvidePresenterFactory(LoginModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<LoginConstants.LoginView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public LoginConstants.LoginPresenter get() {
    // Providers are resolved in field order; each call yields a fresh presenter unless the
    // component caches the factory's result.
    return providePresenter(module, compositeDisposableProvider.get(), viewProvider.get(), serviceManagerProvider.get());
  }

  public static LoginModule_ProvidePresenterFactory create(LoginModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<LoginConstants.LoginView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    return new LoginModule_ProvidePresenterFactory(module, compositeDisposableProvider, viewProvider, serviceManagerProvider);
  }

  public static LoginConstants.LoginPresenter providePresenter(LoginModule instance,
      CompositeDisposable compositeDisposable, LoginConstants.LoginView view,
      HttpServiceManager serviceManager) {
    // The module must not return null; if it does, this throws a NullPointerException with the
    // message shown.
    return Preconditions.checkNotNull(instance.providePresenter(compositeDisposable, view, serviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Creates the forgot-password presenter for Dagger. get() reads the CompositeDisposable, the view
 * and the HttpServiceManager from their providers and hands them to
 * ForgetPwdModule.providePresenter, which wraps a RegistePresenter. create builds the factory, and
 * the static providePresenter serves callers that already hold the three values.
 */
package com.quaterio.ynyn.module.login.ForgetPwd;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ForgetPwdModule_ProvidePresenterFactory implements Factory<ForgetPwdConstants.ForgetPwdPresenter> {
  private final ForgetPwdModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ForgetPwdConstants.ForgetPwdView> viewProvider;

  private final Provider<HttpServiceManager> serviceManagerProvider;

  public ForgetPwdModule_ProvidePresenterFactory(ForgetPwdModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ForgetPwdConstants.ForgetPwdView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public ForgetPwdConstants.ForgetPwdPresenter get() {
    // The providers are read again on every call. The factory holds no presenter itself, so reuse
    // depends on the component's scoping.
    return providePresenter(module, compositeDisposableProvider.get(), viewProvider.get(), serviceManagerProvider.get());
  }

  public static ForgetPwdModule_ProvidePresenterFactory create(ForgetPwdModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ForgetPwdConstants.ForgetPwdView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    return new ForgetPwdModule_ProvidePresenterFactory(module, compositeDisposableProvider, viewProvider, serviceManagerProvider);
  }

  public static ForgetPwdConstants.ForgetPwdPresenter providePresenter(ForgetPwdModule instance,
      CompositeDisposable compositeDisposable, ForgetPwdConstants.ForgetPwdView view,
      HttpServiceManager serviceManager) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(compositeDisposable, view, serviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger Factory for the passport presenter. It holds the module and Providers for the presenter's
 * three dependencies. Each get() pulls one value from every Provider and hands them to the
 * module's providePresenter, which builds a new PassPortPresenter. create is a static shortcut for
 * the constructor, and the static providePresenter makes the module call and rejects a null
 * result.
 */
package com.quaterio.ynyn.module.authentication.passport;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PassPortActivityModule_ProvidePresenterFactory implements Factory<PassPortActivityConstants.MvpPresenter> {
  private final PassPortActivityModule module;

  /**
   * Providers rather than values: the dependencies are resolved only when get() runs, not when the
   * factory is built.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PassPortActivityConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> serviceManagerProvider;

  public PassPortActivityModule_ProvidePresenterFactory(
      PassPortActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PassPortActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public PassPortActivityConstants.MvpPresenter get() {
    // Pulls one value from each Provider on every call, passed in the module method's parameter
    // order: disposable, view, service manager.
    return providePresenter(
        module,
        compositeDisposableProvider.get(),
        viewProvider.get(),
        serviceManagerProvider.get());
  }

  public static PassPortActivityModule_ProvidePresenterFactory create(
      PassPortActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PassPortActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    return new PassPortActivityModule_ProvidePresenterFactory(
        module, compositeDisposableProvider, viewProvider, serviceManagerProvider);
  }

  /**
   * Callable without a factory instance. It throws NullPointerException with the message below if
   * the module returns null.
   */
  public static PassPortActivityConstants.MvpPresenter providePresenter(
      PassPortActivityModule instance,
      CompositeDisposable compositeDisposable,
      PassPortActivityConstants.MvpView view,
      HttpServiceManager serviceManager) {
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, serviceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

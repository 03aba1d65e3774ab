/*
 * Builds the identity card presenter by passing a disposable container, the view and an
 * HttpServiceManager from three Providers to the module's providePresenter. The factory stores
 * only the providers, so the component can create it in initialize before any of those objects
 * exist, and nothing is built until get() runs.
 */
package com.quaterio.ynyn.module.authentication.identitycard;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class IdentityCardActivityModule_ProvidePresenterFactory implements Factory<IdentityCardActivityConstants.MvpPresenter> {
  private final IdentityCardActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<IdentityCardActivityConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> serviceManagerProvider;

  public IdentityCardActivityModule_ProvidePresenterFactory(
      IdentityCardActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<IdentityCardActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public IdentityCardActivityConstants.MvpPresenter get() {
    // Each get() pulls one value from every provider, in argument order, and builds a new
    // presenter. In this screen's component the container and view providers are
    // DoubleCheck-wrapped, so those two are shared, and the presenter itself is cached by the
    // DoubleCheck around this factory.
    return providePresenter(
        module,
        compositeDisposableProvider.get(),
        viewProvider.get(),
        serviceManagerProvider.get());
  }

  public static IdentityCardActivityModule_ProvidePresenterFactory create(
      IdentityCardActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<IdentityCardActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    return new IdentityCardActivityModule_ProvidePresenterFactory(
        module, compositeDisposableProvider, viewProvider, serviceManagerProvider);
  }

  /**
   * This static path serves callers that already hold all three arguments. If the module returns
   * null, it throws NullPointerException with the message below.
   */
  public static IdentityCardActivityConstants.MvpPresenter providePresenter(
      IdentityCardActivityModule instance,
      CompositeDisposable compositeDisposable,
      IdentityCardActivityConstants.MvpView view,
      HttpServiceManager serviceManager) {
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, serviceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Factory that builds the presenter by pulling the disposable container, the view and the HTTP
 * service manager from their providers and passing them to
 * AuthVideoFragmentModule.providePresenter. It holds providers rather than values, so each
 * dependency is resolved only when get runs. A null from the module becomes a
 * NullPointerException. The component wraps this factory in DoubleCheck, so the presenter is built
 * once per component.
 */
package com.quaterio.ynyn.module.home.author.authvideo;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AuthVideoFragmentModule_ProvidePresenterFactory
    implements Factory<AuthVideoFragmentConstants.MvpPresenter> {
  private final AuthVideoFragmentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<AuthVideoFragmentConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public AuthVideoFragmentModule_ProvidePresenterFactory(
      AuthVideoFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthVideoFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  /**
   * All three providers are called on every get; any reuse of values comes from the providers
   * themselves, not from this factory.
   */
  @Override
  public AuthVideoFragmentConstants.MvpPresenter get() {
    return providePresenter(
        module, compositeDisposableProvider.get(), viewProvider.get(), httpServiceManagerProvider.get());
  }

  public static AuthVideoFragmentModule_ProvidePresenterFactory create(
      AuthVideoFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthVideoFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new AuthVideoFragmentModule_ProvidePresenterFactory(
        module, compositeDisposableProvider, viewProvider, httpServiceManagerProvider);
  }

  /**
   * Static form used by get; it also accepts ready values, which skips the providers altogether.
   */
  public static AuthVideoFragmentConstants.MvpPresenter providePresenter(
      AuthVideoFragmentModule instance,
      CompositeDisposable compositeDisposable,
      AuthVideoFragmentConstants.MvpView view,
      HttpServiceManager httpServiceManager) {
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, httpServiceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for the screen's presenter. It holds the module and three providers, and on each
 * get it takes a disposable container, the view and the HTTP service manager from those providers
 * and passes them to the module's providePresenter. The static providePresenter method does the
 * same work with values supplied directly. A null presenter is rejected with a
 * NullPointerException.
 */
package com.quaterio.ynyn.module.home.author.authlike;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthLikeFragmentModule_ProvidePresenterFactory implements Factory<AuthLikeFragmentConstants.MvpPresenter> {
  private final AuthLikeFragmentModule module;

  // Providers are stored instead of values, so each dependency is resolved only when get runs, and
  // a scoped provider hands back the same instance each time.
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<AuthLikeFragmentConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public AuthLikeFragmentModule_ProvidePresenterFactory(AuthLikeFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthLikeFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  @Override
  public AuthLikeFragmentConstants.MvpPresenter get() {
    // The arguments are fetched in the order disposable, view, HTTP manager, which matches the
    // module method's parameter order.
    return providePresenter(module, compositeDisposableProvider.get(), viewProvider.get(), httpServiceManagerProvider.get());
  }

  // Only stores the module and providers; it builds nothing until get is called.
  public static AuthLikeFragmentModule_ProvidePresenterFactory create(
      AuthLikeFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthLikeFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new AuthLikeFragmentModule_ProvidePresenterFactory(module, compositeDisposableProvider, viewProvider, httpServiceManagerProvider);
  }

  public static AuthLikeFragmentConstants.MvpPresenter providePresenter(
      AuthLikeFragmentModule module, CompositeDisposable compositeDisposable,
      AuthLikeFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
    return Preconditions.checkNotNull(module.providePresenter(compositeDisposable, view, httpServiceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

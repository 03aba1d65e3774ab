/*
 * Holds the module and three providers. On get(), it draws one CompositeDisposable, one view and
 * one HttpServiceManager and passes them to the module's providePresenter. The static
 * providePresenter is the common path: it calls the module and rejects a null result with a
 * NullPointerException. The providers are only read inside get(), not in the constructor, so the
 * factory can exist before any of their values do.
 */
package com.quaterio.ynyn.module.home.author.authorInfo;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds the author page presenter by handing the module one value from each of the three providers. A
 * new presenter comes back from every get() unless a caller caches it.
 */
public final class AuthorInfoActivityModule_ProvidePresenterFactory implements Factory<AuthorInfoActivityConstants.MvpPresenter> {
  private final AuthorInfoActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<AuthorInfoActivityConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public AuthorInfoActivityModule_ProvidePresenterFactory(
      AuthorInfoActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthorInfoActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  @Override
  public AuthorInfoActivityConstants.MvpPresenter get() {
    // The providers are read in argument order on every call. When they are DoubleCheck-wrapped,
    // as in DaggerAuthorInfoActivityComponent, the same disposable and view come back each time,
    // even if the presenter is rebuilt.
    return providePresenter(
        module,
        compositeDisposableProvider.get(),
        viewProvider.get(),
        httpServiceManagerProvider.get());
  }

  public static AuthorInfoActivityModule_ProvidePresenterFactory create(
      AuthorInfoActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthorInfoActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new AuthorInfoActivityModule_ProvidePresenterFactory(
        module,
        compositeDisposableProvider,
        viewProvider,
        httpServiceManagerProvider);
  }

  public static AuthorInfoActivityConstants.MvpPresenter providePresenter(
      AuthorInfoActivityModule instance,
      CompositeDisposable compositeDisposable,
      AuthorInfoActivityConstants.MvpView view,
      HttpServiceManager httpServiceManager) {
    // get() calls this, and it can also be used directly with ready-made values. A null presenter
    // from the module throws here, before injection ever sees it.
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, httpServiceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

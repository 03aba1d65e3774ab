/*
 * Assembles the team presenter from TeamActivityModule and three providers, for the disposable
 * container, the view and the HTTP service manager. The constructor and create() only store
 * references, and no provider is asked for anything until get() runs. get() then pulls one value
 * from each provider and passes them to the static providePresenter, which calls the module and
 * rejects a null result.
 */
package com.quaterio.ynyn.module.team.teamaty;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds the team presenter by handing the module one value from each of the three providers. A
 * new presenter comes back from every get() unless a caller caches it.
 */
public final class TeamActivityModule_ProvidePresenterFactory implements Factory<TeamActivityConstants.MvpPresenter> {
  private final TeamActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<TeamActivityConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public TeamActivityModule_ProvidePresenterFactory(
      TeamActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TeamActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  @Override
  public TeamActivityConstants.MvpPresenter get() {
    // Java evaluates the arguments left to right, so the disposable provider is asked first, then
    // the view, then the HTTP manager. If any provider fails, the module is never called.
    return providePresenter(
        module,
        compositeDisposableProvider.get(),
        viewProvider.get(),
        httpServiceManagerProvider.get());
  }

  public static TeamActivityModule_ProvidePresenterFactory create(
      TeamActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TeamActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new TeamActivityModule_ProvidePresenterFactory(
        module,
        compositeDisposableProvider,
        viewProvider,
        httpServiceManagerProvider);
  }

  public static TeamActivityConstants.MvpPresenter providePresenter(
      TeamActivityModule instance,
      CompositeDisposable compositeDisposable,
      TeamActivityConstants.MvpView view,
      HttpServiceManager httpServiceManager) {
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, httpServiceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for the presenter. It holds the module plus providers for the disposable, the
 * view and the HTTP manager. On each get it resolves them in that order and passes them to the
 * static providePresenter, which calls the module and rejects a null presenter. create and the
 * constructor only store their arguments.
 */
package com.quaterio.ynyn.module.user.plus.plusprivilege;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PlusPrivilegeActivityModule_ProvidePresenterFactory implements Factory<PlusPrivilegeActivityConstants.MvpPresenter> {
  private final PlusPrivilegeActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PlusPrivilegeActivityConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public PlusPrivilegeActivityModule_ProvidePresenterFactory(PlusPrivilegeActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PlusPrivilegeActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  @Override
  public PlusPrivilegeActivityConstants.MvpPresenter get() {
    // Each provider is resolved again on every get, so any reuse of instances comes from how those
    // providers are scoped, not from this factory.
    return providePresenter(module, compositeDisposableProvider.get(), viewProvider.get(), httpServiceManagerProvider.get());
  }

  public static PlusPrivilegeActivityModule_ProvidePresenterFactory create(
      PlusPrivilegeActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PlusPrivilegeActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new PlusPrivilegeActivityModule_ProvidePresenterFactory(module, compositeDisposableProvider, viewProvider, httpServiceManagerProvider);
  }

  public static PlusPrivilegeActivityConstants.MvpPresenter providePresenter(
      PlusPrivilegeActivityModule instance, CompositeDisposable compositeDisposable,
      PlusPrivilegeActivityConstants.MvpView view, HttpServiceManager httpServiceManager) {
    return Preconditions.checkNotNull(instance.providePresenter(compositeDisposable, view, httpServiceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Adapts MoreComboActivityModule.providePresenter to a Dagger Factory. The constructor stores the
 * module and three providers. get() draws a disposable container, a view and an HttpServiceManager
 * and hands them, in that order, to the static providePresenter, which calls the module and
 * rejects a null result. The module builds a new MoreComboPresenter on every call, so this factory
 * yields a fresh presenter on each get(); the component keeps a single one by wrapping it in
 * DoubleCheck.
 */
package com.quaterio.ynyn.module.user.plus.morecombo;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MoreComboActivityModule_ProvidePresenterFactory
    implements Factory<MoreComboActivityConstants.MvpPresenter> {
  private final MoreComboActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<MoreComboActivityConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public MoreComboActivityModule_ProvidePresenterFactory(MoreComboActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MoreComboActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  @Override
  public MoreComboActivityConstants.MvpPresenter get() {
    // The providers are read on each call. When the component wraps them in DoubleCheck, repeated
    // calls reuse the same container and view.
    return providePresenter(
        module, compositeDisposableProvider.get(), viewProvider.get(), httpServiceManagerProvider.get());
  }

  public static MoreComboActivityModule_ProvidePresenterFactory create(MoreComboActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MoreComboActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new MoreComboActivityModule_ProvidePresenterFactory(
        module, compositeDisposableProvider, viewProvider, httpServiceManagerProvider);
  }

  public static MoreComboActivityConstants.MvpPresenter providePresenter(MoreComboActivityModule instance,
      CompositeDisposable compositeDisposable, MoreComboActivityConstants.MvpView view, HttpServiceManager httpServiceManager) {
    // The three arguments pass through unchecked; only the module's result is null-checked.
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, httpServiceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

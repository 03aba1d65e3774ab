/*
 * Dagger factory for the subject presenter. It keeps the module and the providers of the
 * presenter's three dependencies. On each get it pulls one value from each provider and passes
 * them to the module's providePresenter. The static providePresenter takes the dependencies
 * directly and rejects a null result; no caching happens here.
 */
package com.quaterio.ynyn.module.home.subject;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SubjectFragmentModule_ProvidePresenterFactory implements Factory<SubjectFragmentConstants.MvpPresenter> {
  private final SubjectFragmentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SubjectFragmentConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public SubjectFragmentModule_ProvidePresenterFactory(SubjectFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SubjectFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  @Override
  public SubjectFragmentConstants.MvpPresenter get() {
    // The providers are asked in argument order on every call; with the component's
    // DoubleCheck-wrapped providers, the same disposable container and view come back each time.
    return providePresenter(module, compositeDisposableProvider.get(), viewProvider.get(), httpServiceManagerProvider.get());
  }

  public static SubjectFragmentModule_ProvidePresenterFactory create(SubjectFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SubjectFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new SubjectFragmentModule_ProvidePresenterFactory(module, compositeDisposableProvider, viewProvider, httpServiceManagerProvider);
  }

  public static SubjectFragmentConstants.MvpPresenter providePresenter(SubjectFragmentModule instance,
      CompositeDisposable compositeDisposable, SubjectFragmentConstants.MvpView view,
      HttpServiceManager httpServiceManager) {
    // A module that returned null would fail here with a NullPointerException instead of leaving
    // the fragment with no presenter.
    return Preconditions.checkNotNull(instance.providePresenter(compositeDisposable, view, httpServiceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

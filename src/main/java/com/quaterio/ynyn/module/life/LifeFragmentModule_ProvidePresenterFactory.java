/*
 * Supplies the life tab's presenter to Dagger. On each get() it pulls a CompositeDisposable, the
 * view and the HttpServiceManager from their providers and passes them to
 * LifeFragmentModule.providePresenter. The static create builds the factory from the module and
 * three providers. The static providePresenter serves callers that already hold the three values
 * and do not need the providers.
 */
package com.quaterio.ynyn.module.life;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LifeFragmentModule_ProvidePresenterFactory
    implements Factory<LifeFragmentConstants.MvpPresenter> {
  /**
   * Module whose providePresenter method is called on every get().
   */
  private final LifeFragmentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<LifeFragmentConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public LifeFragmentModule_ProvidePresenterFactory(
      LifeFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<LifeFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  @Override
  public LifeFragmentConstants.MvpPresenter get() {
    // Each call reads all three providers again and keeps nothing, so whether the same presenter
    // comes back depends only on how the component scopes this factory.
    return providePresenter(
        module,
        compositeDisposableProvider.get(),
        viewProvider.get(),
        httpServiceManagerProvider.get());
  }

  public static LifeFragmentModule_ProvidePresenterFactory create(
      LifeFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<LifeFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new LifeFragmentModule_ProvidePresenterFactory(
        module, compositeDisposableProvider, viewProvider, httpServiceManagerProvider);
  }

  public static LifeFragmentConstants.MvpPresenter providePresenter(
      LifeFragmentModule instance,
      CompositeDisposable compositeDisposable,
      LifeFragmentConstants.MvpView view,
      HttpServiceManager httpServiceManager) {
    // A null presenter from the module becomes a NullPointerException with this message, so it is
    // never handed on.
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, httpServiceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for the contribution presenter, holding the module and three upstream providers.
 * get reads the disposable, view and HttpServiceManager in that order and passes them to the
 * module's providePresenter. create builds the same object as the public constructor, and no value
 * is read until get runs, so the factory can be made while the graph is still being wired.
 */
package com.quaterio.ynyn.module.user.today;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds the contribution presenter from one value of each provider. A new presenter comes back from
 * every get() unless wrapped in a caching provider.
 */
public final class TodayDevotionFragmentModule_ProvidePresenterFactory implements Factory<TodayDevotionFragmentConstants.MvpPresenter> {
  private final TodayDevotionFragmentModule module;

  /**
   * Read on every get; any caching lives in the provider passed in, not here.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<TodayDevotionFragmentConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public TodayDevotionFragmentModule_ProvidePresenterFactory(
      TodayDevotionFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TodayDevotionFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  /**
   * In DaggerTodayDevotionFragmentComponent the disposable and view providers are
   * DoubleCheck-cached, so each call sees the same two objects, while HttpServiceManager is
   * requested from AppComponent anew.
   */
  @Override
  public TodayDevotionFragmentConstants.MvpPresenter get() {
    return providePresenter(
        module,
        compositeDisposableProvider.get(),
        viewProvider.get(),
        httpServiceManagerProvider.get());
  }

  public static TodayDevotionFragmentModule_ProvidePresenterFactory create(
      TodayDevotionFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TodayDevotionFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new TodayDevotionFragmentModule_ProvidePresenterFactory(
        module,
        compositeDisposableProvider,
        viewProvider,
        httpServiceManagerProvider);
  }

  /**
   * Wraps the module call with a null check; a null presenter throws NullPointerException with the
   * message below.
   */
  public static TodayDevotionFragmentConstants.MvpPresenter providePresenter(
      TodayDevotionFragmentModule instance,
      CompositeDisposable compositeDisposable,
      TodayDevotionFragmentConstants.MvpView view,
      HttpServiceManager httpServiceManager) {
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, httpServiceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

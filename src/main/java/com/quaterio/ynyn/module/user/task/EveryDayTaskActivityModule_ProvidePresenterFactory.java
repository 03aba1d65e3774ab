/*
 * Supplies the MvpPresenter binding. The factory keeps the module and one Provider per dependency.
 * Each get call takes a CompositeDisposable, the view and the HttpServiceManager from their
 * providers in that order. It hands them to the module's providePresenter, which constructs an
 * EveryDayTaskPresenter, and a null presenter is rejected before it reaches any caller.
 */
package com.quaterio.ynyn.module.user.task;

import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.module.user.task.EveryDayTaskActivityConstants.MvpPresenter;
import com.quaterio.ynyn.module.user.task.EveryDayTaskActivityConstants.MvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EveryDayTaskActivityModule_ProvidePresenterFactory implements Factory<MvpPresenter> {
  private final EveryDayTaskActivityModule module;

  /**
   * Providers are stored instead of values, so each dependency is resolved again on every get, and
   * its scoping is decided by whoever supplies the provider.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public EveryDayTaskActivityModule_ProvidePresenterFactory(EveryDayTaskActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  /**
   * Caches nothing: each call builds a fresh presenter, and the order of arguments must match the
   * module method's parameters.
   */
  @Override
  public MvpPresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), viewProvider.get(), httpServiceManagerProvider.get());
  }

  public static EveryDayTaskActivityModule_ProvidePresenterFactory create(
      EveryDayTaskActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new EveryDayTaskActivityModule_ProvidePresenterFactory(module, compositeDisposableProvider, viewProvider, httpServiceManagerProvider);
  }

  /**
   * Static so the presenter can be built from values already in hand, without a factory or
   * providers.
   */
  public static MvpPresenter providePresenter(EveryDayTaskActivityModule instance,
      CompositeDisposable compositeDisposable,
      MvpView view,
      HttpServiceManager httpServiceManager) {
    return Preconditions.checkNotNull(instance.providePresenter(compositeDisposable, view, httpServiceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

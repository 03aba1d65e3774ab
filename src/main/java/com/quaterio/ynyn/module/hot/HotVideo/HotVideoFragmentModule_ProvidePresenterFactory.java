/*
 * Builds the hot-video presenter for the component. get pulls a CompositeDisposable, the view and
 * an HttpServiceManager from their providers and hands them to
 * HotVideoFragmentModule.providePresenter. create and the constructor only store the module and
 * the providers, so nothing is built until get runs.
 */
package com.quaterio.ynyn.module.hot.HotVideo;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HotVideoFragmentModule_ProvidePresenterFactory implements Factory<HotVideoFragmentConstants.MvpPresenter> {
  private final HotVideoFragmentModule module;

  /**
   * Holds providers rather than values, so each dependency is looked up only when get runs, not
   * when the factory is created.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<HotVideoFragmentConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> serviceManagerProvider;

  public HotVideoFragmentModule_ProvidePresenterFactory(
      HotVideoFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<HotVideoFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public HotVideoFragmentConstants.MvpPresenter get() {
    // Each provider is read once per call, in the order disposable, view, service manager.
    return providePresenter(
        module, compositeDisposableProvider.get(), viewProvider.get(), serviceManagerProvider.get());
  }

  public static HotVideoFragmentModule_ProvidePresenterFactory create(
      HotVideoFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<HotVideoFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    return new HotVideoFragmentModule_ProvidePresenterFactory(
        module, compositeDisposableProvider, viewProvider, serviceManagerProvider);
  }

  public static HotVideoFragmentConstants.MvpPresenter providePresenter(
      HotVideoFragmentModule instance,
      CompositeDisposable compositeDisposable,
      HotVideoFragmentConstants.MvpView view,
      HttpServiceManager serviceManager) {
    // A null presenter from the module fails here with a NullPointerException instead of reaching
    // the fragment.
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, serviceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds the live tab's presenter for Dagger. get() reads the CompositeDisposable, the view and
 * the HttpServiceManager from their providers and passes them to
 * LiveFragmentModule.providePresenter, which makes a LivePresenter. create wraps a module and
 * three providers, and the static providePresenter takes values that are already in hand.
 */
package com.quaterio.ynyn.module.live;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LiveFragmentModule_ProvidePresenterFactory implements Factory<LiveFragmentConstants.MvpPresenter> {
  /**
   * Module whose providePresenter builds the presenter; get() calls it every time.
   */
  private final LiveFragmentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<LiveFragmentConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> serviceManagerProvider;

  public LiveFragmentModule_ProvidePresenterFactory(
      LiveFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<LiveFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public LiveFragmentConstants.MvpPresenter get() {
    // The three providers are read in argument order on every call. This factory holds no
    // instance, so one presenter per component depends on the scoping the component applies.
    return providePresenter(
        module, compositeDisposableProvider.get(), viewProvider.get(), serviceManagerProvider.get());
  }

  public static LiveFragmentModule_ProvidePresenterFactory create(
      LiveFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<LiveFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    return new LiveFragmentModule_ProvidePresenterFactory(
        module, compositeDisposableProvider, viewProvider, serviceManagerProvider);
  }

  public static LiveFragmentConstants.MvpPresenter providePresenter(
      LiveFragmentModule instance,
      CompositeDisposable compositeDisposable,
      LiveFragmentConstants.MvpView view,
      HttpServiceManager serviceManager) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, serviceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

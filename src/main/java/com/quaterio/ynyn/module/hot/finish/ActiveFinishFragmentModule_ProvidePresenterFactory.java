/*
 * Creates the finished-event presenter for the component. get reads a CompositeDisposable, the
 * view and an HttpServiceManager from their providers and passes them to
 * ActiveFinishFragmentModule.providePresenter, which constructs a new ActiveFinishPresenter.
 * create and the constructor only store the module and the providers, so nothing is built until
 * get is called.
 */
package com.quaterio.ynyn.module.hot.finish;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActiveFinishFragmentModule_ProvidePresenterFactory implements Factory<ActiveFinishFragmentConstants.MvpPresenter> {
  private final ActiveFinishFragmentModule module;

  /**
   * Providers rather than values, so each get call resolves the dependencies at that moment.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ActiveFinishFragmentConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> serviceManagerProvider;

  public ActiveFinishFragmentModule_ProvidePresenterFactory(
      ActiveFinishFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ActiveFinishFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public ActiveFinishFragmentConstants.MvpPresenter get() {
    // Each provider is read exactly once per call, in the order disposable, view, service manager.
    return providePresenter(
        module, compositeDisposableProvider.get(), viewProvider.get(), serviceManagerProvider.get());
  }

  public static ActiveFinishFragmentModule_ProvidePresenterFactory create(
      ActiveFinishFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ActiveFinishFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    return new ActiveFinishFragmentModule_ProvidePresenterFactory(
        module, compositeDisposableProvider, viewProvider, serviceManagerProvider);
  }

  public static ActiveFinishFragmentConstants.MvpPresenter providePresenter(
      ActiveFinishFragmentModule instance,
      CompositeDisposable compositeDisposable,
      ActiveFinishFragmentConstants.MvpView view,
      HttpServiceManager serviceManager) {
    // Rejects a null presenter with a NullPointerException, so the fragment never receives null
    // from this factory.
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, serviceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

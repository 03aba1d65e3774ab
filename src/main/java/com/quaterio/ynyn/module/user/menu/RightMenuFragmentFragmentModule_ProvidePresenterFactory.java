/*
 * Builds the menu presenter from the module and three providers. get() pulls a
 * CompositeDisposable, the view and an HttpServiceManager, then hands them to the static
 * providePresenter, which calls the module method and rejects a null result. The factory stores
 * the providers rather than their values, so each get() asks them again. The component's
 * DoubleCheck wrapper limits this to one call per component.
 */
package com.quaterio.ynyn.module.user.menu;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RightMenuFragmentFragmentModule_ProvidePresenterFactory
    implements Factory<RightMenuFragmentFragmentConstants.MvpPresenter> {
  private final RightMenuFragmentFragmentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<RightMenuFragmentFragmentConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public RightMenuFragmentFragmentModule_ProvidePresenterFactory(
      RightMenuFragmentFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<RightMenuFragmentFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  @Override
  public RightMenuFragmentFragmentConstants.MvpPresenter get() {
    // Arguments are fetched in the module method's order: disposable, view, then service manager.
    // In this component the first two providers are cached, and the third asks the AppComponent.
    return providePresenter(
        module,
        compositeDisposableProvider.get(),
        viewProvider.get(),
        httpServiceManagerProvider.get());
  }

  public static RightMenuFragmentFragmentModule_ProvidePresenterFactory create(
      RightMenuFragmentFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<RightMenuFragmentFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new RightMenuFragmentFragmentModule_ProvidePresenterFactory(
        module, compositeDisposableProvider, viewProvider, httpServiceManagerProvider);
  }

  /**
   * Static, so it can be called with values already in hand, without a factory instance. A null
   * presenter from the module throws a NullPointerException carrying the message.
   */
  public static RightMenuFragmentFragmentConstants.MvpPresenter providePresenter(
      RightMenuFragmentFragmentModule instance,
      CompositeDisposable compositeDisposable,
      RightMenuFragmentFragmentConstants.MvpView view,
      HttpServiceManager httpServiceManager) {
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, httpServiceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

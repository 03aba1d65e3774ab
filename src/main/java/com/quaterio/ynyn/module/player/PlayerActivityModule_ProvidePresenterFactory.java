/*
 * Dagger factory for the player presenter. It stores providers for the disposable, the view and
 * the HttpServiceManager, resolves all three on every get, and then asks PlayerActivityModule to
 * build a PlayerPresenter, rejecting a null result.
 */
package com.quaterio.ynyn.module.player;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PlayerActivityModule_ProvidePresenterFactory
    implements Factory<PlayerActivityConstants.MvpPresenter> {
  private final PlayerActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PlayerActivityConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public PlayerActivityModule_ProvidePresenterFactory(
      PlayerActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PlayerActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  @Override
  public PlayerActivityConstants.MvpPresenter get() {
    // All three providers are called on each get, so the presenter receives whatever instances
    // they return at that moment, shared or new depending on their scope.
    return providePresenter(
        module,
        compositeDisposableProvider.get(),
        viewProvider.get(),
        httpServiceManagerProvider.get());
  }

  public static PlayerActivityModule_ProvidePresenterFactory create(
      PlayerActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PlayerActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new PlayerActivityModule_ProvidePresenterFactory(module, compositeDisposableProvider, viewProvider, httpServiceManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a presenter can be built without providers;
   * get routes through this method, and a null from the module throws with the shown message.
   */
  public static PlayerActivityConstants.MvpPresenter providePresenter(
      PlayerActivityModule instance,
      CompositeDisposable compositeDisposable,
      PlayerActivityConstants.MvpView view,
      HttpServiceManager httpServiceManager) {
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, httpServiceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Adapts MyMovieFragmentModule's providePresenter to a Dagger Factory for the my-videos fragment.
 * The constructor only stores the module and three providers. get() draws a disposable container,
 * a view and an HttpServiceManager from them and passes them, in that order, to the static
 * providePresenter, which calls the module and throws NullPointerException on a null result. The
 * static create and providePresenter let a component build this factory or a presenter directly.
 */
package com.quaterio.ynyn.module.user.mymovie;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds the my-videos presenter from one value of each provider. A new presenter comes back from
 * every get() unless wrapped in a caching provider.
 */
public final class MyMovieFragmentModule_ProvidePresenterFactory implements Factory<MyMovieFragmentConstants.MvpPresenter> {
  private final MyMovieFragmentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<MyMovieFragmentConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public MyMovieFragmentModule_ProvidePresenterFactory(
      MyMovieFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MyMovieFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  @Override
  public MyMovieFragmentConstants.MvpPresenter get() {
    // Nothing is drawn from the providers until this call, so constructing the factory makes no
    // disposable, view or service manager.
    return providePresenter(
        module,
        compositeDisposableProvider.get(),
        viewProvider.get(),
        httpServiceManagerProvider.get());
  }

  public static MyMovieFragmentModule_ProvidePresenterFactory create(
      MyMovieFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MyMovieFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new MyMovieFragmentModule_ProvidePresenterFactory(
        module,
        compositeDisposableProvider,
        viewProvider,
        httpServiceManagerProvider);
  }

  public static MyMovieFragmentConstants.MvpPresenter providePresenter(
      MyMovieFragmentModule instance,
      CompositeDisposable compositeDisposable,
      MyMovieFragmentConstants.MvpView view,
      HttpServiceManager httpServiceManager) {
    // Only the module's result is null-checked here; the three arguments reach the module
    // unchecked.
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, httpServiceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

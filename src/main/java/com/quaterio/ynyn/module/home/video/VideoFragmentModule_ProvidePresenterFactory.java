/*
 * Builds the video presenter for Dagger. At get time it pulls a CompositeDisposable, the view, the
 * HttpServiceManager and the BaseAppDatabase from their providers and passes them to
 * VideoFragmentModule.providePresenter, rejecting a null result. The static create method lets
 * callers hold a factory, and the static providePresenter lets them call the module directly with
 * values already in hand.
 */
package com.quaterio.ynyn.module.home.video;

import com.quaterio.ynyn.db.BaseAppDatabase;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VideoFragmentModule_ProvidePresenterFactory implements Factory<VideoFragmentConstants.MvpPresenter> {
  private final VideoFragmentModule module;

  /**
   * Providers are stored instead of values, so each dependency is resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<VideoFragmentConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  private final Provider<BaseAppDatabase> baseAppDatabaseProvider;

  public VideoFragmentModule_ProvidePresenterFactory(VideoFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<VideoFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider,
      Provider<BaseAppDatabase> baseAppDatabaseProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
    this.baseAppDatabaseProvider = baseAppDatabaseProvider;
  }

  @Override
  public VideoFragmentConstants.MvpPresenter get() {
    // The four providers are queried in argument order on each call. Because the module method
    // constructs a new VideoPresenter, every get returns a fresh presenter unless the caller
    // caches it.
    return providePresenter(module, compositeDisposableProvider.get(), viewProvider.get(), httpServiceManagerProvider.get(), baseAppDatabaseProvider.get());
  }

  public static VideoFragmentModule_ProvidePresenterFactory create(VideoFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<VideoFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider,
      Provider<BaseAppDatabase> baseAppDatabaseProvider) {
    return new VideoFragmentModule_ProvidePresenterFactory(module, compositeDisposableProvider, viewProvider, httpServiceManagerProvider, baseAppDatabaseProvider);
  }

  public static VideoFragmentConstants.MvpPresenter providePresenter(VideoFragmentModule instance,
      CompositeDisposable compositeDisposable, VideoFragmentConstants.MvpView view,
      HttpServiceManager httpServiceManager, BaseAppDatabase baseAppDatabase) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePresenter(compositeDisposable, view, httpServiceManager, baseAppDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

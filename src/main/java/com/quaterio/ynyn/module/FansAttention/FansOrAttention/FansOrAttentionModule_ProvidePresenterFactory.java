/*
 * Builds the fans/following presenter for the injector. It pulls a disposable container, the view
 * and an HttpServiceManager from three Providers and passes them to the module's providePresenter.
 * The factory keeps only the providers, so it can be created before any of those objects exist,
 * and it stores nothing it builds.
 */
package com.quaterio.ynyn.module.FansAttention.FansOrAttention;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FansOrAttentionModule_ProvidePresenterFactory implements Factory<FansOrAttentionConstants.FansOrAttentionPresenter> {
  private final FansOrAttentionModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FansOrAttentionConstants.FansOrAttentionView> viewProvider;

  private final Provider<HttpServiceManager> serviceManagerProvider;

  public FansOrAttentionModule_ProvidePresenterFactory(FansOrAttentionModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FansOrAttentionConstants.FansOrAttentionView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public FansOrAttentionConstants.FansOrAttentionPresenter get() {
    // Every get() pulls values from the three providers in argument order and builds a new
    // presenter. Whether those values are shared or fresh depends on how the providers were
    // wrapped, and caching the presenter is up to whoever wraps this factory.
    return providePresenter(module, compositeDisposableProvider.get(), viewProvider.get(), serviceManagerProvider.get());
  }

  public static FansOrAttentionModule_ProvidePresenterFactory create(FansOrAttentionModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FansOrAttentionConstants.FansOrAttentionView> viewProvider,
      Provider<HttpServiceManager> serviceManagerProvider) {
    return new FansOrAttentionModule_ProvidePresenterFactory(module, compositeDisposableProvider, viewProvider, serviceManagerProvider);
  }

  /**
   * This static path lets callers that already hold the arguments skip the providers. A null from
   * the module raises NullPointerException with the message below.
   */
  public static FansOrAttentionConstants.FansOrAttentionPresenter providePresenter(FansOrAttentionModule instance,
      CompositeDisposable compositeDisposable, FansOrAttentionConstants.FansOrAttentionView view,
      HttpServiceManager serviceManager) {
    return Preconditions.checkNotNull(instance.providePresenter(compositeDisposable, view, serviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

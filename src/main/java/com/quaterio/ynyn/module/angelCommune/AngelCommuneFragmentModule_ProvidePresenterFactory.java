/*
 * Provider for the presenter. It holds the module plus providers for the three values the module's
 * providePresenter needs. Each get pulls the current disposable, view and HttpServiceManager from
 * those providers and asks the module for a new presenter. A null result throws
 * NullPointerException. The component wraps this factory in DoubleCheck, so within one component
 * the presenter is built once.
 */
package com.quaterio.ynyn.module.angelCommune;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AngelCommuneFragmentModule_ProvidePresenterFactory implements Factory<AngelCommuneFragmentConstants.AngelCommuneFragmentPresenter> {
          private final AngelCommuneFragmentModule module;
          /**
           * Keeping providers rather than values defers creating the disposable and view until the
           * first get.
           */
          private final Provider<CompositeDisposable> compositeDisposableProvider;
          private final Provider<AngelCommuneFragmentConstants.AngelCommuneFragmentView> angelCommuneFragmentViewProvider;
          private final Provider<HttpServiceManager> httpServiceManagerProvider;

          public AngelCommuneFragmentModule_ProvidePresenterFactory(
                    AngelCommuneFragmentModule module,
                    Provider<CompositeDisposable> compositeDisposableProvider,
                    Provider<AngelCommuneFragmentConstants.AngelCommuneFragmentView> angelCommuneFragmentViewProvider,
                    Provider<HttpServiceManager> httpServiceManagerProvider)  {
                    this.module = module;
                    this.compositeDisposableProvider = compositeDisposableProvider;
                    this.angelCommuneFragmentViewProvider = angelCommuneFragmentViewProvider;
                    this.httpServiceManagerProvider = httpServiceManagerProvider;
          }

          /**
           * Each call builds a new presenter; only the caller's DoubleCheck wrapper turns that
           * into a single shared one.
           */
          @Override public AngelCommuneFragmentConstants.AngelCommuneFragmentPresenter get() {
                    return providePresenter(module, compositeDisposableProvider.get(), angelCommuneFragmentViewProvider.get(), httpServiceManagerProvider.get());
          }

          public static AngelCommuneFragmentModule_ProvidePresenterFactory create(
                    AngelCommuneFragmentModule module,
                    Provider<CompositeDisposable> compositeDisposableProvider,
                    Provider<AngelCommuneFragmentConstants.AngelCommuneFragmentView> angelCommuneFragmentViewProvider,
                    Provider<HttpServiceManager> httpServiceManagerProvider)  {
                    return new AngelCommuneFragmentModule_ProvidePresenterFactory(module, compositeDisposableProvider, angelCommuneFragmentViewProvider, httpServiceManagerProvider);
          }

          /**
           * Static form used by get; it takes values that are already resolved and adds the
           * non-null check around the module call.
           */
          public static AngelCommuneFragmentConstants.AngelCommuneFragmentPresenter providePresenter(
                    AngelCommuneFragmentModule module,
                    CompositeDisposable compositeDisposable,
                    AngelCommuneFragmentConstants.AngelCommuneFragmentView angelCommuneFragmentView,
                    HttpServiceManager httpServiceManager) {
                    return Preconditions.checkNotNull(
                              module.providePresenter(compositeDisposable, angelCommuneFragmentView, httpServiceManager),
                              "Cannot return null from a non-@Nullable @Provides method");
          }
}

/*
 * Builds and holds the object graph for one AngelCommuneFragment. The builder collects the module
 * and the app component, the constructor wires the providers once in initialize, and inject fills
 * the fragment's presenter and retrofitHelper fields. The three module bindings are wrapped in
 * DoubleCheck, so each is created at most once per component. HttpServiceManager and
 * RetrofitHelper are asked from AppComponent on each request. Because initComponent builds a new
 * component every time it runs, that caching lasts only as long as that component.
 */
package com.quaterio.ynyn.module.angelCommune;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerAngelCommuneFragmentComponent implements AngelCommuneFragmentComponent {
          private Provider<CompositeDisposable> provideCompositeDisposableProvider;
          private Provider<AngelCommuneFragmentConstants.AngelCommuneFragmentView> provideActivityProvider;
          private Provider<HttpServiceManager> httpServiceManagerProvider;
          private Provider<AngelCommuneFragmentConstants.AngelCommuneFragmentPresenter> providePresenterProvider;
          /**
           * Kept for injecting RetrofitHelper, which is not wired as a provider field.
           */
          private final AppComponent appComponent;
          private DaggerAngelCommuneFragmentComponent(
                    AngelCommuneFragmentModule angelCommuneFragmentModule,
            AppComponent appComponent)  {
                    this.appComponent = appComponent;
                    initialize(angelCommuneFragmentModule, appComponent);
          }

          public static Builder builder() {
                    return new Builder();
          }

          /**
           * The presenter provider is built last because it takes the other three providers, which
           * must already be assigned.
           */
          @SuppressWarnings("unchecked")
          private void initialize(
                    final AngelCommuneFragmentModule angelCommuneFragmentModule,
                    final AppComponent appComponent) {
                    // DoubleCheck returns the first CompositeDisposable on every later get, so the
                    // presenter is always built with that one disposable.
                    this.provideCompositeDisposableProvider = DoubleCheck
                              .provider(
                                        AngelCommuneFragmentModule_ProvideCompositeDisposableFactory
                              .create(
                                        angelCommuneFragmentModule));
                    this.provideActivityProvider =
                    DoubleCheck.provider(
                              AngelCommuneFragmentModule_ProvideActivityFactory.create(
                                        angelCommuneFragmentModule));
                    // Not cached: every get calls appComponent.httpServiceManager() again.
                    this.httpServiceManagerProvider =
                    new com_quaterio_ynyn_di_component_AppComponent_httpServiceManager(appComponent);
                    this.providePresenterProvider =
                    DoubleCheck.provider(
                              AngelCommuneFragmentModule_ProvidePresenterFactory.create(
                                        angelCommuneFragmentModule,
                              provideCompositeDisposableProvider,
                    provideActivityProvider,
                    httpServiceManagerProvider));
          }

          @Override
        public void inject(AngelCommuneFragment angelCommuneFragment) {
                    injectAngelCommuneFragment(angelCommuneFragment);
          }

          private AngelCommuneFragment injectAngelCommuneFragment(AngelCommuneFragment instance) {
                    // The first get builds the presenter, which in turn creates the cached
                    // disposable and view.
                    AbstractMvpFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
                    // Fetched directly from AppComponent on each injection; a null result throws
                    // NullPointerException.
                    AngelCommuneFragment_MembersInjector.injectRetrofitHelper(instance,
                              Preconditions.checkNotNull(
                                        appComponent.retrofitHelper(),
                                        "Cannot return null from a non-@Nullable component method"));
                    return instance;
          }

          /**
           * Turns the AppComponent method into a Provider so the presenter factory can consume it;
           * a null result throws NullPointerException.
           */
          private static class com_quaterio_ynyn_di_component_AppComponent_httpServiceManager
                    implements Provider<HttpServiceManager> {
                    private final AppComponent appComponent;

                    com_quaterio_ynyn_di_component_AppComponent_httpServiceManager(AppComponent appComponent) {
                              this.appComponent = appComponent;
                    }

                    @Override
                    public HttpServiceManager get() {
                              return Preconditions.checkNotNull(
                                        appComponent.httpServiceManager(),
                                        "Cannot return null from a non-@Nullable component method");
                    }
          }

          public static final class Builder {
                    private AngelCommuneFragmentModule angelCommuneFragmentModule;

                    private AppComponent appComponent;

                    private Builder() {
                    }

                    /**
                     * Both parts are required; a missing one throws IllegalStateException, while
                     * the setters below reject null right away.
                     */
                    public AngelCommuneFragmentComponent build() {
                              Preconditions.checkBuilderRequirement(angelCommuneFragmentModule, AngelCommuneFragmentModule.class);
                              Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
                              return new DaggerAngelCommuneFragmentComponent(
                                        angelCommuneFragmentModule,
                   appComponent);
                    }

                    public Builder angelCommuneFragmentModule(AngelCommuneFragmentModule angelCommuneFragmentModule) {
                              this.angelCommuneFragmentModule = Preconditions.checkNotNull(angelCommuneFragmentModule);
                              return this;
                    }

                    public Builder appComponent(AppComponent appComponent) {
                              this.appComponent = Preconditions.checkNotNull(appComponent);
                              return this;
                    }
          }
}

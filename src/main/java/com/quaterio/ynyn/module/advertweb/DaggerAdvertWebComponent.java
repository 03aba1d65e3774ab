/*
 * Implements AdvertWebComponent. Builder collects an AdvertWebModule and an AppComponent,
 * initialize wires one provider per binding, and inject hands the activity its presenter. The
 * view, CompositeDisposable and presenter providers are wrapped in DoubleCheck, so one component
 * yields a single instance of each. HttpServiceManager is fetched from AppComponent on every
 * request. JDCAdvertWebActivity builds one of these in initComponent and injects itself.
 */
package com.quaterio.ynyn.module.advertweb;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerAdvertWebComponent implements AdvertWebComponent {
    private Provider<CompositeDisposable> provideCompositeDisposableProvider;
    private Provider<AdvertWebConstants.AdvertWebView> provideActivityProvider;
    private Provider<HttpServiceManager> httpServiceManagerProvider;
    private Provider<AdvertWebConstants.AdvertWebPresenter> providePresenterProvider;

    private DaggerAdvertWebComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The disposable, view and HTTP providers must exist before the presenter factory is
        // created. create() stores whatever references it receives, so a null passed here would
        // only fail later, in get().
        this.provideCompositeDisposableProvider = DoubleCheck.provider(AdvertWebModule_ProvideCompositeDisposableFactory.create(builder.advertWebModule));
        this.provideActivityProvider = DoubleCheck.provider(AdvertWebModule_ProvideActivityFactory.create(builder.advertWebModule));
        // Not wrapped in DoubleCheck, so each get() asks AppComponent again.
        this.httpServiceManagerProvider = new AppComponent_HttpServiceManagerProvider(builder.appComponent);
        this.providePresenterProvider = DoubleCheck.provider(AdvertWebModule_ProvidePresenterFactory.create(builder.advertWebModule, provideCompositeDisposableProvider, provideActivityProvider, httpServiceManagerProvider));
    }

    @Override
    public void inject(JDCAdvertWebActivity advertWebActivity) {
        injectJDCAdvertWebActivity(advertWebActivity);
    }

    private JDCAdvertWebActivity injectJDCAdvertWebActivity(JDCAdvertWebActivity instance) {
        // The first get() builds the presenter; later calls on this component return the same one.
        AbstractMvpActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private AdvertWebModule advertWebModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder advertWebModule(AdvertWebModule module) {
            // checkNotNull rejects a null module right away with NullPointerException.
            this.advertWebModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        public AdvertWebComponent build() {
            // Both parts are required. build() throws IllegalStateException naming the class that
            // was never set.
            Preconditions.checkBuilderRequirement(advertWebModule, AdvertWebModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerAdvertWebComponent(this);
        }
    }

    private static class AppComponent_HttpServiceManagerProvider implements Provider<HttpServiceManager> {
        private final AppComponent appComponent;

        AppComponent_HttpServiceManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public HttpServiceManager get() {
            // Turns a null from AppComponent.httpServiceManager() into a NullPointerException
            // here.
            return Preconditions.checkNotNull(appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

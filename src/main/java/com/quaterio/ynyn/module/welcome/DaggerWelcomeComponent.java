/*
 * Builds the dependency graph for the welcome screen. A builder collects a WelcomeModule and an
 * AppComponent, and the constructor wires providers so the presenter is made from the module's
 * CompositeDisposable, the view and the app-wide HttpServiceManager. Injection then hands that
 * presenter to the activity's mPresenter field through the shared MVP base injector. The
 * module-backed providers are wrapped in DoubleCheck, so each yields one instance per component.
 * The HTTP manager is instead fetched from the AppComponent on every request.
 */
package com.quaterio.ynyn.module.welcome;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerWelcomeComponent implements WelcomeComponent {
    private Provider<CompositeDisposable> provideCompositeDisposableProvider;

    private Provider<WelcomeConstants.WelcomeView> provideActivityProvider;

    private Provider<HttpServiceManager> httpServiceManagerProvider;

    private Provider<WelcomeConstants.WelcomePresenter> providePresenterProvider;

    private DaggerWelcomeComponent(WelcomeModule welcomeModuleParam, AppComponent appComponentParam) {
        initialize(welcomeModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WelcomeModule welcomeModuleParam, final AppComponent appComponentParam) {
        // The presenter provider below takes these providers as arguments, so they must be
        // assigned first. DoubleCheck makes repeated gets return the same CompositeDisposable and
        // view.
        this.provideCompositeDisposableProvider =
            DoubleCheck.provider(
                WelcomeModule_ProvideCompositeDisposableFactory.create(welcomeModuleParam));
        this.provideActivityProvider =
            DoubleCheck.provider(WelcomeModule_ProvideActivityFactory.create(welcomeModuleParam));
        this.httpServiceManagerProvider =
            new HttpServiceManagerProvider(appComponentParam);
        // Because this is wrapped in DoubleCheck, injecting through the same component more than
        // once gives every target the same presenter instance.
        this.providePresenterProvider =
            DoubleCheck.provider(
                WelcomeModule_ProvidePresenterFactory.create(
                    welcomeModuleParam,
                    provideCompositeDisposableProvider,
                    provideActivityProvider,
                    httpServiceManagerProvider));
    }

    @Override
    public void inject(JDCWelcomeActivity activity) {
        injectJDCWelcomeActivity(activity);
    }

    private JDCWelcomeActivity injectJDCWelcomeActivity(JDCWelcomeActivity instance) {
        AbstractMvpActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
        return instance;
    }

    /**
     * Not cached: every get() asks the AppComponent again, and a null from it fails with a
     * NullPointerException before it can reach the presenter factory.
     */
    private static class HttpServiceManagerProvider implements Provider<HttpServiceManager> {
        private final AppComponent appComponent;

        HttpServiceManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public HttpServiceManager get() {
            return Preconditions.checkNotNull(
                    appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private WelcomeModule welcomeModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder welcomeModule(WelcomeModule welcomeModule) {
            this.welcomeModule = Preconditions.checkNotNull(welcomeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both setters must have been called. A missing module or AppComponent throws
         * IllegalStateException here, whereas passing null to a setter already throws at the
         * setter.
         */
        public WelcomeComponent build() {
            Preconditions.checkBuilderRequirement(welcomeModule, WelcomeModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerWelcomeComponent(welcomeModule, appComponent);
        }
    }
}

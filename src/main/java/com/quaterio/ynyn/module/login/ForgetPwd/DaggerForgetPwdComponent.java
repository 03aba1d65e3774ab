/*
 * Dagger component that gives JDCForgetPwdActivity its presenter. The Builder requires a
 * ForgetPwdModule and an AppComponent, and rejects nulls as they are set. build() passes both to
 * initialize, which turns module factories into providers. The CompositeDisposable, the
 * activity-as-view and the presenter are wrapped in DoubleCheck, so each is made at most once per
 * component. HttpServiceManager is fetched from the AppComponent on demand. inject stores the
 * presenter in the activity's mPresenter field.
 */
package com.quaterio.ynyn.module.login.ForgetPwd;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerForgetPwdComponent implements ForgetPwdComponent {
    private Provider<HttpServiceManager> httpServiceManagerProvider;

    private Provider<CompositeDisposable> provideCompositeDisposableProvider;

    private Provider<ForgetPwdConstants.ForgetPwdView> provideActivityProvider;

    private Provider<ForgetPwdConstants.ForgetPwdPresenter> providePresenterProvider;

    private DaggerForgetPwdComponent(ForgetPwdModule forgetPwdModuleParam,
            AppComponent appComponentParam) {
        initialize(forgetPwdModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final ForgetPwdModule forgetPwdModuleParam,
            final AppComponent appComponentParam) {
        // These three providers are passed into the presenter factory, so they must be assigned
        // first; building providePresenterProvider earlier would hand it null providers.
        this.provideCompositeDisposableProvider = DoubleCheck.provider(ForgetPwdModule_ProvideCompositeDisposableFactory.create(forgetPwdModuleParam));
        this.provideActivityProvider = DoubleCheck.provider(ForgetPwdModule_ProvideActivityFactory.create(forgetPwdModuleParam));
        this.httpServiceManagerProvider = new HttpServiceManagerProvider(appComponentParam);
        // With DoubleCheck, every inject on this component instance receives the same presenter,
        // and its dependencies are resolved only once.
        this.providePresenterProvider = DoubleCheck.provider(ForgetPwdModule_ProvidePresenterFactory.create(forgetPwdModuleParam, provideCompositeDisposableProvider, provideActivityProvider, httpServiceManagerProvider));
    }

    @Override
    public void inject(JDCForgetPwdActivity activity) {
        injectJDCForgetPwdActivity(activity);
    }

    private JDCForgetPwdActivity injectJDCForgetPwdActivity(JDCForgetPwdActivity instance) {
        // Nothing is constructed until this get(); it builds the presenter lazily, pulling the
        // disposable, the activity view and HttpServiceManager through their providers.
        AbstractMvpActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private ForgetPwdModule forgetPwdModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder forgetPwdModule(ForgetPwdModule forgetPwdModule) {
            this.forgetPwdModule = Preconditions.checkNotNull(forgetPwdModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ForgetPwdComponent build() {
            // Either setter left uncalled makes build() throw IllegalStateException that names the
            // missing module or component class.
            Preconditions.checkBuilderRequirement(forgetPwdModule, ForgetPwdModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerForgetPwdComponent(forgetPwdModule, appComponent);
        }
    }

    private static class HttpServiceManagerProvider implements Provider<HttpServiceManager> {
        private final AppComponent appComponent;

        HttpServiceManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public HttpServiceManager get() {
            // Turns a null from the app component into a NullPointerException carrying this
            // message before the presenter can receive it.
            return Preconditions.checkNotNull(appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

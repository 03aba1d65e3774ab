/*
 * Wires up the objects for the fans/attention screen. The builder takes a FansOrAttentionModule
 * and an AppComponent, and build refuses to proceed unless both were set. The constructor then
 * creates every provider once, and the presenter provider is fed by the other three. DoubleCheck
 * makes the disposable, view and presenter one instance for the life of this component, while the
 * HttpServiceManager is asked from the AppComponent on each request. inject hands that presenter
 * to the activity through AbstractMvpActivity_MembersInjector.
 */
package com.quaterio.ynyn.module.FansAttention.FansOrAttention;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerFansOrAttentionComponent implements FansOrAttentionComponent {

    private Provider<FansOrAttentionConstants.FansOrAttentionPresenter> providePresenterProvider;
    private Provider<FansOrAttentionConstants.FansOrAttentionView> provideActivityProvider;
    private Provider<CompositeDisposable> provideCompositeDisposableProvider;
    private Provider<HttpServiceManager> httpServiceManagerProvider;

    private DaggerFansOrAttentionComponent(FansOrAttentionModule loginModule, AppComponent appComponent) {

        initialize(loginModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FansOrAttentionModule fansOrAttentionModule, final AppComponent appComponent) {
        this.provideCompositeDisposableProvider = DoubleCheck.provider(FansOrAttentionModule_ProvideCompositeDisposableFactory.create(fansOrAttentionModule));

        this.provideActivityProvider = DoubleCheck.provider(FansOrAttentionModule_ProvideActivityFactory.create(fansOrAttentionModule));

        // This provider is not wrapped in DoubleCheck, so every get() asks the AppComponent again,
        // and any caching is left to the AppComponent.
        this.httpServiceManagerProvider = new HttpServiceManagerProvider(appComponent);


        this.providePresenterProvider = DoubleCheck.provider(FansOrAttentionModule_ProvidePresenterFactory.create(fansOrAttentionModule, provideCompositeDisposableProvider, provideActivityProvider, httpServiceManagerProvider));
    }


    @Override
    public void inject(JDCFansOrAttentionActivity jdcFansOrAttentionActivity) {

        injectJDCFansOrAttentionActivity(jdcFansOrAttentionActivity);
    }

    /**
     * The presenter comes from a DoubleCheck provider, so every activity injected by this same
     * component receives the same presenter object.
     */
    private JDCFansOrAttentionActivity injectJDCFansOrAttentionActivity(JDCFansOrAttentionActivity instance) {
        AbstractMvpActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private FansOrAttentionModule fansOrAttentionModule;

        private AppComponent appComponent;

        private Builder() {
        }


        public Builder fansOrAttentionModule(FansOrAttentionModule fansOrAttentionModule) {
            // Each setter rejects null at once with a NullPointerException, so a missing value can
            // only mean the setter was never called.
            this.fansOrAttentionModule = Preconditions.checkNotNull(fansOrAttentionModule);
            return this;
        }


        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }


        /**
         * checkBuilderRequirement throws IllegalStateException naming the class if either setter
         * was skipped.
         */
        public FansOrAttentionComponent build() {
            Preconditions.checkBuilderRequirement(fansOrAttentionModule, FansOrAttentionModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerFansOrAttentionComponent(fansOrAttentionModule, appComponent);
        }
    }

    private static class HttpServiceManagerProvider implements Provider<HttpServiceManager> {
        private final AppComponent appComponent;

        HttpServiceManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }


        @Override
        public HttpServiceManager get() {
            // A null from the AppComponent becomes a NullPointerException with this message
            // instead of reaching the presenter.
            return Preconditions.checkNotNull(appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

}

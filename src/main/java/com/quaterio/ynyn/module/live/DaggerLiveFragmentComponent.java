/*
 * Dagger component that gives LiveFragment its presenter. The Builder collects a
 * LiveFragmentModule and an AppComponent and rejects nulls. build() passes both to initialize,
 * which wraps the module's factories in providers. The CompositeDisposable, view and presenter
 * providers go through DoubleCheck, so each value is created at most once per component instance.
 * HttpServiceManager is read from the AppComponent each time its provider is asked. inject then
 * puts the presenter into the fragment's mPresenter field.
 */
package com.quaterio.ynyn.module.live;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerLiveFragmentComponent implements LiveFragmentComponent {
    private Provider<HttpServiceManager> httpServiceManagerProvider;

    private Provider<CompositeDisposable> provideCompositeDisposableProvider;

    private Provider<LiveFragmentConstants.MvpView> provideViewProvider;

    private Provider<LiveFragmentConstants.MvpPresenter> providePresenterProvider;

    private DaggerLiveFragmentComponent(LiveFragmentModule liveFragmentModuleParam, AppComponent appComponentParam) {
        initialize(liveFragmentModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final LiveFragmentModule liveFragmentModuleParam,
            final AppComponent appComponentParam) {
        // Order matters here: the presenter factory takes these three providers as arguments, so
        // they must be assigned before providePresenterProvider is built, or it would capture
        // nulls.
        this.provideCompositeDisposableProvider = DoubleCheck.provider(LiveFragmentModule_ProvideCompositeDisposableFactory.create(liveFragmentModuleParam));
        this.provideViewProvider = DoubleCheck.provider(LiveFragmentModule_ProvideViewFactory.create(liveFragmentModuleParam));
        this.httpServiceManagerProvider = new HttpServiceManagerProvider(appComponentParam);
        // DoubleCheck memoizes the presenter, so repeated inject calls on the same component hand
        // out the same presenter instance.
        this.providePresenterProvider = DoubleCheck.provider(LiveFragmentModule_ProvidePresenterFactory.create(liveFragmentModuleParam, provideCompositeDisposableProvider, provideViewProvider, httpServiceManagerProvider));
    }

    @Override
    public void inject(LiveFragment fragment) {
        injectLiveFragment(fragment);
    }

    private LiveFragment injectLiveFragment(LiveFragment instance) {
        // The first get() here is what actually builds the presenter, and with it the disposable,
        // the view and the HttpServiceManager lookup, since every provider is lazy.
        AbstractMvpFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private LiveFragmentModule liveFragmentModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder liveFragmentModule(LiveFragmentModule liveFragmentModule) {
            this.liveFragmentModule = Preconditions.checkNotNull(liveFragmentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public LiveFragmentComponent build() {
            // build() throws IllegalStateException naming the missing class if either setter was
            // never called; the setters themselves already throw on a null argument.
            Preconditions.checkBuilderRequirement(liveFragmentModule, LiveFragmentModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerLiveFragmentComponent(liveFragmentModule, appComponent);
        }
    }

    private static class HttpServiceManagerProvider implements Provider<HttpServiceManager> {
        private final AppComponent appComponent;

        HttpServiceManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public HttpServiceManager get() {
            // A null from AppComponent.httpServiceManager() raises NullPointerException with this
            // message rather than reaching the presenter factory.
            return Preconditions.checkNotNull(appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

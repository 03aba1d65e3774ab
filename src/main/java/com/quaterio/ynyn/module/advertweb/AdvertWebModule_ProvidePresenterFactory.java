/*
 * Builds the AdvertWebPresenter by calling AdvertWebModule.providePresenter with a
 * CompositeDisposable, the view and an HttpServiceManager. The three dependencies are held as
 * Providers and resolved only when get() runs, not at construction, so the factory can be wired
 * before any of those instances exist. DaggerAdvertWebComponent creates it through create() and
 * wraps it in DoubleCheck, so get() normally runs once per component.
 */
package com.quaterio.ynyn.module.advertweb;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * 与 {@link AdvertWebModule} 配合提供的 PresenterFactory
 *
 */
public final class AdvertWebModule_ProvidePresenterFactory implements Factory<AdvertWebConstants.AdvertWebPresenter> {

    private final AdvertWebModule module;
    /**
     * Each provider is read once per get(). Whether it returns a shared or a new instance depends
     * on the provider passed in; the DoubleCheck-wrapped ones in DaggerAdvertWebComponent return
     * the same object every time.
     */
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<AdvertWebConstants.AdvertWebView> viewProvider;
    private final Provider<HttpServiceManager> httpServiceManagerProvider;

    public AdvertWebModule_ProvidePresenterFactory(AdvertWebModule module,
                                                   Provider<CompositeDisposable> compositeDisposableProvider,
                                                   Provider<AdvertWebConstants.AdvertWebView> viewProvider,
                                                   Provider<HttpServiceManager> httpServiceManagerProvider) {
        this.module = module;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.viewProvider = viewProvider;
        this.httpServiceManagerProvider = httpServiceManagerProvider;
    }

    @Override
    public AdvertWebConstants.AdvertWebPresenter get() {
        // The argument order must match providePresenter: disposable, then view, then HTTP
        // manager.
        return providePresenter(module, compositeDisposableProvider.get(), viewProvider.get(), httpServiceManagerProvider.get());
    }

    public static AdvertWebModule_ProvidePresenterFactory create(AdvertWebModule module,
                                                                 Provider<CompositeDisposable> compositeDisposableProvider,
                                                                 Provider<AdvertWebConstants.AdvertWebView> viewProvider,
                                                                 Provider<HttpServiceManager> httpServiceManagerProvider) {
        return new AdvertWebModule_ProvidePresenterFactory(module, compositeDisposableProvider, viewProvider, httpServiceManagerProvider);
    }

    public static AdvertWebConstants.AdvertWebPresenter providePresenter(AdvertWebModule instance,
                                                                   CompositeDisposable compositeDisposable,
                                                                   AdvertWebConstants.AdvertWebView advertWebView,
                                                                   HttpServiceManager httpServiceManager) {
        // If the module returns a null presenter, this throws NullPointerException with the
        // message instead of passing null to the activity.
        return Preconditions.checkNotNull(instance.providePresenter(compositeDisposable, advertWebView, httpServiceManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}

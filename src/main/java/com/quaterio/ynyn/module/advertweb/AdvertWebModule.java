/*
 * Supplies the advert web screen's view, presenter and CompositeDisposable, each cached once per
 * ActivityScope component. The presenter is built from the other two plus the app-wide
 * HttpServiceManager.
 */
package com.quaterio.ynyn.module.advertweb;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@dagger.Module
public class AdvertWebModule {

    private AdvertWebConstants.AdvertWebView mAdvertWebView;

    /**
     * Package-private, so only code in this package can create the module. The view passed here is
     * what provideActivity hands out.
     */
    AdvertWebModule(AdvertWebConstants.AdvertWebView advertWebView) {
        this.mAdvertWebView = advertWebView;
    }

    @ActivityScope
    @Provides
    AdvertWebConstants.AdvertWebView provideActivity() {
        return mAdvertWebView;
    }

    @ActivityScope
    @Provides
    AdvertWebConstants.AdvertWebPresenter providePresenter(CompositeDisposable compositeDisposable, AdvertWebConstants.AdvertWebView view, HttpServiceManager httpServiceManager) {
        return new AdvertWebPresenter(compositeDisposable, view, httpServiceManager);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

}

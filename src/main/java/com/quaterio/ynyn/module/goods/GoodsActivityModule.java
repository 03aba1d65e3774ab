/*
 * Supplies the goods screen's bindings: the view given at construction, a CompositeDisposable, and
 * a GoodsPresenter built from both plus the app-wide HttpServiceManager.
 */
package com.quaterio.ynyn.module.goods;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class GoodsActivityModule {
    private GoodsActivityConstants.MvpView view;

    /**
     * The constructor is package-private, so only code in this package can create the module;
     * provideActivity returns the stored view unchanged.
     */
    GoodsActivityModule(GoodsActivityConstants.MvpView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GoodsActivityConstants.MvpView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    GoodsActivityConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, GoodsActivityConstants.MvpView view, HttpServiceManager httpServiceManager) {
        return new GoodsPresenter(compositeDisposable, view, httpServiceManager);
    }


    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}

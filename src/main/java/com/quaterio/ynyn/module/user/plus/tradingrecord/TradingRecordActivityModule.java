/*
 * Supplies the screen's view, presenter and disposable container to the component, all
 * activity-scoped. The view passed to the constructor is returned as is. The presenter is built
 * from that view, the disposable container and the HTTP service manager.
 */
package com.quaterio.ynyn.module.user.plus.tradingrecord;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class TradingRecordActivityModule {
    private TradingRecordActivityConstants.MvpView view;

    TradingRecordActivityModule(TradingRecordActivityConstants.MvpView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TradingRecordActivityConstants.MvpView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    TradingRecordActivityConstants.MvpPresenter providePresenter(
            CompositeDisposable compositeDisposable,
            TradingRecordActivityConstants.MvpView view,
            HttpServiceManager httpServiceManager) {
        return new TradingRecordPresenter(compositeDisposable, view, httpServiceManager);
    }


    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        // Each call builds a new container. Sharing one container with the presenter depends on
        // the component caching this result.
        return new CompositeDisposable();
    }
}

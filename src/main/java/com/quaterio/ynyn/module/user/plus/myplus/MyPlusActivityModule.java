/*
 * Supplies the object graph for the pay-plus screen. The view given at construction is handed back
 * as the MvpView, and a MyPlusPresenter is built from that view, a CompositeDisposable and an
 * HttpServiceManager. Each binding is activity-scoped, so one component shares a single instance
 * of each.
 */
package com.quaterio.ynyn.module.user.plus.myplus;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class MyPlusActivityModule {
    private MyPlusActivityConstants.MvpView view;

    /**
     * Package-private, so only code in this package can create the module and fix the view it
     * returns.
     */
    MyPlusActivityModule(MyPlusActivityConstants.MvpView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyPlusActivityConstants.MvpView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    MyPlusActivityConstants.MvpPresenter providePresenter(CompositeDisposable disposable, MyPlusActivityConstants.MvpView view,
                                                          HttpServiceManager httpServiceManager) {
        return new MyPlusPresenter(disposable, view, httpServiceManager);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}

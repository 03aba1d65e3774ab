/*
 * Supplies the fans list screen's graph: the view given to the constructor, a fresh
 * CompositeDisposable, and a FansListPresenter made from both plus an HttpServiceManager bound
 * elsewhere in the component. Each binding is activity-scoped, so one component shares one
 * presenter, one view and one disposable container.
 */
package com.quaterio.ynyn.module.message.fansList;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class FansListActivityModule {
    private FansListActivityConstants.MvpView view;

    FansListActivityModule(FansListActivityConstants.MvpView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FansListActivityConstants.MvpView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    FansListActivityConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, FansListActivityConstants.MvpView view, HttpServiceManager serviceManager) {
        return new FansListPresenter(compositeDisposable, view, serviceManager);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}

/*
 * Dagger module that holds the view given to its constructor and supplies it, a new
 * CompositeDisposable and a MyPursePresenter built from both plus HttpServiceManager; each binding
 * is activity-scoped, so one component keeps one of each.
 */
package com.quaterio.ynyn.module.user.purse;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class MyPurseActivityModule {
    private MyPurseActivityConstants.MvpView view;

    /**
     * Package-private, so only code in this package can build the module.
     */
    MyPurseActivityModule(MyPurseActivityConstants.MvpView view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    MyPurseActivityConstants.MvpView provideActivity(){
        return view;
    }
    @ActivityScope
    @Provides
    MyPurseActivityConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, MyPurseActivityConstants.MvpView view, HttpServiceManager serviceManager){
        return new MyPursePresenter(compositeDisposable, view, serviceManager);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable(){
        return new CompositeDisposable();
    }
}

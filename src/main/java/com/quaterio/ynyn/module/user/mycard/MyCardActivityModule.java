/*
 * Supplies the card screen's objects: the view given to the constructor, a new
 * CompositeDisposable, and a MyCardPresenter built from those two plus HttpServiceManager. The
 * component caches each of them per component instance. The constructor is package-private, so
 * only code in this package can create the module.
 */
package com.quaterio.ynyn.module.user.mycard;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class MyCardActivityModule {
    /**
     * Returned by provideActivity, and must be non-null because its factory rejects null.
     */
    private MyCardActivityConstants.MvpView view;

    MyCardActivityModule(MyCardActivityConstants.MvpView view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    MyCardActivityConstants.MvpView provideActivity(){
        return view;
    }
    @ActivityScope
    @Provides
    MyCardActivityConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, MyCardActivityConstants.MvpView view, HttpServiceManager serviceManager){
        return new MyCardPresenter(compositeDisposable, view, serviceManager);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable(){
        return new CompositeDisposable();
    }
}

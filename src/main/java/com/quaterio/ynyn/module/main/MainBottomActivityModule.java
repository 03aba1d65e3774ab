/*
 * Supplies the main bottom screen's graph: the view passed to the constructor, a
 * CompositeDisposable, and a MainBottomPresenter built from both plus an HttpServiceManager. This
 * module does not provide the HttpServiceManager, so it must be bound elsewhere in the component.
 * All three bindings here are activity-scoped.
 */
package com.quaterio.ynyn.module.main;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class MainBottomActivityModule {
    private MainBottomActivityConstants.MvpView view;

    /**
     * Package-private, so the module can only be built from inside this package.
     */
    MainBottomActivityModule(MainBottomActivityConstants.MvpView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainBottomActivityConstants.MvpView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    MainBottomActivityConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, MainBottomActivityConstants.MvpView view, HttpServiceManager serviceManager) {
        return new MainBottomPresenter(compositeDisposable, view, serviceManager);
    }

    /**
     * Scoped, so the presenter built from this module gets one CompositeDisposable per component.
     */
    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}

/*
 * Supplies the player screen's view, presenter and CompositeDisposable to PlayerActivityComponent,
 * all in activity scope, so one component keeps a single instance of each. The presenter receives
 * the same view object passed to the constructor, together with the disposable and an
 * HttpServiceManager from the component's dependencies.
 */
package com.quaterio.ynyn.module.player;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class PlayerActivityModule {


    private PlayerActivityConstants.MvpView view;

    PlayerActivityModule(PlayerActivityConstants.MvpView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PlayerActivityConstants.MvpView provideActivity() {
        return view;
    }


    @ActivityScope
    @Provides
    PlayerActivityConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, PlayerActivityConstants.MvpView view, HttpServiceManager manager) {
        return new PlayerPresenter(compositeDisposable, view, manager);
    }


    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

}

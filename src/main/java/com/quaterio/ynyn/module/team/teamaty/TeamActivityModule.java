/*
 * Supplies the team screen's view, a CompositeDisposable and a TeamPresenter built from them to
 * the Dagger graph. All three are marked ActivityScope, and the component caches each one, so a
 * component gives out one of each.
 */
package com.quaterio.ynyn.module.team.teamaty;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class TeamActivityModule {
    private TeamActivityConstants.MvpView view;

    /**
     * The view is stored as given and returned unchanged by provideActivity.
     */
    TeamActivityModule(TeamActivityConstants.MvpView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TeamActivityConstants.MvpView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    TeamActivityConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, TeamActivityConstants.MvpView view, HttpServiceManager serviceManager) {
        // Dagger passes in the same cached disposable and view that the component hands out
        // elsewhere.
        return new TeamPresenter(compositeDisposable, view, serviceManager);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}

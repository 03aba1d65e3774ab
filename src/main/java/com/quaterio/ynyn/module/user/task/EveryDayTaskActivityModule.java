/*
 * Dagger module that holds the activity's view and supplies three bindings: the view itself, a
 * CompositeDisposable, and an EveryDayTaskPresenter built from both plus the app-wide
 * HttpServiceManager.
 */
package com.quaterio.ynyn.module.user.task;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.module.user.task.EveryDayTaskActivityConstants.MvpPresenter;
import com.quaterio.ynyn.module.user.task.EveryDayTaskActivityConstants.MvpView;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class EveryDayTaskActivityModule {

    private MvpView view;

    /**
     * Package-private, so only code in this package can create the module; the view passed here is
     * what provideActivity returns.
     */
    EveryDayTaskActivityModule(MvpView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MvpView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    MvpPresenter providePresenter(CompositeDisposable disposable, MvpView view, HttpServiceManager httpServiceManager) {
        return new EveryDayTaskPresenter(disposable, view, httpServiceManager);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }


}

/*
 * Provides this screen's MVP pieces to the Dagger component: the activity passed to the
 * constructor as the view, a CompositeDisposable, and a PlusPrivilegePresenter built from both
 * plus the app's HttpServiceManager. All three are activity scoped, so within one component the
 * presenter shares the same view and disposable instances as any other consumer.
 */
package com.quaterio.ynyn.module.user.plus.plusprivilege;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class PlusPrivilegeActivityModule {


    private PlusPrivilegeActivityConstants.MvpView view;


    PlusPrivilegeActivityModule(PlusPrivilegeActivityConstants.MvpView view) {

        this.view = view;
    }

    @ActivityScope
    @Provides
    PlusPrivilegeActivityConstants.MvpView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    PlusPrivilegeActivityConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, PlusPrivilegeActivityConstants.MvpView view, HttpServiceManager httpServiceManager) {

        return new PlusPrivilegePresenter(compositeDisposable, view, httpServiceManager);

    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {

        return new CompositeDisposable();
    }

}

/*
 * Supplies the passport screen's Dagger bindings: the view given at construction, a presenter
 * built from that view, and a new CompositeDisposable. The presenter also needs an
 * HttpServiceManager, which this module does not provide.
 */
package com.quaterio.ynyn.module.authentication.passport;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class PassPortActivityModule {
    /**
     * Set once by the constructor; provideActivity returns this same object.
     */
    private PassPortActivityConstants.MvpView view;

    PassPortActivityModule(PassPortActivityConstants.MvpView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PassPortActivityConstants.MvpView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    PassPortActivityConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, PassPortActivityConstants.MvpView view, HttpServiceManager serviceManager) {
        return new PassPortPresenter(compositeDisposable, view, serviceManager);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}

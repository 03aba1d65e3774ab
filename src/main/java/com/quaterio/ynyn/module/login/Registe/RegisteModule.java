/*
 * Supplies the registration screen's view, its presenter and a CompositeDisposable, each as an
 * ActivityScope binding so one component hands out one of each; HttpServiceManager must come from
 * elsewhere in the graph.
 */
package com.quaterio.ynyn.module.login.Registe;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class RegisteModule {
    private RegisteConstants.RegisteView view;

    /**
     * Package-private, so the module can only be built inside this package, with the view it will
     * later hand out.
     */
    RegisteModule(RegisteConstants.RegisteView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegisteConstants.RegisteView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    RegisteConstants.RegistePresenter providePresenter(CompositeDisposable compositeDisposable, RegisteConstants.RegisteView view, HttpServiceManager serviceManager) {
        return new RegistePresenter(compositeDisposable, view, serviceManager);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}

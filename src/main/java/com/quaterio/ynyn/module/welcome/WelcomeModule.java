/*
 * Builds the welcome screen's Dagger bindings around a view handed in at construction. The
 * presenter is made from that view, a CompositeDisposable and the HttpServiceManager from the
 * parent component, and all three provider methods are activity-scoped.
 */
package com.quaterio.ynyn.module.welcome;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class WelcomeModule {
    private WelcomeConstants.WelcomeView view;

    WelcomeModule(WelcomeConstants.WelcomeView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WelcomeConstants.WelcomeView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    WelcomeConstants.WelcomePresenter providePresenter(CompositeDisposable compositeDisposable, WelcomeConstants.WelcomeView view, HttpServiceManager serviceManager) {
        // The view argument is the one returned by provideActivity, so it is the object passed to
        // the constructor.
        return new WelcomePresenter(compositeDisposable, view, serviceManager);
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

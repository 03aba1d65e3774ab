/*
 * Supplies the identity card screen's view, a CompositeDisposable, and an IdentityCardPresenter
 * built from those plus the HttpServiceManager. The view comes in through the package-private
 * constructor, so one module is made per activity. All three bindings are marked @ActivityScope,
 * so a component keeps one of each for its lifetime.
 */
package com.quaterio.ynyn.module.authentication.identitycard;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class IdentityCardActivityModule {
    private IdentityCardActivityConstants.MvpView view;

    IdentityCardActivityModule(IdentityCardActivityConstants.MvpView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    IdentityCardActivityConstants.MvpView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    IdentityCardActivityConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, IdentityCardActivityConstants.MvpView view, HttpServiceManager serviceManager) {
        return new IdentityCardPresenter(compositeDisposable, view, serviceManager);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}

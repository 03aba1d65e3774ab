/*
 * Supplies the objects the author page's component wires together. The view is fixed when the
 * module is built, and the presenter is made from it, HttpServiceManager and the disposable.
 */
package com.quaterio.ynyn.module.home.author.authorInfo;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Provides the author page as the view, plus one presenter and one CompositeDisposable per
 * activity scope.
 */
@Module
public class AuthorInfoActivityModule {
    private AuthorInfoActivityConstants.MvpView view;

    /**
     * The constructor is package-private, so only code in this package can create the module. The
     * view given here is what provideActivity returns every time.
     */
    AuthorInfoActivityModule(AuthorInfoActivityConstants.MvpView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AuthorInfoActivityConstants.MvpView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    AuthorInfoActivityConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, AuthorInfoActivityConstants.MvpView view, HttpServiceManager serviceManager) {
        return new AuthorInfoPresenter(compositeDisposable, view, serviceManager);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        // Each call makes a new CompositeDisposable. The scope keeps it to one per component.
        return new CompositeDisposable();
    }
}

/*
 * Dagger module for the fragment-scoped bindings: the view given to its constructor, a new
 * CompositeDisposable, and an AuthVideoPresenter built from those two plus the app's
 * HttpServiceManager. With FragmentScope, each binding is created at most once per component.
 */
package com.quaterio.ynyn.module.home.author.authvideo;

import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class AuthVideoFragmentModule {

    private AuthVideoFragmentConstants.MvpView view;

    /**
     * The view stored here is the value provideView returns and the presenter receives.
     */
    AuthVideoFragmentModule(AuthVideoFragmentConstants.MvpView view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AuthVideoFragmentConstants.MvpView provideView() {
        return view;
    }

    @FragmentScope
    @Provides
    AuthVideoFragmentConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, AuthVideoFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
        return new AuthVideoPresenter(compositeDisposable,view,httpServiceManager);
    }

    @FragmentScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}

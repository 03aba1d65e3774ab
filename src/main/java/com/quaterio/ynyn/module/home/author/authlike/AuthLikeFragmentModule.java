/*
 * Dagger module for the liked-videos screen. It holds the fragment as the view and builds, once
 * per component, a CompositeDisposable and an AuthLikePresenter wired to that view and to
 * HttpServiceManager.
 */
package com.quaterio.ynyn.module.home.author.authlike;

import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class AuthLikeFragmentModule {
    private AuthLikeFragmentConstants.MvpView view;

    AuthLikeFragmentModule(AuthLikeFragmentConstants.MvpView view) {
        this.view = view;
    }

    /**
     * With FragmentScope, each of these provisions returns one instance for the life of the
     * component.
     */
    @FragmentScope
    @Provides
    AuthLikeFragmentConstants.MvpView provideView() {
        return view;
    }

    /**
     * The presenter gets the scoped CompositeDisposable, so its subscriptions are collected in one
     * place for this fragment.
     */
    @FragmentScope
    @Provides
    AuthLikeFragmentConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, AuthLikeFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
        return new AuthLikePresenter(compositeDisposable, view, httpServiceManager);
    }

    @FragmentScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}

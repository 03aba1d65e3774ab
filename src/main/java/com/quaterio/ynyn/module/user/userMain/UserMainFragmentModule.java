/*
 * Dagger module that hands the fragment's view to the graph and builds the presenter from that
 * view, a new CompositeDisposable and the HttpServiceManager; all three bindings are
 * fragment-scoped.
 */
package com.quaterio.ynyn.module.user.userMain;

import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class UserMainFragmentModule {
    private UserMainFragmentConstants.MvpView view;

    /**
     * The view must be passed in when the module is built, because provideView only returns this
     * stored reference.
     */
    UserMainFragmentModule(UserMainFragmentConstants.MvpView view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    UserMainFragmentConstants.MvpView provideView() {
        return view;
    }

    @FragmentScope
    @Provides
    UserMainFragmentConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, UserMainFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
        return new UserMainPresenter(compositeDisposable, view, httpServiceManager);
    }

    @FragmentScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

}

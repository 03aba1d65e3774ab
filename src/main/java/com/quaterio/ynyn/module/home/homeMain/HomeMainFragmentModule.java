/*
 * Dagger module for the home main fragment scope: it hands out the view given to its constructor,
 * a new CompositeDisposable, and a HomeMainPresenter built from those two plus the
 * HttpServiceManager supplied by the enclosing graph.
 */
package com.quaterio.ynyn.module.home.homeMain;

import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module()
public class HomeMainFragmentModule {
    private HomeMainFragmentConstants.MvpView view;

    /**
     * Package-private, so the module has to be created inside this package and given the live
     * view.
     */
    HomeMainFragmentModule(HomeMainFragmentConstants.MvpView view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    HomeMainFragmentConstants.MvpView provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    HomeMainFragmentConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, HomeMainFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
        return new HomeMainPresenter(compositeDisposable, view, httpServiceManager);
    }

    @FragmentScope
    @Provides
    CompositeDisposable provideCompositeDisposable(){
        return new CompositeDisposable();
    }

}

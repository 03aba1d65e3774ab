/*
 * Provides the life page's Dagger bindings from the view given to the constructor: that view, a
 * LifePresenter wired to it and to HttpServiceManager, and a CompositeDisposable. Each binding is
 * fragment-scoped, so one component reuses a single presenter and a single disposable container.
 */
package com.quaterio.ynyn.module.life;

import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class LifeFragmentModule {
    private LifeFragmentConstants.MvpView view;

    LifeFragmentModule(LifeFragmentConstants.MvpView view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LifeFragmentConstants.MvpView provideView() {
        return view;
    }

    @FragmentScope
    @Provides
    LifeFragmentConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, LifeFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
        return new LifePresenter(compositeDisposable, view, httpServiceManager);
    }

    @FragmentScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}

/*
 * Supplies the hot-video screen's Dagger bindings from the view passed to the constructor: that
 * view, a HotVideoPresenter wired to it, and the CompositeDisposable the presenter uses. Every
 * binding is fragment-scoped, so one component reuses a single presenter and a single disposable
 * container.
 */
package com.quaterio.ynyn.module.hot.HotVideo;

import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class HotVideoFragmentModule {
    private HotVideoFragmentConstants.MvpView view;

    HotVideoFragmentModule(HotVideoFragmentConstants.MvpView view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    HotVideoFragmentConstants.MvpView provideView() {
        return view;
    }

    @FragmentScope
    @Provides
    HotVideoFragmentConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, HotVideoFragmentConstants.MvpView view, HttpServiceManager serviceManager) {
        // The view argument comes from provideView, so the presenter talks to the same object this
        // module was built with.
        return new HotVideoPresenter(compositeDisposable, view, serviceManager);
    }

    /**
     * Scoped, so the presenter built from this module gets one CompositeDisposable per component.
     */
    @FragmentScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}

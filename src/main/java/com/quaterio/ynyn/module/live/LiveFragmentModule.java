/*
 * Binds the live tab's view, presenter and CompositeDisposable for LiveFragmentComponent. The view
 * comes from the constructor, and the presenter is built from the other two plus the
 * HttpServiceManager that AppComponent supplies.
 */
package com.quaterio.ynyn.module.live;

import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class LiveFragmentModule {
    /**
     * Set once, when the fragment builds its component; provideView returns it unchanged.
     */
    private LiveFragmentConstants.MvpView view;

    LiveFragmentModule(LiveFragmentConstants.MvpView view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveFragmentConstants.MvpView provideView() {
        return view;
    }

    @FragmentScope
    @Provides
    LiveFragmentConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, LiveFragmentConstants.MvpView view, HttpServiceManager serviceManager) {
        return new LivePresenter(compositeDisposable, view, serviceManager);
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

/*
 * Provides the finished-event page's Dagger bindings: the view given to the constructor, an
 * ActiveFinishPresenter built around it, and a CompositeDisposable for that presenter. All three
 * are fragment-scoped, so one component reuses a single presenter.
 */
package com.quaterio.ynyn.module.hot.finish;

import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class ActiveFinishFragmentModule {
    private ActiveFinishFragmentConstants.MvpView view;

    ActiveFinishFragmentModule(ActiveFinishFragmentConstants.MvpView view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ActiveFinishFragmentConstants.MvpView provideView() {
        return view;
    }

    @FragmentScope
    @Provides
    ActiveFinishFragmentConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, ActiveFinishFragmentConstants.MvpView view, HttpServiceManager serviceManager) {
        // HttpServiceManager is not provided here, so the component's AppComponent dependency must
        // supply it.
        return new ActiveFinishPresenter(compositeDisposable, view, serviceManager);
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

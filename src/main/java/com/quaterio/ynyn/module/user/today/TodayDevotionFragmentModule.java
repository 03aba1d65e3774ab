/*
 * Dagger module for the contribution tab. It returns the fragment it was built with as the view,
 * and builds the presenter from a CompositeDisposable, that view and the HttpServiceManager.
 * Because the bindings are scoped, each one exists once per component instance.
 */
package com.quaterio.ynyn.module.user.today;

import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class TodayDevotionFragmentModule {

    /**
     * The fragment itself, returned as the view binding.
     */
    private TodayDevotionFragmentConstants.MvpView view;

    /**
     * Package-private, so only code in this package, such as TodayDevotionFragment, can build the
     * module.
     */
    TodayDevotionFragmentModule(TodayDevotionFragmentConstants.MvpView view) {
        this.view = view;
    }

    @Provides
    @FragmentScope
    TodayDevotionFragmentConstants.MvpView provideView() {
        return view;
    }

    @Provides
    @FragmentScope
    TodayDevotionFragmentConstants.MvpPresenter providePresenter(CompositeDisposable mCompositeDisposable, TodayDevotionFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
        return new TodayDevotionPresenter(mCompositeDisposable, view, httpServiceManager);
    }

    /**
     * Scoped, so one CompositeDisposable per component, shared with the presenter built from it.
     */
    @Provides
    @FragmentScope
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

}

/*
 * Supplies the menu fragment's MVP pieces: the view given to the constructor, a
 * CompositeDisposable, and a RightMenuFragmentPresenter built from those plus the app's
 * HttpServiceManager. All three are fragment-scoped, so one component shares a single instance of
 * each.
 */
package com.quaterio.ynyn.module.user.menu;

import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@dagger.Module
 public class RightMenuFragmentFragmentModule {
    private RightMenuFragmentFragmentConstants.MvpView view;

    RightMenuFragmentFragmentModule(RightMenuFragmentFragmentConstants.MvpView view) {
        this.view = view;
    }
    @FragmentScope
    @Provides
    RightMenuFragmentFragmentConstants.MvpView provideView() {
        return this.view;
    }
    
    
    /**
     * Receives the same scoped view and CompositeDisposable that this module's other methods
     * supply.
     */
    @FragmentScope
    @Provides
	RightMenuFragmentFragmentConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, RightMenuFragmentFragmentConstants.MvpView view,HttpServiceManager httpServiceManager) {
        return new RightMenuFragmentPresenter(compositeDisposable, view,httpServiceManager);
    }
    
    @FragmentScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
    
    
}

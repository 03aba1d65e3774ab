/*
 * Dagger module for the subject page: keeps the view the fragment passes in and provides it, a new
 * CompositeDisposable, and a SubjectPresenter built from those two and the HTTP service manager.
 */
package com.quaterio.ynyn.module.home.subject;

import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 关注 Module
 */
@dagger.Module
public class SubjectFragmentModule {

    private SubjectFragmentConstants.MvpView view;

    SubjectFragmentModule(SubjectFragmentConstants.MvpView view) {
        this.view = view;
    }

    @Provides
    @FragmentScope
    SubjectFragmentConstants.MvpView provideView() {
        return view;
    }

    /**
     * The fragment scope gives one presenter per component, sharing the single disposable
     * container that the component also hands out.
     */
    @Provides
    @FragmentScope
    SubjectFragmentConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, SubjectFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
        return new SubjectPresenter(compositeDisposable, view, httpServiceManager);
    }

    @Provides
    @FragmentScope
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}

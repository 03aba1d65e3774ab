/*
 * Supplies the my-like fragment's view, presenter and disposable container. Each is scoped with
 * FragmentScope, so one instance is shared within a component. The view is the object passed to
 * the constructor, and the presenter is a MyLikePresenter built from the other two plus the
 * app-level HttpServiceManager.
 */
package com.quaterio.ynyn.module.user.mylike;

import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class MyLikeFragmentModule {

    private MyLikeFragmentConstants.MvpView view;

    MyLikeFragmentModule(MyLikeFragmentConstants.MvpView view) {
        this.view = view;
    }

    @Provides
    @FragmentScope
    MyLikeFragmentConstants.MvpView provideView() {
        return view;
    }

    @Provides
    @FragmentScope
    MyLikeFragmentConstants.MvpPresenter providePresenter(CompositeDisposable mCompositeDisposable, MyLikeFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
        return new MyLikePresenter(mCompositeDisposable, view, httpServiceManager);
    }

    @Provides
    @FragmentScope
    CompositeDisposable provideCompositeDisposable() {
        // A new container for each component instance, so each fragment's subscriptions stay
        // apart.
        return new CompositeDisposable();
    }

}

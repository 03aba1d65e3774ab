/*
 * Supplies the video list screen's dependencies to Dagger within the fragment scope. It provides
 * the view passed to the constructor, a CompositeDisposable, and a VideoPresenter. The presenter
 * is built from those two plus the HttpServiceManager and BaseAppDatabase that the graph supplies.
 */
package com.quaterio.ynyn.module.home.video;

import com.quaterio.ynyn.db.BaseAppDatabase;
import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 视频列表 Module
 */
@dagger.Module
public class VideoFragmentModule {

    private VideoFragmentConstants.MvpView view;

    /**
     * The module must be built with the fragment's view before the graph is created, because
     * provideView only hands this stored reference back.
     */
    VideoFragmentModule(VideoFragmentConstants.MvpView view) {
        this.view = view;
    }

    @Provides
    @FragmentScope
    VideoFragmentConstants.MvpView provideView() {
        return view;
    }

    @Provides
    @FragmentScope
    VideoFragmentConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, VideoFragmentConstants.MvpView view, HttpServiceManager httpServiceManager, BaseAppDatabase baseAppDatabase) {
        return new VideoPresenter(compositeDisposable, view, httpServiceManager, baseAppDatabase);
    }


    @Provides
    @FragmentScope
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

}

/*
 * Live tab presenter built by LiveFragmentModule; its constructor passes the CompositeDisposable
 * and the view to the AbstractPresenterImpl constructor.
 */
package com.quaterio.ynyn.module.live;

import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter of the live tab; it only owns the tab's subscriptions.
 */
public class LivePresenter extends AbstractPresenterImpl<LiveFragmentConstants.MvpView>
        implements LiveFragmentConstants.MvpPresenter {

    public LivePresenter(CompositeDisposable compositeDisposable, LiveFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
        super(compositeDisposable, view);
    }
}

/*
 * Presenter for the fans/following screen. It starts no requests of its own and only hands the
 * disposable container and the view to the shared base presenter.
 */
package com.quaterio.ynyn.module.FansAttention.FansOrAttention;

import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter of the fans/following screen; the lists are loaded by its fragments.
 */
public class FansOrAttentionPresenter extends AbstractPresenterImpl<FansOrAttentionConstants.FansOrAttentionView> implements FansOrAttentionConstants.FansOrAttentionPresenter {

    public FansOrAttentionPresenter(CompositeDisposable mCompositeDisposable, FansOrAttentionConstants.FansOrAttentionView view, HttpServiceManager httpServiceManager) {
        super(mCompositeDisposable, view);
    }
}

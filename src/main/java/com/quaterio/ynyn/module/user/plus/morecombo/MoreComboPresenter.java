/*
 * Presenter for MoreComboActivityConstants that passes the disposable and view up to
 * AbstractPresenterImpl and declares no requests or state of its own.
 */
package com.quaterio.ynyn.module.user.plus.morecombo;

import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;

public class MoreComboPresenter extends AbstractPresenterImpl<MoreComboActivityConstants.MvpView> implements MoreComboActivityConstants.MvpPresenter {
    public MoreComboPresenter(CompositeDisposable disposable, MoreComboActivityConstants.MvpView view, HttpServiceManager httpServiceManager) {
        super(disposable, view);
    }
}

/*
 * Presenter for the pay-plus screen. It passes the disposable container and the view to
 * AbstractPresenterImpl and declares no behavior of its own.
 */
package com.quaterio.ynyn.module.user.plus.myplus;

import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;

public class MyPlusPresenter extends AbstractPresenterImpl<MyPlusActivityConstants.MvpView> implements MyPlusActivityConstants.MvpPresenter {
    public MyPlusPresenter(CompositeDisposable disposable, MyPlusActivityConstants.MvpView view, HttpServiceManager httpServiceManager) {
        super(disposable, view);
    }
}

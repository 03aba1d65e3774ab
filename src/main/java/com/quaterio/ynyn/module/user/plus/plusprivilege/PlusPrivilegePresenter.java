/*
 * Presenter for the membership screen. It passes the disposable container and the view to
 * AbstractPresenterImpl and adds no behaviour of its own. The HttpServiceManager argument is not
 * kept by this class.
 */
package com.quaterio.ynyn.module.user.plus.plusprivilege;

import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;

public class PlusPrivilegePresenter extends AbstractPresenterImpl<PlusPrivilegeActivityConstants.MvpView> implements PlusPrivilegeActivityConstants.MvpPresenter {


    public PlusPrivilegePresenter(CompositeDisposable compositeDisposable, PlusPrivilegeActivityConstants.MvpView view, HttpServiceManager httpServiceManager) {
        super(compositeDisposable, view);
    }
}

/*
 * Registers an account and fetches a user profile through the AppPresent singleton, reporting both
 * to a RegisterView. Each request's Disposable is registered in onBegin with bindRxLifeCycle, and
 * release disposes them after dropping the view. A failure of either call passes the server
 * message to onError.
 */
package com.quaterio.ynyn.http.impl;

import com.quaterio.ynyn.bean.RegisterBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.http.iview.RegisterView;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.utils.RxLifeCycleManager;

import io.reactivex.disposables.Disposable;

/**
 * Registration through AppPresent, in the form of LoginPwdPresentImpl: the server answers the new
 * account's login token, which goes to the view as the login result.
 */
public class RegisterPresentImpl implements RxLifeCycleManager {
    private RegisterView registerView;

    public RegisterPresentImpl(RegisterView registerView) {
        this.registerView = registerView;
    }

    public void register(RegisterBean bean) {
        AppPresent.getInstance().register(bean).subscribe(new SimpleOb<String>() {
            @Override
            public void onBegin(Disposable disposable) {
                bindRxLifeCycle(disposable);
            }

            @Override
            public void onData(String token) {
                // registerResult is called before loginCodeResult, so the view sees the
                // registration finish before it receives the token.
                registerView.registerResult();
                registerView.loginCodeResult(token);
            }

            @Override
            public void onError(ErrorResult result) {
                registerView.onError(result.getMsg());
            }

            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * A separate request with no arguments; the UserBean it answers goes to the view unchanged.
     */
    public void getUserInfo() {
        AppPresent.getInstance().getUserInfo().subscribe(new SimpleOb<UserBean>() {
            @Override
            public void onBegin(Disposable disposable) {
                bindRxLifeCycle(disposable);
            }

            @Override
            public void onData(UserBean userBean) {
                registerView.getUserInfo(userBean);
            }

            @Override
            public void onError(ErrorResult result) {
                registerView.onError(result.getMsg());
            }

            @Override
            public void onEnd() {

            }
        });
    }

    public void release() {
        registerView = null;
        finishAllRxLifeCycle();
    }
}

/*
 * Submits a password reset through the AppPresent singleton and tells a ForgetView whether it
 * worked: success calls forgetPwd, and failure passes the server message to onError. The
 * Disposable from onBegin is registered with bindRxLifeCycle, so release can dispose the request
 * after clearing the view reference.
 */
package com.quaterio.ynyn.http.impl;

import com.quaterio.ynyn.bean.RegisterBean;
import com.quaterio.ynyn.http.iview.ForgetView;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.utils.RxLifeCycleManager;

import io.reactivex.disposables.Disposable;

/**
 * Sets a new password with the reset code, through AppPresent.
 */
public class ForgetPresentImpl implements RxLifeCycleManager {
    private ForgetView forgetView;

    public ForgetPresentImpl(ForgetView forgetView) {
        this.forgetView = forgetView;
    }

    public void forgetPwd(RegisterBean bean) {
        AppPresent.getInstance().forgetPwd(bean).subscribe(new SimpleOb<String>() {
            @Override
            public void onBegin(Disposable disposable) {
                bindRxLifeCycle(disposable);
            }

            @Override
            public void onData(String result) {
                // The String answered is not read; arrival of any value counts as a successful
                // reset.
                forgetView.forgetPwd();
            }

            @Override
            public void onError(ErrorResult result) {
                forgetView.onError(result.getMsg());
            }

            @Override
            public void onEnd() {

            }
        });
    }

    public void release() {
        forgetView = null;
        finishAllRxLifeCycle();
    }
}

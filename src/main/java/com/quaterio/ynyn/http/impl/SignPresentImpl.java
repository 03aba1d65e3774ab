/*
 * Submits a sign-in through AppPresent.addSign and reports the SignBean, or the error message, to
 * the SignView. The subscription is bound through bindRxLifeCycle. release finishes all bound
 * subscriptions before dropping the view.
 */
package com.quaterio.ynyn.http.impl;

import com.quaterio.ynyn.bean.SignBean;
import com.quaterio.ynyn.http.iview.SignView;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.utils.RxLifeCycleManager;

import io.reactivex.disposables.Disposable;

public class SignPresentImpl implements RxLifeCycleManager {
    private SignView signView;

    public SignPresentImpl(SignView signView) {
        this.signView = signView;
    }

    public void addSign(int isRepair) {
        AppPresent.getInstance().addSign(isRepair).subscribe(new SimpleOb<SignBean>() {
            @Override
            public void onBegin(Disposable disposable) {
                bindRxLifeCycle(disposable);
            }

            @Override
            public void onData(SignBean baseResult) {
                // The isRepair value captured from the call is returned together with the result,
                // so the view gets both at once.
                signView.addSign(baseResult, isRepair);
            }

            @Override
            public void onError(ErrorResult result) {
                // Failures reach the view only as the message from ErrorResult.
                signView.onError(result.getMsg());
            }

            @Override
            public void onEnd() {

            }
        });
    }

    public void release() {
        finishAllRxLifeCycle();
        signView = null;
    }
}

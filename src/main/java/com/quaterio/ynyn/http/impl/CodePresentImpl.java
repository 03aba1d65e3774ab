/*
 * Requests an SMS code through the AppPresent singleton and reports the outcome to a CodeView:
 * success calls codeResult, and failure passes the server message to onError. Each subscription's
 * Disposable is handed to bindRxLifeCycle in onBegin, so release can dispose it through
 * finishAllRxLifeCycle after dropping the view.
 */
package com.quaterio.ynyn.http.impl;

import com.quaterio.ynyn.http.iview.CodeView;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.utils.RxLifeCycleManager;

import io.reactivex.disposables.Disposable;

/**
 * Asks the server to send an SMS code again, through AppPresent.
 */
public class CodePresentImpl implements RxLifeCycleManager {
    private CodeView codeView;

    public CodePresentImpl(CodeView codeView) {
        this.codeView = codeView;
    }

    /**
     * The String answered by AppPresent is not read; only the fact that a value arrived reaches
     * the view.
     */
    public void getCode(String mobile, String internationalCode, String type) {
        AppPresent.getInstance().getCode(mobile, internationalCode, type).subscribe(new SimpleOb<String>() {
            @Override
            public void onBegin(Disposable disposable) {
                bindRxLifeCycle(disposable);
            }

            @Override
            public void onData(String result) {
                codeView.codeResult();
            }

            @Override
            public void onError(ErrorResult result) {
                codeView.onError(result.getMsg());
            }

            @Override
            public void onEnd() {

            }
        });
    }

    public void release() {
        codeView = null;
        finishAllRxLifeCycle();
    }
}

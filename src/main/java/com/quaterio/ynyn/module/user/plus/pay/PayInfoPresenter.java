/*
 * Presenter that runs the three payment calls through PlusApi and reports each outcome to the
 * view. Every call sends version "v1", a header from createHeader and a body built from a
 * parameter map, applies bindOb, and passes its Disposable to bindRxCycleLife as soon as it
 * starts. Each call reports success to its own view callback, and every failure goes to
 * onPayErrorResult. The Alipay path also loops back through the view, which turns the server's
 * order into the map that PayResult reads.
 */
package com.quaterio.ynyn.module.user.plus.pay;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.WxOrderBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.PlusApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.module.shop.PayResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class PayInfoPresenter extends AbstractPresenterImpl<PayInfoActivityConstants.MvpView> implements PayInfoActivityConstants.MvpPresenter {
    private PlusApi plusApi;

    public PayInfoPresenter(CompositeDisposable compositeDisposable, PayInfoActivityConstants.MvpView view, HttpServiceManager manager) {
        super(compositeDisposable, view);
        // The API client is fetched once here and reused by every request from this presenter.
        plusApi = manager.getPlusApi();
    }

    @Override
    public void getWxPayOrder(String itemId, String tmgId) {
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("tmgId", tmgId);
        plusApi.wxPayOrder("v1", createHeader(), createRequestBody(params))
                .compose(bindOb()).subscribe(new SimpleOb<WxOrderBean>() {

            @Override
            public void onBegin(Disposable d) {
                bindRxCycleLife(d);
            }

            @Override
            public void onData(WxOrderBean data) {
                mView.onWxPayOrder(data);
            }

            @Override
            public void onError(ErrorResult errorResult) {
                mView.onPayErrorResult(errorResult);
            }

            @Override
            public void onEnd() {

            }
        });
    }

    @Override
    public void getAliPayOrder() {
        // Unlike the other calls, this one takes its body parameters from the view rather than
        // from method arguments.
        Map<String, Object> params = mView.getAliPayParams();
        // The order response is handed to the view's convertPayRequest, the resulting map is
        // wrapped in a PayResult, and only PayResult.success reaches the subscriber as a Boolean.
        plusApi.aliPayOrder("v1", createHeader(), createRequestBody(params))
                .flatMap(mView::convertPayRequest)
                .map(PayResult::new)
                .map(PayResult::success)
                .compose(bindOb())
                .subscribe(new SimpleOb<Boolean>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(Boolean success) {
                        // A null Boolean is reported as a failure rather than being unboxed.
                        mView.onPayResult(success != null && success);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        mView.onPayErrorResult(errorResult);
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    @Override
    public void getVerifyOrder(String orderId, String payFlag) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("payFlag", payFlag);
        plusApi.verifyOrder("v1", createHeader(), createRequestBody(params))
                .compose(bindOb()).safeSubscribe(new SimpleOb<ResponseBody>() {

            @Override
            public void onBegin(Disposable d) {
                bindRxCycleLife(d);
            }

            @Override
            public void onData(ResponseBody data) {
                MyLog.e("getVerifyOrder", data.toString());
                mView.onVerifyOrder();
            }

            @Override
            public void onError(ErrorResult errorResult) {
                mView.onPayErrorResult(errorResult);
            }

            @Override
            public void onEnd() {

            }
        });
    }
}

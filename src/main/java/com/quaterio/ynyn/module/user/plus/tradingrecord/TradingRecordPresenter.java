/*
 * Runs the trading-record screen's three requests through RxJava and reports each outcome to the
 * view. Each chain passes through bindOb and registers its Disposable with bindRxCycleLife in
 * onBegin, tying it to the CompositeDisposable given at construction. Payment history and order
 * verification call PlusApi with version "v1" and a header from createHeader. The Ali chain
 * instead asks the view to turn the order string into a result map. Every failure goes to
 * onPayErrorResult, giving the view a single error path.
 */
package com.quaterio.ynyn.module.user.plus.tradingrecord;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.AliOrderBean;
import com.quaterio.ynyn.bean.TradingRecordBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.PlusApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.module.shop.PayResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class TradingRecordPresenter extends AbstractPresenterImpl<TradingRecordActivityConstants.MvpView> implements TradingRecordActivityConstants.MvpPresenter {
    private PlusApi plusApi;

    public TradingRecordPresenter(CompositeDisposable compositeDisposable, TradingRecordActivityConstants.MvpView mView, HttpServiceManager httpServiceManager) {
        super(compositeDisposable, mView);
        // The API is fetched once here and reused for every request.
        this.plusApi = httpServiceManager.getPlusApi();
    }

    @Override
    public void getPayHistory() {
        // Sends an empty parameter map, so the history request carries no filter or paging here.
        HashMap<String, Object> paramsMap = new HashMap<>();
        plusApi.payHistory("v1", createHeader(), paramsMap)
                .compose(bindOb())
                .safeSubscribe(new SimpleOb<List<TradingRecordBean>>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(List<TradingRecordBean> data) {
                        mView.onPayHistory(data);
                    }

                    @Override
                    public void onError(ErrorResult error) {
                        mView.onPayErrorResult(error);
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    @Override
    public void requestAliPay(AliOrderBean aliOrderBean) {
        // Takes the order string, lets the view's convertPayRequest produce a result map, wraps
        // the map in a PayResult and reduces it to a success flag.
        Observable.just(aliOrderBean)
                .map(AliOrderBean::getOrderInfo)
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
                    public void onData(Boolean data) {
                        // A null flag counts as failure.
                        mView.onPayResult(data != null && data);
                    }

                    @Override
                    public void onError(ErrorResult error) {
                        mView.onPayErrorResult(error);
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    @Override
    public void getVerifyOrder(String orderId, String payFlag) {
        Map<String, Object> paramsMap = new HashMap<>();
        // payFlag carries the pay category the activity stored; for example, "1" for a record
        // retried through the WeChat route.
        paramsMap.put("orderId", orderId);
        paramsMap.put("payFlag", payFlag);
        plusApi.verifyOrder("v1", createHeader(), createRequestBody(paramsMap))
                .compose(bindOb()).safeSubscribe(new SimpleOb<ResponseBody>() {
            @Override
            public void onBegin(Disposable d) {
                bindRxCycleLife(d);
            }

            @Override
            public void onData(ResponseBody data) {
                // The body's content is not checked, so any successful response is reported to the
                // view as verified.
                MyLog.e("getVerifyOrder", data.toString());
                mView.onVerifyOrder();
            }

            @Override
            public void onError(ErrorResult error) {
                mView.onPayErrorResult(error);
            }

            @Override
            public void onEnd() {

            }
        });
    }
}

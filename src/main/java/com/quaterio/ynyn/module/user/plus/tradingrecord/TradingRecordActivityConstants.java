/*
 * Pairs the view and presenter contracts for the trading-record screen. The presenter issues the
 * history, Ali-payment and verification requests, and it reports back through the view callbacks.
 * The view also supplies the payment conversion step.
 */
package com.quaterio.ynyn.module.user.plus.tradingrecord;

import com.quaterio.ynyn.bean.AliOrderBean;
import com.quaterio.ynyn.bean.TradingRecordBean;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface TradingRecordActivityConstants {
    interface MvpView extends AbstractContentView<String> {
        void onPayHistory(List<TradingRecordBean> tradingRecordBean);

        /**
         * The presenter wraps the returned map in a PayResult; this is called inside the
         * presenter's Rx chain.
         */
        Observable<Map<String, String>> convertPayRequest(String payRequest);

        void onPayResult(boolean paySuccess);

        void onPayErrorResult(ErrorResult errorResult);

        void onVerifyOrder();

    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {

        void getPayHistory();

        void requestAliPay(AliOrderBean orderBean);

        void getVerifyOrder(String orderId, String payFlag);
    }
}

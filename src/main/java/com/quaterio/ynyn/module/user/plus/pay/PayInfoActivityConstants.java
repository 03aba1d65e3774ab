/*
 * Contract between the payment screen's view and its presenter. The presenter starts the WeChat,
 * Alipay and verification requests. The view supplies the Alipay parameters, turns an Alipay order
 * into a payment result map and receives each outcome.
 */
package com.quaterio.ynyn.module.user.plus.pay;

import com.quaterio.ynyn.bean.AliOrderBean;
import com.quaterio.ynyn.bean.WxOrderBean;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

import io.reactivex.Observable;

import java.util.Map;

public interface PayInfoActivityConstants {

    interface MvpView extends AbstractContentView<String> {
        /**
         * The presenter calls this in the middle of its Alipay stream, so it must return an
         * Observable rather than a plain value.
         */
        Observable<Map<String, String>> convertPayRequest(AliOrderBean responseBody);

        Map<String, Object> getAliPayParams();

        void onWxPayOrder(WxOrderBean wxOrderBean);

        void onVerifyOrder();

        void onPayErrorResult(ErrorResult errorResult);

        void onPayResult(boolean success);
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        void getWxPayOrder(String itemId, String tmgId);

        void getVerifyOrder(String orderId, String payFlag);

        void getAliPayOrder();
    }
}

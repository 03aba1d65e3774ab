/*
 * Starts a WeChat app payment from an order bean. pay creates an API object for the order's app
 * id, and only if WeChat is installed registers that id, copies the order fields into a PayReq and
 * sends it; otherwise it shows a toast asking the user to install WeChat.
 */
package com.quaterio.ynyn.utils;

import android.content.Context;

import com.quaterio.ynyn.bean.WxOrderBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayUtil {
    /**
     * Replaced on each pay call; holds the most recently created API object.
     */
    static IWXAPI api;

    public static void pay(Context context, WxOrderBean mWxOrderBean) {
        api = WXAPIFactory.createWXAPI(context, mWxOrderBean.getAppid());
        if (api.isWXAppInstalled()) {
            api.registerApp(mWxOrderBean.getAppid());
            PayReq payReq = new PayReq();
            payReq.appId = mWxOrderBean.getAppid();
            payReq.partnerId = mWxOrderBean.getMch_id();
            payReq.prepayId = mWxOrderBean.getPrepay_id();
            payReq.packageValue = "Sign=WXPay";
            payReq.nonceStr = mWxOrderBean.getNonce_str();
            payReq.timeStamp =  mWxOrderBean.getTimeStamp();
            payReq.sign =  mWxOrderBean.getSign();
            api.sendReq(payReq);
        } else {
            MineToast.info("请您先安装微信客户端！");
        }
    }
}

/*
 * Declares Retrofit calls for member plans, payment history, order creation through Alipay and
 * WeChat Pay, and a WeChat order check, all under a {version} path prefix. POST calls carry a
 * RequestBody and GET calls take a QueryMap, each alongside the caller's header map.
 */
package com.quaterio.ynyn.http.api;

import com.quaterio.ynyn.bean.AliOrderBean;
import com.quaterio.ynyn.bean.PlusBean;
import com.quaterio.ynyn.bean.TradingRecordBean;
import com.quaterio.ynyn.bean.WxOrderBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface PlusApi {

    /**
     * 支付宝订单支付
     */
    @POST("{version}/payment/payment_ali_pay")
    Observable<AliOrderBean> aliPayOrder(@Path("version") String version,
                                         @HeaderMap() Map<String, String> header,
                                         @Body RequestBody params);


    /**
     * QueryMap values are sent through toString, so an Integer page number and the same number as
     * a String produce the same query; a null key or value makes Retrofit throw.
     */
    @GET("{version}/member/get_member_infos")
    Observable<List<PlusBean>> getPlusList(@Path("version") String version,
                                           @HeaderMap() Map<String, String> header,
                                           @QueryMap Map<String, Object> params);


    /**
     * Decodes directly into a list, so the body has to be a top-level array for the converter.
     */
    @GET("{version}/payment/history")
    Observable<List<TradingRecordBean> > payHistory(@Path("version") String version,
                                                    @HeaderMap() Map<String, String> header,
                                                    @QueryMap Map<String, Object> params);

    /**
     * 验证微信订单
     */
    @POST("{version}/payment/queryWeChatOrder")
    Observable<ResponseBody> verifyOrder(@Path("version") String version,
                                         @HeaderMap() Map<String, String> header,
                                         @Body RequestBody body);

    /**
     * 微信支付订单获取
     */
    @POST("{version}/payment/getWeChatprepayOrderId")
    Observable<WxOrderBean> wxPayOrder(@Path("version") String version,
                                       @HeaderMap() Map<String, String> header,
                                       @Body RequestBody params);
}

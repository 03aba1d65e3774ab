/*
 * Declares Retrofit GET calls for message lists and message state in which the caller supplies the
 * endpoint address through @Url instead of a path template. An absolute URL replaces the base URL
 * while a relative one is resolved against it, so any version prefix has to be part of that
 * string.
 */
package com.quaterio.ynyn.http.api;

import com.quaterio.ynyn.bean.MessageListBean;
import com.quaterio.ynyn.bean.MessageStutes;
import com.quaterio.ynyn.bean.MessageStutesBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface MessageApi {

    @GET
    Observable<MessageStutesBean> getMessageList(@Url String url,
                                                 @HeaderMap() Map<String, String> header,
                                                 @Query("sign_timestamp") String sign_timestamp,
                                                 @Query("sign_guid") String sign_guid,
                                                 @Query("sign") String sign);

    @GET
    Observable<MessageStutes> getMessageState(@Url String url,
                                              @HeaderMap() Map<String, String> header,
                                              @QueryMap Map<String, Object> params);

    /**
     * Identical in shape to getMsgPointList, but returns the unparsed body instead of decoding
     * into MessageListBean.
     */
    @GET
    Observable<ResponseBody> getMsgList(@Url String url,
                                        @HeaderMap() Map<String, String> header,
                                        @QueryMap Map<String, Object> params);

    @GET
    Observable<MessageListBean> getMsgPointList(@Url String url,
                                                @HeaderMap() Map<String, String> header,
                                                @QueryMap Map<String, Object> params);

    /**
     * 修改消息状态
     */
    @GET
    Observable<MessageStutesBean> setMessageList(@Url String url,
                                                 @HeaderMap() Map<String, String> header,
                                                 @QueryMap Map<String, Object> params);

}

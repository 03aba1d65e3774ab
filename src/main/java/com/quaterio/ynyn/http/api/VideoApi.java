/*
 * Declares Retrofit endpoints for user video lists, topic and activity videos, lottery results,
 * effective-view reporting, goods info and product view counters. Each path starts with {version}
 * from the first argument; every GET call takes a header map plus a QueryMap, and every POST call
 * takes a header map plus a RequestBody. Some of these endpoints are also declared in MarketApi or
 * UserApi, where the return types can differ.
 */
package com.quaterio.ynyn.http.api;

import com.quaterio.ynyn.bean.ActiveState;
import com.quaterio.ynyn.bean.GoodsContent;
import com.quaterio.ynyn.bean.ListData;
import com.quaterio.ynyn.bean.TopicVideo;
import com.quaterio.ynyn.bean.UserVideoListBean;
import com.quaterio.ynyn.bean.VideoBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * No method here sets a query parameter on its own; all query values pass through a QueryMap,
 * whose entries are turned into strings with toString and must not be null.
 */
public interface VideoApi {

    /**
     * Matches MarketApi.deleteUserVideo exactly, so both reach video/del_video.
     */
    @POST("{version}/video/del_video")
    Observable<ResponseBody> deleteUserVideo(@Path("version") String version,
                                             @HeaderMap() Map<String, String> header,
                                             @Body RequestBody body);

    @GET("{version}/conversation/get_conversation")
    Observable<ActiveState> getActiveState(@Path("version") String version,
                                           @HeaderMap() Map<String, String> header,
                                           @QueryMap Map<String, Object> params);


    /**
     * Returns the body as a plain String, which needs a String-capable converter rather than a
     * JSON bean converter.
     */
    @GET("{version}/goods/get_instructional_video")
    Observable<String> getInstructionalVideo(@Path("version") String version,
                                             @HeaderMap() Map<String, String> header,
                                             @QueryMap Map<String, Object> params);


    /**
     * Decodes into ListData<VideoBean>; Retrofit hands the full generic type to the converter.
     */
    @GET("{version}/conversation/get_lottery_results")
    Observable<ListData<VideoBean>> getLotteryResults(@Path("version") String version,
                                                      @HeaderMap() Map<String, String> header,
                                                      @QueryMap Map<String, Object> params);

    /**
     * Decodes into TopicVideo, the same type as getTopicVideo, though the two read different
     * conversation paths.
     */
    @GET("{version}/conversation/get_my_activity_video")
    Observable<TopicVideo> getMyTopicVideo(@Path("version") String version,
                                           @HeaderMap() Map<String, String> header,
                                           @QueryMap Map<String, Object> params);


    /**
     * Same path as UserApi.getShareUrl but decoded as a String instead of a raw ResponseBody.
     */
    @GET("{version}/user/get_register_share_url")
    Observable<String> getShareUrl(@Path("version") String version,
                                   @HeaderMap() Map<String, String> header,
                                   @QueryMap Map<String, Object> params);


    @GET("{version}/conversation/get_page_activity_video")
    Observable<TopicVideo> getTopicVideo(@Path("version") String version,
                                         @HeaderMap() Map<String, String> header,
                                         @QueryMap Map<String, Object> params);


    /**
     * The type argument fills the last path segment, so "user_video" would yield
     * {version}/video/user_video; a slash inside it is percent-encoded and cannot add segments.
     */
    @GET("{version}/video/{type_path}")
    Observable<UserVideoListBean> getUserVideo(@Path("version") String version,
                                               @Path("type_path") String type,
                                               @HeaderMap() Map<String, String> header,
                                               @QueryMap Map<String, Object> params);

    /**
     * Identical to MarketApi.loadGoodsInfo.
     */
    @GET("{version}/goods/goods_info")
    Observable<GoodsContent> loadGoodsInfo(@Path("version") String version,
                                           @HeaderMap() Map<String, String> header,
                                           @QueryMap Map<String, Object> params);

    /**
     * Posts the caller's body to video/set_effective_look and returns the raw reply.
     */
    @POST("{version}/video/set_effective_look")
    Observable<ResponseBody> lookVideo(@Path("version") String version,
                                       @HeaderMap() Map<String, String> header,
                                       @Body RequestBody body);

    @POST("{version}/goods/save_display_volume")
    Observable<ResponseBody> saveDisplayVolume(@Path("version") String version,
                                               @HeaderMap() Map<String, String> header,
                                               @Body RequestBody body);

    /**
     * Same shape as saveDisplayVolume; only the goods path differs.
     */
    @POST("{version}/goods/save_productViews")
    Observable<ResponseBody> saveProductViews(@Path("version") String version,
                                              @HeaderMap() Map<String, String> header,
                                              @Body RequestBody body);


}

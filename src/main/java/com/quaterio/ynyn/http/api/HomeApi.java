/*
 * Retrofit interface for the home feed's HTTP calls, each returning an RxJava Observable that
 * sends its request when subscribed. Most calls put an API version such as "v1" into the path,
 * take a header map, and send either a query map or a RequestBody. The advert calls take a full
 * @Url, which replaces the base URL, so no version segment is added. Some replies are typed beans,
 * while others come back as a raw ResponseBody or String that the caller parses itself.
 */
package com.quaterio.ynyn.http.api;

import com.quaterio.ynyn.bean.AdvertisingBean;
import com.quaterio.ynyn.bean.AdvertisingTimesBean;
import com.quaterio.ynyn.bean.CommentBean;
import com.quaterio.ynyn.bean.FansBean;
import com.quaterio.ynyn.bean.GDPScore;
import com.quaterio.ynyn.bean.GameStatus;
import com.quaterio.ynyn.bean.IcpForbidden;
import com.quaterio.ynyn.bean.NoticeBean;
import com.quaterio.ynyn.bean.VideoAwardTimes;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.bean.VideoPostBean;
import com.quaterio.ynyn.event.AuditVideoEvent;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The home feed and what a viewer does on a video. The advert calls take a full URL built on
 * Constants.MESSAGEHTTP.
 */
public interface HomeApi {
    /**
     * 关注/取消关注 (status "1" follow, "0" unfollow)
     */
    @POST("{version}/friend/add_friend")
    Observable<NoticeBean> addFriendV2(@Path("version") String version,
                                       @HeaderMap Map<String, String> header,
                                       @Body RequestBody body);

    /**
     * 添加评论, the reply carries the new comment's "id"
     */
    @POST("{version}/comment/add_comment")
    Observable<ResponseBody> addComment(@Path("version") String version,
                                        @HeaderMap Map<String, String> header,
                                        @Body RequestBody body);

    @DELETE("{version}/comment/del_comment")
    Observable<String> deleteComment(@Path("version") String version,
                                     @HeaderMap Map<String, String> header,
                                     @Query("id") String id,
                                     @Query("vid") String vid,
                                     @Query("sign_timestamp") String sign_timestamp,
                                     @Query("sign_guid") String sign_guid,
                                     @Query("sign") String sign);

    /**
     * Pages the comments of one video, with curPage and pageSize sent as strings, so the caller
     * formats the numbers, e.g. "1" and "20". It uses the same sign_timestamp, sign_guid and sign
     * trio as deleteComment.
     */
    @GET("{version}/comment/get_comment")
    Observable<List<CommentBean>> getCommentListV2(@Path("version") String version,
                                                   @HeaderMap Map<String, String> header,
                                                   @Query("curPage") String curPage,
                                                   @Query("pageSize") String pageSize,
                                                   @Query("vid") String vid,
                                                   @Query("sign_timestamp") String sign_timestamp,
                                                   @Query("sign_guid") String sign_guid,
                                                   @Query("sign") String sign);

    /**
     * 点赞/观看/分享, body data ["praise,watch,share,id", ...]
     */
    @POST("{version}/video/share_watch_praise")
    Observable<ResponseBody> shareOrWatchOrAgree(@Path("version") String version,
                                                 @HeaderMap Map<String, String> header,
                                                 @Body RequestBody body);

    /**
     * The caller builds the report fields into the body, and the reply comes back as an unparsed
     * ResponseBody that the caller must read and then close.
     */
    @POST("{version}/video/report_video")
    Observable<ResponseBody> reportVideo(@Path("version") String version,
                                         @HeaderMap Map<String, String> header,
                                         @Body RequestBody body);

    /**
     * 屏蔽视频
     */
    @POST("{version}/video/shield")
    Observable<AuditVideoEvent> auditUserVideoV2(@Path("version") String version,
                                                 @HeaderMap Map<String, String> header,
                                                 @Body RequestBody body);

    /**
     * ICP 禁止检查
     */
    @POST("{version}/user/icp_check")
    Observable<IcpForbidden> getPassForBidden(@Path("version") String version,
                                              @HeaderMap Map<String, String> header,
                                              @Body RequestBody body);

    @POST
    Observable<ResponseBody> getAddAdvertComment(@Url String url,
                                                 @HeaderMap Map<String, String> header,
                                                 @QueryMap Map<String, Object> params);

    /**
     * Fetches an advert's comments from the full URL given and parses them into the same
     * CommentBean list as the regular comment call.
     */
    @GET
    Observable<List<CommentBean>> getAdvertComment(@Url String url,
                                                   @HeaderMap Map<String, String> header,
                                                   @QueryMap Map<String, Object> params);

    @GET
    Observable<ResponseBody> getPhpPraise(@Url String url,
                                          @HeaderMap Map<String, String> header,
                                          @QueryMap Map<String, Object> params);

    /**
     * Records a share on the advert server at the given full URL and returns the raw ResponseBody
     * for the caller to read.
     */
    @GET
    Observable<ResponseBody> getAddAdvertShare(@Url String url,
                                               @HeaderMap Map<String, String> header,
                                               @QueryMap Map<String, Object> params);

    /**
     * The reply is returned as a String rather than a bean, so the caller parses it.
     */
    @GET
    Observable<String> getAdvertResult(@Url String url,
                                       @HeaderMap Map<String, String> header,
                                       @QueryMap Map<String, Object> params);

    /**
     * Unlike the other advert calls, this reply is parsed straight into an AdvertisingBean.
     */
    @GET
    Observable<AdvertisingBean> getAdvertInfo(@Url String url,
                                              @HeaderMap Map<String, String> header,
                                              @QueryMap Map<String, Object> params);

    /**
     * The reward message arrives as an unparsed ResponseBody, which the caller reads and closes.
     */
    @GET("{version}/user/reward_msg")
    Observable<ResponseBody> getRewardMsg(@Path("version") String version,
                                          @HeaderMap Map<String, String> header,
                                          @QueryMap Map<String, Object> params);

    /**
     * Asks whether the user may post a video, and the answer is parsed into a VideoPostBean.
     */
    @GET("{version}/video/post_permission")
    Observable<VideoPostBean> getVideoPost(@Path("version") String version,
                                           @HeaderMap Map<String, String> header,
                                           @QueryMap Map<String, Object> params);

    /**
     * 今日观看奖励次数
     */
    @POST("{version}/browse/get_reqtimes")
    Observable<VideoAwardTimes> getTimes(@Path("version") String version,
                                         @HeaderMap Map<String, String> header,
                                         @Body RequestBody body);

    /**
     * 添加贡献值
     */
    @POST("{version}/browse/add_contribution")
    Observable<GDPScore> addVideoScore(@Path("version") String version,
                                       @HeaderMap Map<String, String> header,
                                       @Body RequestBody body);

    /**
     * 广告奖励次数 (type 0 query, 1 count up)
     */
    @GET("{version}/ad/reward_times")
    Observable<AdvertisingTimesBean> getAdvertisingTimes(@Path("version") String version,
                                                         @HeaderMap Map<String, String> header,
                                                         @QueryMap Map<String, Object> params);

    /**
     * 推荐视频, version "v1" or "v2"
     */
    @GET("{version}/video/recommend")
    Observable<List<VideoBean>> loadVideoList(@Path("version") String version,
                                              @HeaderMap Map<String, String> header,
                                              @QueryMap Map<String, Object> params);

    /**
     * 按id重新拉取缓存的视频, video_ids "id,id"
     */
    @POST("{version}/video/by_ids")
    Observable<List<VideoBean>> loadCacheVideoContent(@Path("version") String version,
                                                      @HeaderMap Map<String, String> header,
                                                      @Body RequestBody body);

    /**
     * Reads the game status with the given params and parses the reply into a GameStatus.
     */
    @GET("{version}/game/status")
    Observable<GameStatus> loadGameStatus(@Path("version") String version,
                                          @HeaderMap Map<String, String> header,
                                          @QueryMap Map<String, Object> params);

    /**
     * 关注作者的视频 (page_number, page_size, uuid)
     */
    @GET("{version}/video/concern_video")
    Observable<List<VideoBean>> loadConcernVideoList(@Path("version") String version,
                                                     @HeaderMap Map<String, String> header,
                                                     @QueryMap Map<String, Object> params);

    /**
     * 推荐关注的用户 (page_number, page_size)
     */
    @GET("{version}/friend/recommend_friend")
    Observable<List<FansBean>> getRecordFriendList(@Path("version") String version,
                                                   @HeaderMap Map<String, String> header,
                                                   @QueryMap Map<String, Object> params);
}

/*
 * Declares Retrofit endpoints for comments, follows and fans, daily sign-in, contribution scores,
 * music, labels, goods, login, registration, teen mode and upload tokens; Retrofit builds an
 * implementation that turns each method call into an HTTP request. Every relative path starts with
 * a {version} segment taken from the first argument, and most methods add a caller-supplied header
 * map plus either a RequestBody or query parameters. Methods returning Observable issue their
 * request only when subscribed, while those returning Call wait for execute or enqueue. The
 * interface holds no state, so each call stands alone.
 */
package com.quaterio.ynyn.http.api;

import com.quaterio.ynyn.bean.GDPScore;
import com.quaterio.ynyn.bean.GoodsContent;
import com.quaterio.ynyn.bean.LabelBean;
import com.quaterio.ynyn.bean.NetMusicBean;
import com.quaterio.ynyn.bean.SignBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.VideoAwardTimes;
import com.quaterio.ynyn.bean.VideoTagBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MarketApi {
    /**
     * 添加评论
     */
    @POST("{version}/comment/add_comment")
    Observable<ResponseBody> addComment(@Path("version") String version,
                                        @HeaderMap() Map<String, String> header,
                                        @Body RequestBody body);

    /**
     * 添加好友关注
     */
    @POST("{version}/friend/add_friend")
    Observable<ResponseBody> addFriend(@Path("version") String version,
                                       @HeaderMap() Map<String, String> header,
                                       @Body RequestBody body);

    /**
     * 添加贡献值
     */
    @POST("{version}/browse/add_contribution")
    Call<GDPScore> addVideoScore(@Path("version") String version,
                                 @HeaderMap() Map<String, String> header,
                                 @Body RequestBody params);

    /**
     * 添加签到
     */
    @POST("{version}/sign/add_sign")
    Observable<SignBean> addSign(@Path("version") String version,
                                 @HeaderMap() Map<String, String> header,
                                 @Body RequestBody body);

    /**
     * TMG 账号绑定
     */
    @GET("{version}/user/bangding_tmg")
    Observable<String> bindTMGAccount(@Path("version") String version,
                                      @HeaderMap Map<String, String> header,
                                      @Query("sign_timestamp") String sign_timestamp,
                                      @Query("sign_guid") String sign_guid,
                                      @Query("sign") String sign);

    /**
     * Issues a DELETE without a body, so every value rides in the query string: id "5" and vid "9"
     * produce del_comment?id=5&vid=9&sign_timestamp=…&sign_guid=…&sign=…. The raw ResponseBody
     * comes back unparsed for the caller to read.
     */
    @DELETE("{version}/comment/del_comment")
    Observable<ResponseBody> deleteComment(@Path("version") String version,
                                           @HeaderMap() Map<String, String> header,
                                           @Query("id") String id,
                                           @Query("vid") String vid,
                                           @Query("sign_timestamp") String sign_timestamp,
                                           @Query("sign_guid") String sign_guid,
                                           @Query("sign") String sign);

    /**
     * Same path, verb and parameters as VideoApi.deleteUserVideo, so both interfaces reach one
     * endpoint; the RequestBody is sent unchanged, keeping whatever media type the caller gave it.
     */
    @POST("{version}/video/del_video")
    Observable<ResponseBody> deleteUserVideo(@Path("version") String version,
                                             @HeaderMap() Map<String, String> header,
                                             @Body RequestBody body);

    /**
     * Takes no header map, only the phone number, international_code, type and signing fields as
     * queries. UserApi.getCode targets the same path but also sends validate and returns an
     * Observable, so changing one leaves the other as it was. The returned Call can be executed
     * only once; clone it to retry.
     */
    @GET("{version}/user/get_register_mobile_code")
    Call<ResponseBody> getCode(@Path("version") String version,
                               @Query("mobile") String mobile,
                               @Query("international_code") String international_code,
                               @Query("type") String type,
                               @Query("sign_timestamp") String sign_timestamp,
                               @Query("sign_guid") String sign_guid,
                               @Query("sign") String sign);

    /**
     * Pages with the camelCase names curPage and pageSize, unlike getFancList's cur_page and
     * page_size, and the names reach the server verbatim. For example curPage "2", pageSize "10"
     * and vid "9" yield get_comment?curPage=2&pageSize=10&vid=9 followed by the three signing
     * fields.
     */
    @GET("{version}/comment/get_comment")
    Observable<ResponseBody> getCommentList(@Path("version") String version,
                                            @HeaderMap() Map<String, String> header,
                                            @Query("curPage") String curPage,
                                            @Query("pageSize") String pageSize,
                                            @Query("vid") String vid,
                                            @Query("sign_timestamp") String sign_timestamp,
                                            @Query("sign_guid") String sign_guid,
                                            @Query("sign") String sign);

    /**
     * The Java parameter curPageNumber is bound to the query name cur_page, so renaming the
     * variable does not change the request. The result is a single-use Call carrying a raw body.
     */
    @GET("{version}/friend/get_fans")
    Call<ResponseBody> getFancList(@Path("version") String version,
                                   @HeaderMap() Map<String, String> header,
                                   @Query("cur_page") String curPageNumber,
                                   @Query("page_size") String pageSize,
                                   @Query("user_id") String user_id,
                                   @Query("sign_timestamp") String sign_timestamp,
                                   @Query("sign_guid") String sign_guid,
                                   @Query("sign") String sign);

    /**
     * 获取回关列表
     */
    @GET("{version}/friend/get_friend")
    Observable<ResponseBody> getFriendList(@Path("version") String version,
                                           @HeaderMap() Map<String, String> header,
                                           @Query("sign_timestamp") String sign_timestamp,
                                           @Query("sign_guid") String sign_guid,
                                           @Query("sign") String sign);

    /**
     * Decodes the body straight into List<NetMusicBean>, so the converter has to read a top-level
     * array. Paging uses pageNumber and pageSize, and passing null for searchText leaves that
     * query out entirely.
     */
    @GET("{version}/music/get_music")
    Observable<List<NetMusicBean>> getMusicList(@Path("version") String version,
                                                @HeaderMap() Map<String, String> header,
                                                @Query("pageNumber") String pageNumber,
                                                @Query("pageSize") String pageSize,
                                                @Query("searchText") String searchText,
                                                @Query("sign_timestamp") String sign_timestamp,
                                                @Query("sign_guid") String sign_guid,
                                                @Query("sign") String sign);

    /**
     * 获取注册分享链接
     */
    @GET("{version}/user/get_register_share_url")
    Observable<String> getShareUrl(@Path("version") String version,
                                   @HeaderMap() Map<String, String> header,
                                   @Query("sign_timestamp") String sign_timestamp,
                                   @Query("sign_guid") String sign_guid,
                                   @Query("sign") String sign);

    /**
     * 获取用户签到情况
     */
    @POST("{version}/sign/get_sign")
    Observable<SignBean> getSignState(@Path("version") String version,
                                      @HeaderMap() Map<String, String> header,
                                      @Body RequestBody params);

    /**
     * 获取gdp增加请求次数
     */
    @POST("{version}/browse/get_reqtimes")
    Call<VideoAwardTimes> getTimes(@Path("version") String version,
                                   @HeaderMap() Map<String, String> header,
                                   @Body RequestBody params);

    /**
     * Posts the caller's body and yields the response as a plain String, which needs a
     * String-capable converter on the Retrofit instance.
     */
    @POST("{version}/video/get_up_token")
    Observable<String> getUpLoadVideoToken(@Path("version") String version,
                                           @HeaderMap() Map<String, String> header,
                                           @Body RequestBody body);

    /**
     * Same my_info path as UserApi.getUserInfo, but here the signing values are three fixed query
     * parameters instead of QueryMap entries; both decode into UserBean.
     */
    @GET("{version}/user/my_info")
    Observable<UserBean> getUserInfo(@Path("version") String version,
                                     @HeaderMap() Map<String, String> header,
                                     @Query("sign_timestamp") String sign_timestamp,
                                     @Query("sign_guid") String sign_guid,
                                     @Query("sign") String sign);

    /**
     * Reads label/find_user_many_label with the caller's header map; getVideoTagList below reads
     * label/find_all_label without one and decodes into a different bean type.
     */
    @GET("{version}/label/find_user_many_label")
    Observable<List<LabelBean>> getUserTabList(@Path("version") String version,
                                               @HeaderMap() Map<String, String> header,
                                               @Query("sign_timestamp") String sign_timestamp,
                                               @Query("sign_guid") String sign_guid,
                                               @Query("sign") String sign);

    /**
     * One of the few methods here, with getCode, login, register and tmgReg, that declares no
     * header map.
     */
    @GET("{version}/label/find_all_label")
    Observable<List<VideoTagBean>> getVideoTagList(@Path("version") String version,
                                                   @Query("sign_timestamp") String sign_timestamp,
                                                   @Query("sign_guid") String sign_guid,
                                                   @Query("sign") String sign);

    /**
     * Every QueryMap entry becomes name=value using the value's toString, so {"id": 7} gives
     * goods_info?id=7; a null key or value makes Retrofit throw IllegalArgumentException while
     * building the request. VideoApi.loadGoodsInfo has the identical shape.
     */
    @GET("{version}/goods/goods_info")
    Observable<GoodsContent> loadGoodsInfo(@Path("version") String version,
                                           @HeaderMap() Map<String, String> header,
                                           @QueryMap Map<String, Object> params);

    /**
     * Posts only the caller's body with no header map; UserApi.login is declared the same way.
     */
    @POST("{version}/user/login")
    Observable<String> login(@Path("version") String version,
                             @Body RequestBody body);

    /**
     * 用户注册
     */
    @POST("{version}/user/register")
    Call<ResponseBody> register(@Path("version") String version,
                                @Body RequestBody params);

    /**
     * Returns the raw response so the caller decides how to read the server's reply.
     */
    @POST("{version}/video/report_video")
    Observable<ResponseBody> reportVideo(@Path("version") String version,
                                         @HeaderMap() Map<String, String> header,
                                         @Body RequestBody params);

    /**
     * 取消关注
     */
    @POST("{version}/friend/remove_fans")
    Call<ResponseBody> romoveFriend(@Path("version") String version,
                                    @HeaderMap() Map<String, String> header,
                                    @Body RequestBody body);

    /**
     * Posts the caller's body with the header map; the raw ResponseBody is left for the caller to
     * interpret.
     */
    @POST("{version}/user/set_teenagers_status")
    Observable<ResponseBody> setTeenagersStatus(@Path("version") String version,
                                                @HeaderMap() Map<String, String> header,
                                                @Body RequestBody body);

    /**
     * TMG 注册
     */
    @GET("{version}/user/goto_tmg_login")
    Observable<String> tmgReg(@Path("version") String version);

    /**
     * 图片上传(token)
     */
    @POST("{version}/qiniu/pic_up_token")
    Call<ResponseBody> uploadImgToken(@Path("version") String version,
                                      @HeaderMap() Map<String, String> header,
                                      @Body RequestBody params);

}

/*
 * Declares Retrofit endpoints for account work such as codes, login, registration, password reset,
 * logout and profile editing, along with wallet and reward data, daily tasks, sign-in extras, user
 * cards, version checks and image upload tokens. Each relative path begins with {version} from the
 * first argument; most calls pass the caller's header map and either a QueryMap or a RequestBody,
 * while a few send signing values as named query parameters. Several paths are also declared in
 * MarketApi or VideoApi, sometimes with other return types, so each interface decodes the same
 * endpoint its own way.
 */
package com.quaterio.ynyn.http.api;

import com.quaterio.ynyn.bean.AdvertBean;
import com.quaterio.ynyn.bean.EveryDayTask;
import com.quaterio.ynyn.bean.InviterInfoBean;
import com.quaterio.ynyn.bean.ListData;
import com.quaterio.ynyn.bean.LoginBindState;
import com.quaterio.ynyn.bean.MyPurseInfo;
import com.quaterio.ynyn.bean.SignBean;
import com.quaterio.ynyn.bean.StatusBean;
import com.quaterio.ynyn.bean.TodayScoreBeanList;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.UserCardBean;
import com.quaterio.ynyn.bean.UserEditInfo;
import com.quaterio.ynyn.bean.UserLifeBean;
import com.quaterio.ynyn.bean.VerifyMobileCodeBean;
import com.quaterio.ynyn.bean.Version;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The calls without a header map here (forgetPwd, getCode, getVerifyMobileCode, getVersionInfo,
 * getVoiceCode, login and register) send only their path, queries or body.
 */
public interface UserApi {

    /**
     * 忘记密码接口
     */
    @POST("{version}/user/forget_password")
    Observable<String> forgetPwd(@Path("version") String version,
                                 @Body RequestBody body);

    /**
     * Each QueryMap entry is sent as name=value through toString; a null key or value throws
     * IllegalArgumentException when the request is built.
     */
    @GET("{version}/banner/get_advert_banner")
    Observable<AdvertBean> getAdvertBanner(@Path("version") String version,
                                           @HeaderMap() Map<String, String> header,
                                           @QueryMap Map<String, Object> params);

    /**
     * The Java argument picCode is sent under the query name validate, after the three signing
     * fields, and a null picCode omits validate from the URL. MarketApi.getCode hits the same path
     * without it.
     */
    @GET("{version}/user/get_register_mobile_code")
    Observable<String> getCode(@Path("version") String version,
                               @Query("mobile") String mobile,
                               @Query("international_code") String international_code,
                               @Query("type") String type,
                               @Query("sign_timestamp") String sign_timestamp,
                               @Query("sign_guid") String sign_guid,
                               @Query("sign") String sign,
                               @Query("validate") String picCode);

    /**
     * Reads user/my_info_h5 rather than user/my_info and decodes into UserEditInfo, with the
     * signing values as named queries.
     */
    @GET("{version}/user/my_info_h5")
    Observable<UserEditInfo> getEditUserInfo(@Path("version") String version,
                                                 @HeaderMap() Map<String, String> header,
                                                 @Query("sign_timestamp") String sign_timestamp,
                                                 @Query("sign_guid") String sign_guid,
                                                 @Query("sign") String sign);

    /**
     * Posts the caller's body to daily_task/task_complete and hands back the unparsed response.
     */
    @POST("{version}/daily_task/task_complete")
    Observable<ResponseBody> getFinishTask(@Path("version") String version,
                                           @HeaderMap() Map<String, String> header,
                                           @Body RequestBody body);

    /**
     * One of three sign/ POSTs, with getShareSign and getSignAd, that decode into StatusBean from
     * a caller-built body.
     */
    @POST("{version}/sign/image_download")
    Observable<StatusBean> getImageDownload(@Path("version") String version,
                                            @HeaderMap() Map<String, String> header,
                                            @Body RequestBody body);

    /**
     * 获取介绍人信息
     */
    @GET("{version}/user/get_inviter_info")
    Observable<InviterInfoBean> getInviterInfo(
            @Path("version") String version,
            @HeaderMap() Map<String, String> header,
            @Query("idNumber") String idNumber,
            @Query("sign_timestamp") String sign_timestamp,
            @Query("sign_guid") String sign_guid,
            @Query("sign") String sign

    );

    /**
     * Returns the level list as a raw body, so parsing is left to the caller.
     */
    @GET("{version}/knightErrant/get_user_level_list")
    Observable<ResponseBody> getLevelList(@Path("version") String version,
                                          @HeaderMap() Map<String, String> header,
                                          @QueryMap Map<String, Object> params);

    /**
     * TMG 绑定状态
     */
    @GET("{version}/user/bangding_tmg_state")
    Observable<LoginBindState> getLoginBindState(@Path("version") String version,
                                                       @HeaderMap() Map<String, String> header,
                                                       @QueryMap Map<String, Object> params);

    @POST("{version}/user/loginOut")
    Observable<String> getLoginOut(@Path("version") String version,
                                   @HeaderMap() Map<String, String> header,
                                   @QueryMap Map<String, Object>params);

    /**
     * 钱包详情
     */
    @GET("{version}/user/my_wallet")
    Observable<MyPurseInfo> getMyPurseInfo(@Path("version") String version,
                                           @HeaderMap() Map<String, String> header,
                                           @QueryMap Map<String, Object> params);

    /**
     * 获取每日奖励信息列表
     */
    @GET("{version}/user/get_reward_info_everyday")
    Observable<TodayScoreBeanList> getRewardInfoList(@Path("version") String version,
                                                     @HeaderMap() Map<String, String> header,
                                                     @QueryMap Map<String, Object> params);


    @POST("{version}/sign/share_sign")
    Observable<StatusBean> getShareSign(@Path("version") String version,
                                        @HeaderMap() Map<String, String> header,
                                        @Body RequestBody body);

    /**
     * Same path as MarketApi.getShareUrl and VideoApi.getShareUrl, but takes a QueryMap and
     * returns the raw body instead of a String.
     */
    @GET("{version}/user/get_register_share_url")
    Observable<ResponseBody> getShareUrl(@Path("version") String version,
                                           @HeaderMap() Map<String, String> header,
                                           @QueryMap Map<String, Object> params);

    @POST("{version}/sign/ad")
    Observable<StatusBean> getSignAd(@Path("version") String version,
                                     @HeaderMap() Map<String, String> header,
                                     @Body RequestBody body);

    /**
     * Declared the same way as MarketApi.getSignState, so both decode sign/get_sign into SignBean.
     */
    @POST("{version}/sign/get_sign")
    Observable<SignBean> getSignState(@Path("version") String version,
                                      @HeaderMap() Map<String, String> header,
                                      @Body RequestBody params);

    /**
     * 获取今日奖励列表
     */
    @GET("{version}/user/get_today_reward")
    @Deprecated
    Observable<TodayScoreBeanList> getTodayReward(@Path("version") String version,
                                                  @HeaderMap() Map<String, String> header,
                                                  @QueryMap Map<String, Object> params);

    /**
     * 每日任务进度接口
     */
    @GET("{version}/daily_task/task_center")
    Observable<EveryDayTask> getTodayTask(@Path("version") String version,
                                          @HeaderMap() Map<String, String> header,
                                          @QueryMap Map<String, Object> params);

    /**
     * 获取电子证书
     */
    @GET("{version}/user_idcard/share_usercard")
    Observable<UserCardBean> getUserCard(@Path("version") String version,
                                         @HeaderMap() Map<String, String> header,
                                         @QueryMap Map<String, Object> params);

    /**
     * Same my_info endpoint as MarketApi.getUserInfo, with query values supplied through a
     * QueryMap rather than three named parameters.
     */
    @GET("{version}/user/my_info")
    Observable<UserBean> getUserInfo(@Path("version") String version,
                                     @HeaderMap() Map<String, String> header,
                                     @QueryMap Map<String, Object> params);

    @GET("{version}/user/lift_server")
    Observable<UserLifeBean> getUserLife(@Path("version") String version,
                                         @HeaderMap() Map<String, String> header,
                                         @QueryMap Map<String, Object> params);


    /**
     * Sends no header map; all inputs travel as QueryMap entries and decode into
     * VerifyMobileCodeBean.
     */
    @GET("{version}/user/verify_mobile_code")
    Observable<VerifyMobileCodeBean> getVerifyMobileCode(@Path("version") String version,
                                                         @QueryMap() Map<String, Object> params);

    /**
     * Uses no header map, so every input besides the path prefix comes from the QueryMap.
     */
    @GET("{version}/version/get_latest_version")
    Observable<Version> getVersionInfo(@Path("version") String version,
                                       @QueryMap Map<String, Object> params);

    /**
     * Unlike getCode it sends no international_code; picCode again goes out as validate, and null
     * arguments are left out of the URL.
     */
    @GET("{version}/user/get_voice_mobile_code")
    Observable<String> getVoiceCode(@Path("version") String version,
                                    @Query("mobile") String mobile,
                                    @Query("type") String type,
                                    @Query("sign_timestamp") String sign_timestamp,
                                    @Query("sign_guid") String sign_guid,
                                    @Query("sign") String sign,
                                    @Query("validate") String picCode);

    /**
     * Decodes into the generic ListData<String>; Retrofit passes the full generic return type to
     * the converter, so the element type is known when parsing.
     */
    @GET("{version}/daily_task/find_not_exchange")
    Observable<ListData<String>> loadRewardReason(@Path("version") String version,
                                                  @HeaderMap() Map<String, String> header,
                                                  @QueryMap Map<String, Object> params);

    /**
     * 用户登录
     */
    @POST("{version}/user/login")
    Observable<String> login(@Path("version") String version,
                             @Body RequestBody body);


    /**
     * 用户注册接口
     */
    @POST("{version}/user/register")
    Observable<String> register(@Path("version") String version,
                                @Body RequestBody body);

    /**
     * Posts the caller's body to user/user_masg_update and returns the raw response.
     */
    @POST("{version}/user/user_masg_update")
    Observable<ResponseBody> updateUserInfo(@Path("version") String version,
                                            @HeaderMap() Map<String, String> header,
                                            @Body RequestBody body);

    /**
     * 图片上传(token)
     */
    @POST("{version}/qiniu/pic_up_token")
    Observable<ResponseBody> uploadImgToken(@Path("version") String version,
                                            @HeaderMap() Map<String, String> header,
                                            @Body RequestBody params);

}

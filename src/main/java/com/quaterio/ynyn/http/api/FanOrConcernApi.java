package com.quaterio.ynyn.http.api;

import com.quaterio.ynyn.bean.ConcernOrFansBean;
import com.quaterio.ynyn.bean.FansBean;
import com.quaterio.ynyn.bean.NoticeBean;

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

/**
 * 粉丝与关注
 */
public interface FanOrConcernApi {
    /**
     * 粉丝列表 (cur_page, page_size, user_id)
     */
    @GET("{version}/friend/get_fans")
    Observable<List<ConcernOrFansBean>> getFansList(@Path("version") String version,
                                                    @HeaderMap Map<String, String> header,
                                                    @QueryMap Map<String, Object> params);

    /**
     * 关注列表 (cur_page, page_size, user_id)
     */
    @GET("{version}/friend/get_concern")
    Observable<List<ConcernOrFansBean>> getConcernList(@Path("version") String version,
                                                       @HeaderMap Map<String, String> header,
                                                       @QueryMap Map<String, Object> params);

    /**
     * 推荐关注的用户 (cur_page, page_size)
     */
    @GET("{version}/friend/get_recommend")
    Observable<List<FansBean>> getRecommendList(@Path("version") String version,
                                                @HeaderMap Map<String, String> header,
                                                @QueryMap Map<String, Object> params);

    /**
     * 关注/取消关注 (userid, status "1" follow, "0" unfollow)
     */
    @POST("{version}/friend/add_friend")
    Observable<NoticeBean> addFriend(@Path("version") String version,
                                     @HeaderMap Map<String, String> header,
                                     @Body RequestBody body);

    /**
     * 移除粉丝 (userid)
     */
    @POST("{version}/friend/remove_fans")
    Observable<ResponseBody> removeFans(@Path("version") String version,
                                        @HeaderMap Map<String, String> header,
                                        @Body RequestBody body);
}

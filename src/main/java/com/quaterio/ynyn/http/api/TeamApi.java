/*
 * Declares two Retrofit POST calls under a {version} prefix that read a user's recommendations and
 * team, each taking the caller's header map and a RequestBody.
 */
package com.quaterio.ynyn.http.api;

import com.quaterio.ynyn.bean.TeamBean;
import com.quaterio.ynyn.bean.TeamInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TeamApi {

    /**
     * Decodes into TeamBean, while getMyTeam below uses TeamInfoBean.
     */
    @POST("{version}/user/get_my_recommend")
    Observable<TeamBean> getMyRecommend(@Path("version") String version,
                                        @HeaderMap() Map<String, String> header,
                                        @Body RequestBody params);

    /**
     * 我的战队
     */
    @POST("{version}/user/get_my_team")
    Observable<TeamInfoBean> getMyTeam(@Path("version") String version,
                                       @HeaderMap() Map<String, String> header,
                                       @Body RequestBody params);
}

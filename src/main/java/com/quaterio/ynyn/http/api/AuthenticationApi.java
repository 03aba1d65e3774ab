package com.quaterio.ynyn.http.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 实名认证
 */
public interface AuthenticationApi {

    /**
     * 获取实名认证状态: the raw JSON text of a RealAuthResult (the screens parse it themselves)
     */
    @GET("{version}/real_auth/get_real_auth_state")
    Observable<String> getRealAuthState(@Path("version") String version,
                                        @HeaderMap() Map<String, String> header,
                                        @QueryMap Map<String, Object> params);

    /**
     * 上传实名认证信息 (RealAuthInfo; type 1 身份证, 2 护照): answers the user's new auth_type as
     * raw text
     */
    @POST("{version}/real_auth/update_real_auth")
    Observable<String> updateRealAuth(@Path("version") String version,
                                      @HeaderMap() Map<String, String> header,
                                      @Body RequestBody body);
}

/*
 * Declares one Retrofit endpoint that POSTs merged high-frequency event data to
 * {version}/event/fuse, with headers and body supplied by the caller, and hands back the raw
 * response body as an RxJava Observable.
 */
package com.quaterio.ynyn.http.api;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MallApi {
    /**
     * 高频事件合并提交 (data, video_ids); the rows are deleted once it answers 2xx
     */
    @POST("{version}/event/fuse")
    Observable<ResponseBody> fuseHighFrequencyInterface(@Path("version") String version,
                                                        @HeaderMap Map<String, String> header,
                                                        @Body RequestBody body);
}

/*
 * Retrofit interface that fetches any absolute URL as a raw response body, streamed instead of
 * buffered whole in memory.
 */
package com.quaterio.ynyn.http.api;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadApi {
    /**
     * 下载文件 (视频, 音乐, 安装包)
     */
    @Streaming
    @GET
    Single<ResponseBody> download(@Url String url);
}

/*
 * Runs each ad SDK request synchronously on the calling thread, using one okhttp client per
 * instance. It copies the given headers and returns the whole response body as bytes.
 */
package com.quaterio.ynyn.utils;

import com.bytedance.sdk.openadsdk.IHttpStack;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 穿山甲SDK的自定义网络库: carries the ad SDK's requests over okhttp.
 */
public class CustomHttpStack implements IHttpStack {

    private final OkHttpClient client = new OkHttpClient();

    @Override
    public byte[] performRequest(String method, String url, Map<String, String> headers, byte[] body) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        // Null headers are allowed and simply add nothing.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        // okhttp's method() rejects a null body for methods that need one (such as POST) and
        // rejects any body for GET, so the method and body must match.
        builder.method(method, body == null ? null : RequestBody.create(body));
        try (Response response = client.newCall(builder.build()).execute()) {
            // Any non-2xx answer becomes an IOException. try-with-resources closes the response
            // either way.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody responseBody = response.body();
            // A missing body gives an empty array, never null.
            return responseBody == null ? new byte[0] : responseBody.bytes();
        }
    }
}

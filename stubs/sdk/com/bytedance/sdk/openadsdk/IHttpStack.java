// Stand-in for the Pangle ad SDK's pluggable network stack (TTAdConfig.Builder.httpStack): the
// interface an app implements to carry the SDK's HTTP requests. This shape is the stand-in's own.
package com.bytedance.sdk.openadsdk;

import java.io.IOException;
import java.util.Map;

public interface IHttpStack {
    /**
     * Sends one request (body null for a request without one) and returns the response body; a
     * response outside 2xx throws IOException.
     */
    byte[] performRequest(String method, String url, Map<String, String> headers, byte[] body) throws IOException;
}

// Stand-in for the app's backend: one answer as it goes on the wire (status, content type, bytes).
// A handler may return a Reply, a String (sent as raw text) or anything else (sent as Gson JSON).
package com.quaterio.ynyn.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;

public class Reply {
    /** Writes beans, lists and JsonElements; null fields are left out. */
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final int status;
    public final String contentType;
    public final byte[] body;
    /** Extra response headers (e.g. the upload's X-Reqid). */
    public final java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply text(String text) {
        return new Reply(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply json(int status, Object value) {
        return new Reply(status, "application/json; charset=utf-8",
                GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    /** What a handler's result becomes. */
    static Reply of(Object result) {
        if (result instanceof Reply) {
            return (Reply) result;
        }
        if (result instanceof String) {
            return text((String) result);
        }
        if (result == null) {
            throw new IllegalStateException("a handler answered null");
        }
        return json(200, result);
    }

    static Reply error(ApiError e) {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("message", e.getMessage());
        body.addProperty("code", e.code);
        return json(e.status, body);
    }
}

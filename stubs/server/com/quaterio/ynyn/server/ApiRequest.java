// Stand-in for the app's backend: one request as the handlers see it (path, query, JSON or form
// body, Authorization token).
package com.quaterio.ynyn.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiRequest {
    private final StandInServer server;
    private final String method;
    private final String path;
    private final Map<String, String> query;
    private final Map<String, String> form;
    private final JsonObject body;
    private final String authorization;
    private Map<String, byte[]> files = Collections.emptyMap();

    private ApiRequest(StandInServer server, String method, String path, Map<String, String> query,
                       Map<String, String> form, JsonObject body, String authorization) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.query = query;
        this.form = form;
        this.body = body;
        this.authorization = authorization;
    }

    static ApiRequest read(StandInServer server, HttpExchange exchange, String path) throws IOException {
        Map<String, String> query = parsePairs(exchange.getRequestURI().getRawQuery());
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = Collections.emptyMap();
        JsonObject body = null;
        Map<String, byte[]> files = Collections.emptyMap();
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            form = parsePairs(text);
        } else if (contentType != null && contentType.startsWith("multipart/form-data")) {
            form = new LinkedHashMap<>();
            files = new LinkedHashMap<>();
            parseMultipart(bytes, contentType, form, files);
        } else if (!text.trim().isEmpty()) {
            try {
                JsonElement element = JsonParser.parseString(text);
                if (!element.isJsonObject()) {
                    throw ApiError.badRequest("请求体须为JSON对象", "body_invalid");
                }
                body = element.getAsJsonObject();
            } catch (JsonParseException e) {
                throw ApiError.badRequest("请求体不是JSON", "body_invalid");
            }
        }
        ApiRequest request = new ApiRequest(server, exchange.getRequestMethod(), path, query, form, body,
                exchange.getRequestHeaders().getFirst("Authorization"));
        request.files = files;
        return request;
    }

    /** multipart/form-data (the image upload): text parts go to form, file parts to files. */
    private static void parseMultipart(byte[] bytes, String contentType, Map<String, String> form,
                                       Map<String, byte[]> files) {
        String boundary = contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 keeps one char per byte, so file parts come back unchanged.
        String raw = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] value = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                files.put(name.group(1), value);
            } else {
                form.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    private static Map<String, String> parsePairs(String raw) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return pairs;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            pairs.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return pairs;
    }

    public StandInServer server() {
        return server;
    }

    public Store store() {
        return server.store();
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** Query parameters, decoded, in the order sent. */
    public Map<String, String> query() {
        return query;
    }

    /** The JSON body, or null when the request had none. */
    public JsonObject body() {
        return body;
    }

    /** The file parts of a multipart body by field name (empty for other bodies). */
    public Map<String, byte[]> files() {
        return files;
    }

    /** A parameter from the query, else from the JSON body (a primitive as its text), else from a form body. */
    public String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (body != null && body.has(name) && body.get(name).isJsonPrimitive()) {
            return body.get(name).getAsString();
        }
        return form.get(name);
    }

    /** Like {@link #param} but answers 400 when the parameter is missing or empty. */
    public String required(String name) {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            throw ApiError.badRequest("缺少参数 " + name, "param_missing");
        }
        return value;
    }

    /** A number parameter: the fallback when it is missing or empty, 400 when it is no number. */
    public int intParam(String name, int fallback) {
        String value = param(name);
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("参数 " + name + " 须为数字", "param_invalid");
        }
    }

    /** The Authorization header without a "Bearer " prefix, or null. */
    public String token() {
        if (authorization == null) {
            return null;
        }
        String token = authorization.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = token.substring(7).trim();
        }
        return token.isEmpty() ? null : token;
    }

    /** The user whose token the request carries; 401 when it carries none or an unknown one. */
    public User user() {
        User user = store().userByToken(token());
        if (user == null) {
            throw ApiError.unauthorized();
        }
        return user;
    }
}

// Stand-in for the app's backend: the request sign check, the same sum utils/SignUtil makes:
// UPPER(md5hex(key=value& over the keys in String order, nulls skipped, then sign_key=KEY)).
package com.quaterio.ynyn.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaterio.ynyn.app.Constants;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

final class SignCheck {
    /** How a JSON array in a body was rendered when the client signed it. */
    private enum ArrayForm {
        /** A java.util.List put in the signed map: "[a, b]". */
        LIST,
        /** GsonUtil.listToJson put in the signed map: the compact Gson string. */
        GSON,
        /** The same without Gson's HTML escaping. */
        PLAIN
    }

    private static final Gson DEFAULT_GSON = new Gson();

    private SignCheck() {
    }

    /**
     * GET (and POST with a query map): recomputed over every query parameter but sign. POST with a
     * JSON body: over every body field but sign. 400 when the sign is missing or wrong.
     */
    static void verify(ApiRequest request) {
        String sign = request.query().get("sign");
        if (sign != null) {
            Map<String, String> values = new TreeMap<>(request.query());
            values.remove("sign");
            check(sign, sign(values));
            return;
        }
        JsonObject body = request.body();
        if (body != null && body.has("sign") && body.get("sign").isJsonPrimitive()) {
            sign = body.get("sign").getAsString();
            for (ArrayForm form : ArrayForm.values()) {
                Map<String, String> values = new TreeMap<>();
                for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                    if (!field.getKey().equals("sign") && !field.getValue().isJsonNull()) {
                        values.put(field.getKey(), render(field.getValue(), form));
                    }
                }
                if (sign.equalsIgnoreCase(sign(values))) {
                    return;
                }
            }
            throw ApiError.badRequest("签名错误", "sign_invalid");
        }
        throw ApiError.badRequest("缺少签名", "sign_missing");
    }

    private static void check(String given, String expected) {
        if (!given.equalsIgnoreCase(expected)) {
            throw ApiError.badRequest("签名错误", "sign_invalid");
        }
    }

    /** The sign of the given values (already in key order, nulls already left out). */
    static String sign(Map<String, String> sorted) {
        StringBuilder composed = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(sorted).entrySet()) {
            composed.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        composed.append("sign_key=").append(Constants.getSignKey());
        return md5(composed.toString()).toUpperCase();
    }

    /** String.valueOf of the Java value the client put in its map, read back from its JSON form. */
    private static String render(JsonElement element, ArrayForm form) {
        if (element.isJsonPrimitive()) {
            // Numbers keep the text Gson wrote, which is what Long/Integer/Double.toString gave.
            return element.getAsString();
        }
        if (element.isJsonNull()) {
            return "null";
        }
        if (element.isJsonArray()) {
            if (form == ArrayForm.GSON) {
                return DEFAULT_GSON.toJson(element);
            }
            if (form == ArrayForm.PLAIN) {
                return element.toString();
            }
            StringBuilder list = new StringBuilder("[");
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (i > 0) {
                    list.append(", ");
                }
                list.append(render(array.get(i), form));
            }
            return list.append(']').toString();
        }
        // A map put in the signed map: AbstractMap.toString.
        StringBuilder map = new StringBuilder("{");
        for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
            if (map.length() > 1) {
                map.append(", ");
            }
            map.append(field.getKey()).append('=').append(render(field.getValue(), form));
        }
        return map.append('}').toString();
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

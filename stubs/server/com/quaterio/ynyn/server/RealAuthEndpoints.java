// Stand-in for the app's backend: real-name verification (JDCIdentityCardActivity,
// JDCPassPortActivity) and the image upload they make on the way: pic_up_token hands out a
// qiniu-form upload token for one key, the upload itself (the qiniu SDK's form POST to the zone
// host, which the ynyn.server setting turns into this server's root) stores the image, and
// update_real_auth keeps the record and sets the user's auth_type (1 ID card, 2 passport).
package com.quaterio.ynyn.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public class RealAuthEndpoints implements StandInServer.Area {
    /** RealAuthInfo.type: 1 ID card, 2 passport; the auth_type the user gets. */
    static final int TYPE_ID_CARD = 1;
    static final int TYPE_PASSPORT = 2;

    @Override
    public void register(StandInServer server) {
        server.route("POST", "v1/qiniu/pic_up_token", this::upToken);
        server.unsignedRoute("POST", "", this::upload);
        server.route("GET", "v1/real_auth/get_real_auth_state", this::state);
        server.route("POST", "v1/real_auth/update_real_auth", this::update);
    }

    /** A token in qiniu's form "ak:sign:base64url(policy)", the policy naming the key's scope and a deadline. */
    private Object upToken(ApiRequest request) {
        request.user();
        request.required("area");
        String key = request.required("key");
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "ynyn-images:" + key);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String token = "ynyn-ak:" + UUID.randomUUID().toString().replace("-", "") + ":"
                + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        request.store().allowUpload(token, key);
        return token;
    }

    /** qiniu's form upload: fields token and key, the image as "file"; answers {key, hash} with an X-Reqid. */
    private Object upload(ApiRequest request) {
        String key = request.param("key");
        byte[] file = request.files().get("file");
        JsonObject answer = new JsonObject();
        Reply reply;
        if (key == null || !key.equals(request.store().uploadKey(request.param("token")))) {
            answer.addProperty("error", "bad token");
            reply = Reply.json(401, answer);
        } else if (file == null || file.length == 0) {
            answer.addProperty("error", "file is empty");
            reply = Reply.json(400, answer);
        } else {
            request.store().putImage(key, file);
            answer.addProperty("key", key);
            answer.addProperty("hash", SignCheck.md5(new String(file, StandardCharsets.ISO_8859_1)));
            reply = Reply.json(200, answer);
        }
        reply.headers.put("X-Reqid", UUID.randomUUID().toString());
        return reply;
    }

    /** RealAuthResult: the record on file, or only the user's auth_type ("0" none). */
    private Object state(ApiRequest request) {
        User user = request.user();
        JsonObject record = request.store().realAuth(user.id());
        if (record == null) {
            record = new JsonObject();
            record.addProperty("auth_type", user.profile().get("auth_type").getAsString());
        }
        return record;
    }

    /**
     * RealAuthInfo: type 1 needs real_name, id_number and both images (just_key, back_key), type 2
     * sur_name, name, id_number, expire_date and the passport image (back_key); the images must be
     * ones uploaded here. Answers the new auth_type as raw text.
     */
    private Object update(ApiRequest request) {
        User user = request.user();
        int type = Integer.parseInt(request.required("type"));
        JsonObject record = new JsonObject();
        record.addProperty("auth_type", String.valueOf(type));
        record.addProperty("id_number", request.required("id_number"));
        if (type == TYPE_ID_CARD) {
            record.addProperty("real_name", request.required("real_name"));
            record.addProperty("just_key", uploaded(request, "just_key"));
        } else if (type == TYPE_PASSPORT) {
            record.addProperty("sur_name", request.required("sur_name"));
            record.addProperty("name", request.required("name"));
            record.addProperty("real_name", request.param("real_name"));
            record.addProperty("expire_date", request.required("expire_date"));
        } else {
            throw ApiError.badRequest("不支持的认证类型", "auth_type_invalid");
        }
        record.addProperty("back_key", uploaded(request, "back_key"));
        request.store().setRealAuth(user.id(), record);
        user.profile().addProperty("auth_type", type);
        return String.valueOf(type);
    }

    /** The image URL the app sends (image host + key) when its key was uploaded, else 400. */
    private static String uploaded(ApiRequest request, String name) {
        String url = request.required(name);
        String origin = request.server().origin();
        String key = url.startsWith(origin) ? url.substring(origin.length()) : url;
        if (request.store().image(key) == null) {
            throw ApiError.badRequest("图片未上传", "image_missing");
        }
        return url;
    }
}

// Stand-in for the app's backend: the image upload (the avatar of JDCEditUserInfoActivity; the
// same two routes as t11's RealAuthEndpoints, keep one when both land): pic_up_token hands out a
// qiniu-form upload token for one key, and the upload itself (the qiniu SDK's form POST to the
// zone host, which the ynyn.server setting turns into this server's root) stores the image.
package com.quaterio.ynyn.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public class QiniuEndpoints implements StandInServer.Area {
    @Override
    public void register(StandInServer server) {
        server.route("POST", "v1/qiniu/pic_up_token", this::upToken);
        server.unsignedRoute("POST", "", this::upload);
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
}

// Stand-in for the app's backend: the video area (the recommended feed, likes/watches/shares,
// comments, follows, media files). Callers: VideoPresenter, SubjectPresenter,
// VideoHandlerPresenter, LocationService, ShareDialog/FileDownloadWorker (media).
package com.quaterio.ynyn.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

public class VideoEndpoints implements StandInServer.Area {
    /** A 1x1 PNG: the cover of every video. */
    private static final byte[] COVER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Override
    public void register(StandInServer server) {
        server.route("GET", "v1/video/recommend", request -> recommend(request, "v1"));
        server.route("GET", "v2/video/recommend", request -> recommend(request, "v2"));
        server.route("POST", "v2/video/by_ids", this::byIds);
        server.route("POST", "v1/video/share_watch_praise", this::shareWatchPraise);
        server.route("GET", "v1/comment/get_comment", this::getComments);
        server.route("POST", "v1/comment/add_comment", this::addComment);
        server.route("DELETE", "v1/comment/del_comment", this::deleteComment);
        server.route("POST", "v1/friend/add_friend", this::addFriend);
        server.prefixRoute("GET", "media/", this::media);
    }

    /** The token's user id, or null for a guest (no token or an unknown one). */
    static String viewer(ApiRequest request) {
        User user = request.store().userByToken(request.token());
        return user == null ? null : user.id();
    }

    /**
     * v1 (guests, and users with an id_number of 900000 up) or v2 (a token is needed): one page
     * after last_index (Store.feed), page_size items at most.
     */
    private Object recommend(ApiRequest request, String version) {
        String viewer = "v2".equals(version) ? request.user().id() : viewer(request);
        JsonObject call = new JsonObject();
        call.addProperty("version", version);
        if (viewer != null) {
            call.addProperty("user_id", viewer);
        }
        for (Map.Entry<String, String> entry : request.query().entrySet()) {
            call.addProperty(entry.getKey(), entry.getValue());
        }
        request.store().recordFeedCall(call);
        String lastIndex = request.param("last_index");
        try {
            Long.parseLong(lastIndex == null || lastIndex.isEmpty() ? "0" : lastIndex);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("参数 last_index 无效", "param_invalid");
        }
        return request.store().feed(viewer, lastIndex, request.intParam("page_size", 10),
                request.intParam("look_index", 1), request.intParam("status", 0));
    }

    /**
     * video_ids "id,id": those videos again, in that order (the client's cache refetch), but for
     * those the viewer shielded.
     */
    private Object byIds(ApiRequest request) {
        String viewer = request.user().id();
        List<String> ids = new ArrayList<>();
        String text = request.param("video_ids");
        if (text != null) {
            for (String id : text.split(",")) {
                if (!id.trim().isEmpty() && !request.store().shielded(viewer, id.trim())) {
                    ids.add(id.trim());
                }
            }
        }
        return request.store().videoJsons(ids, viewer);
    }

    /** The "p,w,s,id" strings of a data array: [praise, watch, share, video id]. */
    static List<String[]> eventStrings(ApiRequest request, String name) {
        List<String[]> events = new ArrayList<>();
        JsonObject body = request.body();
        if (body == null || !body.has(name) || !body.get(name).isJsonArray()) {
            return events;
        }
        for (JsonElement element : body.getAsJsonArray(name)) {
            String[] parts = element.getAsString().split(",");
            if (parts.length != 4) {
                throw ApiError.badRequest("data 格式错误: " + element.getAsString(), "param_invalid");
            }
            events.add(parts);
        }
        return events;
    }

    /**
     * data ["p,w,s,id"]: p 1 like, 2 unlike; w 1 watched; s 1 shared. Answers the videos' new
     * counts: [{id, point_number, watch_number, share_number, flag_praise}].
     */
    private Object shareWatchPraise(ApiRequest request) {
        String userId = request.user().id();
        Store store = request.store();
        List<String[]> events = eventStrings(request, "data");
        if (events.isEmpty()) {
            throw ApiError.badRequest("缺少参数 data", "param_missing");
        }
        JsonArray answer = new JsonArray();
        for (String[] event : events) {
            String videoId = event[3].trim();
            if (store.video(videoId) == null) {
                throw ApiError.badRequest("视频不存在", "video_unknown");
            }
            if ("1".equals(event[0])) {
                store.like(userId, videoId);
            } else if ("2".equals(event[0])) {
                store.unlike(userId, videoId);
            }
            if ("1".equals(event[1])) {
                store.watch(videoId);
            }
            if ("1".equals(event[2])) {
                store.share(videoId);
            }
            JsonObject video = store.video(videoId);
            JsonObject counts = new JsonObject();
            counts.addProperty("id", Long.parseLong(videoId));
            counts.add("point_number", video.get("point_number"));
            counts.add("watch_number", video.get("watch_number"));
            counts.add("share_number", video.get("share_number"));
            counts.addProperty("flag_praise", store.likes(userId, videoId));
            answer.add(counts);
        }
        return answer;
    }

    /** curPage (from 1), pageSize, vid: that page of the video's comments, newest first. */
    private Object getComments(ApiRequest request) {
        request.user();
        String videoId = request.required("vid");
        int page = Math.max(1, request.intParam("curPage", 1));
        int size = Math.max(1, request.intParam("pageSize", 10));
        List<JsonObject> all = request.store().comments(videoId);
        List<JsonObject> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            JsonObject comment = all.get(i).deepCopy();
            comment.remove("vid");
            list.add(comment);
        }
        return list;
    }

    /** CommentRequestBean body (content, vid, nick_name, image, member_level_type): {"id": new id}. */
    private Object addComment(ApiRequest request) {
        User user = request.user();
        String content = request.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw ApiError.badRequest("评论内容不能为空", "content_empty");
        }
        JsonObject comment = request.store().addComment(request.required("vid"), user.id(), content,
                request.param("nick_name"), request.param("image"), request.intParam("member_level_type", 0));
        if (comment == null) {
            throw ApiError.badRequest("视频不存在", "video_unknown");
        }
        JsonObject answer = new JsonObject();
        answer.add("id", comment.get("id"));
        return answer;
    }

    /** id, vid: the commenter or the video's author may delete it (403 for anyone else). */
    private Object deleteComment(ApiRequest request) {
        User user = request.user();
        Store store = request.store();
        JsonObject comment = store.comment(request.required("id"));
        if (comment == null || !comment.get("vid").getAsString().equals(request.required("vid"))) {
            throw new ApiError(404, "评论不存在", "comment_unknown");
        }
        JsonObject video = store.video(comment.get("vid").getAsString());
        boolean author = video != null && video.get("user_id").getAsString().equals(user.id());
        if (!author && !comment.get("commentator_id").getAsString().equals(user.id())) {
            throw new ApiError(403, "无权删除该评论", "forbidden");
        }
        store.deleteComment(comment.get("id").getAsString());
        return "删除成功";
    }

    /** userid, status "1" follow / "0" unfollow: NoticeBean {flag "0"/"1"/"2"}. */
    private Object addFriend(ApiRequest request) {
        User user = request.user();
        Store store = request.store();
        String other = request.required("userid");
        if (store.userById(other) == null) {
            throw ApiError.badRequest("用户不存在", "user_unknown");
        }
        if (other.equals(user.id())) {
            throw ApiError.badRequest("不能关注自己", "follow_self");
        }
        String status = request.required("status");
        String flag;
        if ("1".equals(status)) {
            flag = store.follow(user.id(), other);
        } else if ("0".equals(status)) {
            flag = store.unfollow(user.id(), other);
        } else {
            throw ApiError.badRequest("参数 status 无效", "param_invalid");
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("flag", flag);
        return notice;
    }

    /** media/<id>.mp4: a few bytes standing for the video; media/<id>.png: its cover. */
    private Object media(ApiRequest request) {
        String name = request.path().substring("media/".length());
        int dot = name.lastIndexOf('.');
        String id = dot < 0 ? name : name.substring(0, dot);
        if (request.store().video(id) == null) {
            throw new ApiError(404, "文件不存在", "not_found");
        }
        if (name.endsWith(".png")) {
            return new Reply(200, "image/png", COVER);
        }
        byte[] head = ("\0\0\0\u0018ftypmp42\0\0\0\0mp42isom").getBytes(StandardCharsets.ISO_8859_1);
        byte[] bytes = new byte[2048];
        System.arraycopy(head, 0, bytes, 0, head.length);
        for (int i = head.length; i < bytes.length; i++) {
            bytes[i] = (byte) (Long.parseLong(id) + i);
        }
        return new Reply(200, "video/mp4", bytes);
    }
}

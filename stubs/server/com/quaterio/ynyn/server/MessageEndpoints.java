// Stand-in for the app's backend: the message tab (each kind's read state, marking a kind read,
// a kind's notices page by page; the notices come from the likes, comments and follows of other
// users, Store's home block) and the hot-video event (its entries ranked, the user's own entries,
// the finished event's prize videos). Callers: MessagePresentImpl, MsgPointPresentImpl,
// HotVideoPresenter, ActiveFinishPresenter. (message/status: HomeEndpoints.)
package com.quaterio.ynyn.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageEndpoints implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        server.route("GET", "v1/message/get_message_list", request -> kinds(request, request.user()));
        server.route("GET", "v1/message/set_message_read", this::setRead);
        server.route("GET", "v1/message/get_message_page", this::messagePage);
        server.route("GET", "v1/conversation/get_page_activity_video", request -> activityPage(request, false));
        server.route("GET", "v1/conversation/get_my_activity_video", request -> activityPage(request, true));
        server.route("GET", "v1/conversation/get_lottery_results", this::lotteryResults);
    }

    private static String kind(ApiRequest request) {
        String type = request.required("type");
        if (!Arrays.asList(Store.MESSAGE_KINDS).contains(type)) {
            throw ApiError.badRequest("参数 type 无效", "param_invalid");
        }
        return type;
    }

    /** MessageStutesBean {lists: [{type, is_read 0 unread / 1, created_at of the newest or ""}]}. */
    private Object kinds(ApiRequest request, User user) {
        Store store = request.store();
        JsonArray lists = new JsonArray();
        for (String kind : Store.MESSAGE_KINDS) {
            List<JsonObject> notices = store.messagesOf(user.id(), kind);
            JsonObject item = new JsonObject();
            item.addProperty("type", kind);
            item.addProperty("is_read", store.hasUnreadNotices(user.id(), kind) ? 0 : 1);
            item.addProperty("created_at", notices.isEmpty() ? "" : notices.get(0).get("created_at").getAsString());
            lists.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("lists", lists);
        return answer;
    }

    /** type: that kind is read; answers the kinds as get_message_list does. */
    private Object setRead(ApiRequest request) {
        User user = request.user();
        request.store().readNotices(user.id(), kind(request));
        return kinds(request, user);
    }

    /** type, page_number (from 1), page_size: MessageListBean {lists: [{created_at, param}]}, newest first. */
    private Object messagePage(ApiRequest request) {
        User user = request.user();
        List<JsonObject> all = request.store().messagesOf(user.id(), kind(request));
        int page = Math.max(1, request.intParam("page_number", 1));
        int size = Math.max(1, request.intParam("page_size", 10));
        JsonArray lists = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            JsonObject notice = all.get(i);
            notice.remove("kind");
            lists.add(notice);
        }
        JsonObject answer = new JsonObject();
        answer.add("lists", lists);
        return answer;
    }

    /**
     * page_number (from 1), page_size: TopicVideo {last, total_elem, total_pages, datas} of the
     * event's entries, most liked first, each with its likes as hot_score; mine: only the token's
     * user's entries.
     */
    private Object activityPage(ApiRequest request, boolean mine) {
        String viewer = mine ? request.user().id() : VideoEndpoints.viewer(request);
        Store store = request.store();
        List<String> ids = new ArrayList<>();
        for (String id : store.activityVideos()) {
            if (!mine || store.video(id).get("user_id").getAsString().equals(viewer)) {
                ids.add(id);
            }
        }
        int page = Math.max(1, request.intParam("page_number", 1));
        int size = Math.max(1, request.intParam("page_size", 10));
        List<String> pageIds = ids.subList(Math.min(ids.size(), (page - 1) * size), Math.min(ids.size(), page * size));
        int pages = (ids.size() + size - 1) / size;
        JsonArray datas = new JsonArray();
        for (JsonObject video : store.videoJsons(pageIds, viewer)) {
            video.add("hot_score", video.get("point_number"));
            datas.add(video);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("last", page >= pages);
        answer.addProperty("total_elem", ids.size());
        answer.addProperty("total_pages", pages);
        answer.add("datas", datas);
        return answer;
    }

    /** ListData {data: the prize videos in prize order}. */
    private Object lotteryResults(ApiRequest request) {
        JsonArray data = new JsonArray();
        for (JsonObject video : request.store().videoJsons(request.store().lotteryWinners(), VideoEndpoints.viewer(request))) {
            video.add("hot_score", video.get("point_number"));
            data.add(video);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }
}

// Stand-in for the app's backend: the rest of the home tab (report and shield, the ICP check, the
// watch reward and rewarded-ad counters, the event batch, the message dot, adverts, the followed
// authors' feed and recommended users). Callers: VideoHandlerPresenter, HomeMainPresenter,
// LocationService, VideoPresenter/UserMainPresenter/MyPursePresenter (adverts), SubjectPresenter.
package com.quaterio.ynyn.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class HomeEndpoints implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        server.route("POST", "v1/video/report_video", this::report);
        server.route("POST", "v1/video/shield", this::shield);
        server.route("POST", "v1/user/icp_check", this::icpCheck);
        server.route("POST", "v1/browse/get_reqtimes", this::rewardTimes);
        server.route("POST", "v1/browse/add_contribution", this::addContribution);
        server.route("GET", "v1/ad/reward_times", this::adRewardTimes);
        server.route("POST", "v1/event/fuse", this::fuse);
        server.route("GET", "v1/message/status", this::messageStatus);
        server.route("GET", "v1/advert/index", this::adverts);
        server.route("GET", "v1/video/concern_video", this::concernVideos);
        server.route("GET", "v1/friend/recommend_friend", this::recommendFriends);
    }

    private static String videoId(ApiRequest request) {
        String videoId = request.required("video_id");
        if (request.store().video(videoId) == null) {
            throw ApiError.badRequest("视频不存在", "video_unknown");
        }
        return videoId;
    }

    /** video_id, content (the reason): stored for review. */
    private Object report(ApiRequest request) {
        User user = request.user();
        String videoId = videoId(request);
        request.store().addReport(user.id(), videoId, request.required("content"));
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "举报成功");
        return answer;
    }

    /** video_id: the user's feed leaves it out from now on. AuditVideoEvent {code "1"}. */
    private Object shield(ApiRequest request) {
        User user = request.user();
        request.store().shield(user.id(), videoId(request));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "1");
        return answer;
    }

    /** IcpForbidden {passed "1"} for a signed-in user; 451 when the request carries no valid token. */
    private Object icpCheck(ApiRequest request) {
        if (VideoEndpoints.viewer(request) == null) {
            throw new ApiError(451, "该IP禁止登陆", "icp_forbidden");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("passed", "1");
        return answer;
    }

    /** VideoAwardTimes {state "0" below the cap (else "1"), reqtimes: rewards taken}. */
    private Object rewardTimes(ApiRequest request) {
        User user = request.user();
        int taken = request.store().watchRewards(user.id());
        JsonObject answer = new JsonObject();
        answer.addProperty("state", taken < Store.WATCH_REWARD_CAP ? "0" : "1");
        answer.addProperty("reqtimes", taken);
        return answer;
    }

    /** GDPScore {state "0" rewarded (else "1" at the cap), reqtimes: rewards taken, conNum: this reward}. */
    private Object addContribution(ApiRequest request) {
        User user = request.user();
        Store store = request.store();
        int reward = store.addWatchReward(user.id());
        JsonObject answer = new JsonObject();
        answer.addProperty("state", reward > 0 ? "0" : "1");
        answer.addProperty("reqtimes", String.valueOf(store.watchRewards(user.id())));
        answer.addProperty("conNum", String.valueOf(reward));
        return answer;
    }

    /** type 0 asks, 1 counts one watched ad: AdvertisingTimesBean {data {finish_num, total_num}}. */
    private Object adRewardTimes(ApiRequest request) {
        User user = request.user();
        Store store = request.store();
        int type = request.intParam("type", 0);
        if (type == 1) {
            store.addAdReward(user.id());
        } else if (type != 0) {
            throw ApiError.badRequest("参数 type 无效", "param_invalid");
        }
        JsonObject data = new JsonObject();
        data.addProperty("finish_num", store.adRewards(user.id()));
        data.addProperty("total_num", Store.AD_REWARD_TOTAL);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /**
     * The batch of cached events: data ["0,0,1,id"] (shares, "p,w,s,id" as share_watch_praise)
     * and video_ids ["id"] (watches). Unknown videos are skipped; answers the counts taken.
     */
    private Object fuse(ApiRequest request) {
        User user = request.user();
        Store store = request.store();
        int shares = 0;
        for (String[] event : VideoEndpoints.eventStrings(request, "data")) {
            String videoId = event[3].trim();
            if ("1".equals(event[0])) {
                store.like(user.id(), videoId);
            } else if ("2".equals(event[0])) {
                store.unlike(user.id(), videoId);
            }
            if ("1".equals(event[1])) {
                store.watch(videoId);
            }
            if ("1".equals(event[2]) && store.share(videoId)) {
                shares++;
            }
        }
        int watches = 0;
        JsonObject body = request.body();
        if (body != null && body.has("video_ids") && body.get("video_ids").isJsonArray()) {
            for (com.google.gson.JsonElement id : body.getAsJsonArray("video_ids")) {
                if (store.watch(id.getAsString())) {
                    watches++;
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("shares", shares);
        answer.addProperty("watches", watches);
        return answer;
    }

    /** MessageStutes {is_read "0" when the user has unread notices, else "1"}. */
    private Object messageStatus(ApiRequest request) {
        User user = request.user();
        JsonObject answer = new JsonObject();
        answer.addProperty("is_read", request.store().hasUnreadMessages(user.id()) ? "0" : "1");
        return answer;
    }

    /** type: AdvertisingBean {status 1 with the seeded adverts of that type, else 0 and []}. */
    private Object adverts(ApiRequest request) {
        List<JsonObject> list = request.store().adverts(request.intParam("type", 0));
        JsonArray lists = new JsonArray();
        for (JsonObject advert : list) {
            advert.remove("type");
            lists.add(advert);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", list.isEmpty() ? 0 : 1);
        answer.add("lists", lists);
        return answer;
    }

    /** page_number (from 1), page_size: videos of the authors the user follows, newest first. */
    private Object concernVideos(ApiRequest request) {
        User user = request.user();
        Store store = request.store();
        int page = Math.max(1, request.intParam("page_number", 1));
        int size = Math.max(1, request.intParam("page_size", 10));
        List<Long> ids = new ArrayList<>();
        for (String author : store.followingOf(user.id())) {
            for (String id : store.videosOf(author)) {
                ids.add(Long.parseLong(id));
            }
        }
        ids.sort((a, b) -> Long.compare(b, a));
        List<String> pageIds = new ArrayList<>();
        for (int i = (page - 1) * size; i < ids.size() && i < page * size; i++) {
            pageIds.add(String.valueOf(ids.get(i)));
        }
        return store.videoJsons(pageIds, user.id());
    }

    /** page_number (from 1), page_size: users the user does not follow yet (FansBean, flag "0"). */
    private Object recommendFriends(ApiRequest request) {
        User user = request.user();
        Store store = request.store();
        int page = Math.max(1, request.intParam("page_number", 1));
        int size = Math.max(1, request.intParam("page_size", 10));
        List<JsonObject> all = new ArrayList<>();
        for (String id : store.userIds()) {
            if (!id.equals(user.id()) && !store.follows(user.id(), id)) {
                all.add(store.fansJson(user.id(), id));
            }
        }
        return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
    }
}

// Stand-in for the app's backend: the author area (another user's profile with the follow flag, a
// user's videos and liked videos page by page, deleting a video, goods, the advert page's click
// report and an advert's comments/praise/share, the team). Callers: AuthorInfoPresenter,
// AuthVideoPresenter, AuthLikePresenter, MyMoviePresenter, MyLikePresenter, PlayerPresenter,
// GoodsPresenter, LocationService, ExoVideoPlayer, AdvertWebPresenter, VideoHandlerPresenter,
// TeamPresenter.
package com.quaterio.ynyn.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AuthorEndpoints implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        server.route("GET", "v1/video/get_video_page_userid", request -> videoPage(request, false));
        server.route("GET", "v1/video/get_video_praise_page_userid", request -> videoPage(request, true));
        server.route("POST", "v1/video/del_video", this::deleteVideo);
        server.route("GET", "v1/goods/goods_info", request -> goods(request).deepCopy());
        server.route("GET", "v1/goods/get_instructional_video", request -> server.origin() + "media/goods_guide.mp4");
        server.unsignedRoute("GET", "media/goods_guide.mp4", request -> new Reply(200, "video/mp4",
                "\0\0\0\u0018ftypmp42\0\0\0\0mp42isom".getBytes(StandardCharsets.ISO_8859_1)));
        server.route("POST", "v1/goods/save_productViews", request -> countGoods(request, "product_views"));
        server.route("POST", "v1/goods/save_display_volume", request -> countGoods(request, "display_volume"));
        server.route("GET", "v1/advert/result", this::advertResult);
        server.route("GET", "v1/advert/comment", this::advertComments);
        server.route("POST", "v1/advert/comment", this::addAdvertComment);
        server.route("GET", "v1/advert/praise", this::advertPraise);
        server.route("GET", "v1/advert/share", this::advertShare);
        server.route("POST", "v1/user/get_my_recommend", this::recommender);
        server.route("POST", "v1/user/get_my_team", this::team);
    }

    /**
     * my_info (UserEndpoints hands it on): without user_id the token's user; with user_id that
     * user's profile, flag being the viewer's follow state ("0"/"1"/"2" as a number; 0 for a guest).
     */
    static Object myInfo(ApiRequest request) {
        String userId = request.param("user_id");
        if (userId == null || userId.isEmpty()) {
            return request.user().profile();
        }
        User other = request.store().userById(userId);
        if (other == null) {
            throw ApiError.badRequest("用户不存在", "user_unknown");
        }
        String viewer = VideoEndpoints.viewer(request);
        JsonObject profile = other.profile().deepCopy();
        profile.addProperty("flag", viewer == null ? 0 : Integer.parseInt(request.store().followFlag(viewer, userId)));
        return profile;
    }

    /**
     * page_number (from 1), page_size, user_id (else the token's user): UserVideoListBean of the
     * user's videos (newest first) or the videos the user liked (latest first).
     */
    private Object videoPage(ApiRequest request, boolean liked) {
        Store store = request.store();
        String userId = request.param("user_id");
        if (userId == null || userId.isEmpty()) {
            userId = request.user().id();
        } else if (store.userById(userId) == null) {
            throw ApiError.badRequest("用户不存在", "user_unknown");
        }
        int page = Math.max(1, request.intParam("page_number", 1));
        int size = Math.max(1, request.intParam("page_size", 12));
        List<String> ids = liked ? store.likedBy(userId) : store.videosOf(userId);
        List<String> pageIds = new ArrayList<>();
        for (int i = (page - 1) * size; i < ids.size() && i < page * size; i++) {
            pageIds.add(ids.get(i));
        }
        int pages = (ids.size() + size - 1) / size;
        JsonObject answer = new JsonObject();
        answer.addProperty("last", page >= pages);
        answer.addProperty("total_elem", ids.size());
        answer.addProperty("total_pages", pages);
        answer.add("datas", Reply.GSON.toJsonTree(store.videoJsons(pageIds, VideoEndpoints.viewer(request))));
        return answer;
    }

    /** video_id: the author deletes the video (403 for anyone else, 400 for no such video). */
    private Object deleteVideo(ApiRequest request) {
        User user = request.user();
        Store store = request.store();
        JsonObject video = store.video(request.required("video_id"));
        if (video == null) {
            throw ApiError.badRequest("视频不存在", "video_unknown");
        }
        if (!video.get("user_id").getAsString().equals(user.id())) {
            throw new ApiError(403, "无权删除该视频", "forbidden");
        }
        store.deleteVideo(video.get("id").getAsString());
        return "删除成功";
    }

    /** goods_id: the goods record; 400 when there is none (GoodsPresenter's "not found"). */
    private static JsonObject goods(ApiRequest request) {
        JsonObject item = request.store().goods(request.required("goods_id"));
        if (item == null) {
            throw ApiError.badRequest("商品不存在", "goods_unknown");
        }
        return item;
    }

    /** goods_id, video_id: one more view of the goods page or showing of the goods card. */
    private Object countGoods(ApiRequest request, String field) {
        request.user();
        request.required("video_id");
        goods(request);
        request.store().countGoods(request.required("goods_id"), field);
        return "ok";
    }

    /** id, type (1 welcome, 4 main screen, 0 others), is_click: recorded on the advert. */
    private Object advertResult(ApiRequest request) {
        JsonObject click = new JsonObject();
        click.addProperty("type", request.required("type"));
        click.addProperty("is_click", request.required("is_click"));
        request.store().advertActions(request.required("id")).getAsJsonArray("clicks").add(click);
        return "ok";
    }

    /** id, curPage (from 1), pageSize: that page of the advert's comments, newest first. */
    private Object advertComments(ApiRequest request) {
        request.user();
        JsonArray all = request.store().advertActions(request.required("id")).getAsJsonArray("comments");
        int page = Math.max(1, request.intParam("curPage", 1));
        int size = Math.max(1, request.intParam("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            list.add(all.get(i));
        }
        return list;
    }

    /** id, content, nick_name, image, member_level_type (query): {"id": new id}. */
    private Object addAdvertComment(ApiRequest request) {
        User user = request.user();
        String content = request.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw ApiError.badRequest("评论内容不能为空", "content_empty");
        }
        JsonObject comment = request.store().addAdvertComment(request.required("id"), user.id(), content,
                request.param("nick_name"), request.param("image"), request.intParam("member_level_type", 0));
        JsonObject answer = new JsonObject();
        answer.add("id", comment.get("id"));
        return answer;
    }

    /** id: praises the advert, or takes the praise back; {"praised", "praise_number"}. */
    private Object advertPraise(ApiRequest request) {
        User user = request.user();
        String id = request.required("id");
        boolean praised = request.store().toggleAdvertPraise(id, user.id());
        JsonObject answer = new JsonObject();
        answer.addProperty("praised", praised);
        answer.addProperty("praise_number", request.store().advertActions(id).getAsJsonArray("praises").size());
        return answer;
    }

    /** id: one more share of the advert; {"share_number"}. */
    private Object advertShare(ApiRequest request) {
        request.user();
        JsonObject actions = request.store().advertActions(request.required("id"));
        actions.addProperty("share_number", actions.get("share_number").getAsInt() + 1);
        JsonObject answer = new JsonObject();
        answer.add("share_number", actions.get("share_number"));
        return answer;
    }

    /** The user_id of the body, else the token's user. */
    private static String teamUser(ApiRequest request) {
        String userId = request.param("user_id");
        if (userId == null || userId.isEmpty()) {
            return request.user().id();
        }
        request.user();
        if (request.store().userById(userId) == null) {
            throw ApiError.badRequest("用户不存在", "user_unknown");
        }
        return userId;
    }

    /** TeamBean of the user's recommender; every field "" when the user has none. */
    private Object recommender(ApiRequest request) {
        Store store = request.store();
        User recommender = store.userById(store.recommenderOf(teamUser(request)));
        JsonObject bean = new JsonObject();
        bean.addProperty("id", recommender == null ? "" : recommender.id());
        bean.addProperty("nick_name", recommender == null ? "" : recommender.nickName());
        bean.addProperty("image", recommender == null ? "" : recommender.profile().get("image").getAsString());
        bean.addProperty("id_number", recommender == null ? "" : recommender.profile().get("id_number").getAsString());
        return bean;
    }

    /** TeamInfoBean: direct_number the users the user recommended, team_number those and theirs, on down. */
    private Object team(ApiRequest request) {
        Store store = request.store();
        List<String> direct = store.recommended(teamUser(request));
        List<String> team = new ArrayList<>(direct);
        for (int i = 0; i < team.size(); i++) {
            for (String id : store.recommended(team.get(i))) {
                if (!team.contains(id)) {
                    team.add(id);
                }
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("team_number", team.size());
        bean.addProperty("direct_number", direct.size());
        return bean;
    }
}

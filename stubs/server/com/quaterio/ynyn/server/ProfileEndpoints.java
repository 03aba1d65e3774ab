// Stand-in for the app's backend: the profile area (the edit screens' user_masg_update with its
// types, the edit form's my_info_h5, the invite code's get_inviter_info) and the fans/following
// lists (get_fans, get_concern, get_recommend, remove_fans; following itself is VideoEndpoints'
// add_friend). Callers: the module/user/edit screens, FansPresentImpl, ConcernPresentImpl,
// FansListPresenter.
package com.quaterio.ynyn.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

public class ProfileEndpoints implements StandInServer.Area {
    /** user_masg_update types: 2 nickname, 4 personal profile, 5 school, 6 invite code, 10 the edit form. */
    static final String TYPE_NICKNAME = "2";
    static final String TYPE_PROFILE = "4";
    static final String TYPE_SCHOOL = "5";
    static final String TYPE_INVITE = "6";
    static final String TYPE_FORM = "10";

    @Override
    public void register(StandInServer server) {
        server.route("POST", "v1/user/user_masg_update", this::update);
        server.route("GET", "v1/user/my_info_h5", this::editInfo);
        server.route("GET", "v1/user/get_inviter_info", this::inviterInfo);
        server.route("GET", "v1/friend/get_fans", request -> list(request, true));
        server.route("GET", "v1/friend/get_concern", request -> list(request, false));
        server.route("GET", "v1/friend/get_recommend", this::recommend);
        server.route("POST", "v1/friend/remove_fans", this::removeFans);
    }

    /**
     * masg with type 2/4/5 sets nick_name/personal_profile/school_name (an empty nickname is
     * refused); type 6 takes masg as the inviter's id number (once, not one's own); type 10 the
     * form: sex (0-2), birthday_date (yyyy-MM-dd), addresss with city_name, provinc_id, city_id,
     * area_id, image. user_id, when sent, must be the token's user.
     */
    private Object update(ApiRequest request) {
        User user = request.user();
        String userId = request.param("user_id");
        if (userId != null && !userId.equals(user.id())) {
            throw new ApiError(403, "无权修改该用户资料", "forbidden");
        }
        JsonObject profile = user.profile();
        JsonObject form = request.store().profileForm(user.id());
        String type = request.required("type");
        String masg = request.param("masg");
        switch (type) {
            case TYPE_NICKNAME:
                if (masg == null || masg.trim().isEmpty()) {
                    throw ApiError.badRequest("昵称不能为空", "nickname_empty");
                }
                profile.addProperty("nick_name", masg);
                break;
            case TYPE_PROFILE:
                profile.addProperty("personal_profile", masg == null ? "" : masg);
                break;
            case TYPE_SCHOOL:
                profile.addProperty("school_name", masg == null ? "" : masg);
                break;
            case TYPE_INVITE:
                User inviter = request.store().userByIdNumber(request.required("masg"));
                if (inviter == null || inviter == user) {
                    throw ApiError.badRequest("邀请码不存在", "invite_code_unknown");
                }
                if (form.has("inviter")) {
                    throw ApiError.badRequest("已填写邀请码", "invite_code_set");
                }
                form.addProperty("inviter", masg);
                break;
            case TYPE_FORM:
                updateForm(request, profile, form);
                break;
            default:
                throw ApiError.badRequest("参数 type 无效", "param_invalid");
        }
        return "修改成功";
    }

    private static void updateForm(ApiRequest request, JsonObject profile, JsonObject form) {
        String sex = request.param("sex");
        if (sex != null) {
            if (!sex.matches("[012]")) {
                throw ApiError.badRequest("参数 sex 无效", "param_invalid");
            }
            profile.addProperty("sex", Integer.parseInt(sex));
        }
        String birthday = request.param("birthday_date");
        if (birthday != null) {
            if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw ApiError.badRequest("参数 birthday_date 无效", "param_invalid");
            }
            form.addProperty("birthday_date", birthday);
            // the age the mine tab shows as "N岁"
            profile.addProperty("birthday", Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
        }
        String address = request.param("addresss");
        if (address != null) {
            form.addProperty("address", address);
            for (String field : new String[]{"provinc_id", "city_id", "area_id"}) {
                form.addProperty(field, String.valueOf(request.param(field)));
            }
            profile.addProperty("city", String.valueOf(request.param("city_name")));
        }
        String image = request.param("image");
        if (image != null) {
            profile.addProperty("image", image);
        }
    }

    /** UserEditInfo: the profile plus address, birthday_date and invite_code (the inviter's code, "" none). */
    private Object editInfo(ApiRequest request) {
        User user = request.user();
        JsonObject form = request.store().profileForm(user.id());
        JsonObject info = user.profile().deepCopy();
        info.addProperty("address", form.has("address") ? form.get("address").getAsString() : "");
        info.addProperty("birthday_date", form.has("birthday_date") ? form.get("birthday_date").getAsString() : "");
        info.addProperty("invite_code", form.has("inviter") ? form.get("inviter").getAsString() : "");
        return info;
    }

    /** idNumber: InviterInfoBean of that user; 400 for nobody or oneself. */
    private Object inviterInfo(ApiRequest request) {
        User user = request.user();
        User inviter = request.store().userByIdNumber(request.required("idNumber"));
        if (inviter == null || inviter == user) {
            throw ApiError.badRequest("邀请码不存在", "invite_code_unknown");
        }
        JsonObject answer = new JsonObject();
        answer.add("nick_name", inviter.profile().get("nick_name"));
        answer.add("image", inviter.profile().get("image"));
        answer.add("id_number", inviter.profile().get("id_number"));
        return answer;
    }

    /** The cur_page (from 1) of page_size ids. */
    private static List<String> page(ApiRequest request, List<String> ids) {
        int page = Math.max(1, request.intParam("cur_page", 1));
        int size = Math.max(1, request.intParam("page_size", 20));
        List<String> part = new ArrayList<>();
        for (int i = (page - 1) * size; i < ids.size() && i < page * size; i++) {
            part.add(ids.get(i));
        }
        return part;
    }

    /** cur_page, page_size, user_id (default the token's user): its fans or the users it follows, flags as the viewer sees them. */
    private Object list(ApiRequest request, boolean fans) {
        String viewer = request.user().id();
        Store store = request.store();
        String owner = request.param("user_id");
        if (owner == null || owner.isEmpty()) {
            owner = viewer;
        }
        if (store.userById(owner) == null) {
            throw ApiError.badRequest("用户不存在", "user_unknown");
        }
        List<JsonObject> list = new ArrayList<>();
        for (String id : page(request, fans ? store.followers(owner) : store.followingOf(owner))) {
            list.add(fans ? store.concernOrFansJson(viewer, id, id, owner) : store.concernOrFansJson(viewer, id, owner, id));
        }
        return list;
    }

    /** cur_page, page_size: users the viewer does not follow yet (FansBean, flag "0"). */
    private Object recommend(ApiRequest request) {
        String viewer = request.user().id();
        Store store = request.store();
        List<String> ids = new ArrayList<>();
        for (String id : store.userIds()) {
            if (!id.equals(viewer) && !store.follows(viewer, id)) {
                ids.add(id);
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (String id : page(request, ids)) {
            list.add(store.fansJson(viewer, id));
        }
        return list;
    }

    /** userid: that fan no longer follows the token's user; 400 when it is no fan. */
    private Object removeFans(ApiRequest request) {
        String userId = request.user().id();
        Store store = request.store();
        String fan = request.required("userid");
        if (!store.follows(fan, userId)) {
            throw ApiError.badRequest("该用户不是你的粉丝", "not_fan");
        }
        store.unfollow(fan, userId);
        return "移除成功";
    }
}

// Stand-in for the app's backend: the mine area (wallet, contribution
// records, card, levels, teenager mode, the latest app version). Callers: UserMainPresenter,
// MyPursePresenter, TodayDevotionPresenter, MyCardPresenter, LevelListPresentImpl,
// JDCTeenagersActivity, JDCTeenagersUtilActivity, RightMenuFragmentPresenter.
package com.quaterio.ynyn.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MineEndpoints implements StandInServer.Area {
    /** The levels the level screen lists; level_type is UserBean.level_type (0 宝宝, 1 游侠). */
    private static final String[][] LEVELS = {
            {"0", "宝宝", "新用户的等级", "观看视频得贡献度"},
            {"1", "游侠", "邀请好友后升级", "团队贡献度分成"},
    };

    @Override
    public void register(StandInServer server) {
        server.route("GET", "v1/user/my_wallet", request -> wallet(request.store(), request.user()));
        server.route("GET", "v1/user/get_reward_info_everyday", this::rewards);
        server.route("GET", "v1/user_idcard/share_usercard", this::userCard);
        server.route("GET", "v1/knightErrant/get_user_level_list", this::levels);
        server.route("POST", "v1/user/set_teenagers_status", this::setTeenagers);
        server.route("GET", "v1/version/get_latest_version", this::latestVersion);
    }

    /** MyPurseInfo (and TodayScoreBeanList.userWallet): own, team and total points of the records. */
    private static JsonObject wallet(Store store, User user) {
        int own = sum(store.rewardsOf(user.id(), 0));
        int team = sum(store.rewardsOf(user.id(), 1));
        JsonObject wallet = new JsonObject();
        wallet.addProperty("my_self_points", own);
        wallet.addProperty("team_points", team);
        wallet.addProperty("accum_points", own + team);
        return wallet;
    }

    private static int sum(List<JsonObject> records) {
        int sum = 0;
        for (JsonObject record : records) {
            sum += record.get("reward_points").getAsInt();
        }
        return sum;
    }

    /** TodayScoreBeanList: the wallet and one page of the records of the type (0 own, 1 team). */
    private Object rewards(ApiRequest request) {
        User user = request.user();
        List<JsonObject> records = request.store().rewardsOf(user.id(), Integer.parseInt(request.required("type")));
        JsonArray recordList = new JsonArray();
        for (JsonObject record : page(records, request)) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"reward_name", "reward_date", "reward_points"}) {
                item.add(field, record.get(field));
            }
            recordList.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("userWallet", wallet(request.store(), user));
        answer.add("recordList", recordList);
        return answer;
    }

    /** UserCardBean: the nickname, the id number and the invite link. */
    private Object userCard(ApiRequest request) {
        User user = request.user();
        JsonObject card = new JsonObject();
        card.addProperty("nick_name", user.nickName());
        card.addProperty("pid", user.profile().get("id_number").getAsLong());
        card.addProperty("url", shareUrl(request.store(), user));
        return card;
    }

    /** The invite link, as get_register_share_url (WebPageEndpoints) answers it. */
    private static String shareUrl(Store store, User user) {
        return store.origin() + "share/register";
    }

    /** A JSON array of UserLevel. */
    private Object levels(ApiRequest request) {
        request.user();
        JsonArray levels = new JsonArray();
        for (String[] row : LEVELS) {
            JsonObject level = new JsonObject();
            level.addProperty("level_type", Integer.parseInt(row[0]));
            level.addProperty("level_name", row[1]);
            level.addProperty("message", row[2]);
            level.addProperty("image_url", "");
            JsonArray privileges = new JsonArray();
            JsonObject privilege = new JsonObject();
            privilege.addProperty("id", Integer.parseInt(row[0]) + 1);
            privilege.addProperty("icon", "");
            privilege.addProperty("title", row[3]);
            privilege.addProperty("message", row[3]);
            privilege.addProperty("sort", 1);
            privilege.addProperty("status", true);
            privileges.add(privilege);
            level.add("privileges", privileges);
            levels.add(level);
        }
        return levels;
    }

    /** Body type "1" turns teenager mode on, "0" off; my_info shows it from then on. */
    private Object setTeenagers(ApiRequest request) {
        User user = request.user();
        String type = request.required("type");
        if (!"0".equals(type) && !"1".equals(type)) {
            throw ApiError.badRequest("type 须为 0 或 1", "type_invalid");
        }
        user.profile().addProperty("teenagers_status", "1".equals(type));
        return "设置成功";
    }

    /** Version: the latest release (type 1: Android), its download address on this server. */
    private Object latestVersion(ApiRequest request) {
        if (!"1".equals(request.required("type"))) {
            throw ApiError.badRequest("不支持的平台", "type_invalid");
        }
        JsonObject version = request.store().latestVersion().deepCopy();
        if (version.has("download_url")) {
            version.addProperty("download_url", absolute(request.store(), version.get("download_url").getAsString()));
        }
        return version;
    }

    /** The page page_number (from 1) of page_size items. */
    private static <T> List<T> page(List<T> items, ApiRequest request) {
        int number = Integer.parseInt(request.required("page_number"));
        int size = Integer.parseInt(request.required("page_size"));
        if (number < 1 || size < 1) {
            throw ApiError.badRequest("分页参数错误", "page_invalid");
        }
        int from = Math.min(items.size(), (number - 1) * size);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    private static String absolute(Store store, String address) {
        return address.isEmpty() || address.startsWith("http") ? address : store.origin() + address;
    }
}

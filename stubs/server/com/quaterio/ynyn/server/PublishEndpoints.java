// Stand-in for the app's backend: the publishing area (music list and its files, video labels,
// the upload token and the upload the short-video uploader stand-in makes, the friend list).
// Callers: JDCMusicListActivity/MusicPresentImpl (+ FileDownloadWorker), JDCAddTagActivity,
// JDCPlaybackActivity/UploadPresentImpl, PLShortVideoUploader, JDCMyFriendActivity/FriendPresentImpl.
package com.quaterio.ynyn.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PublishEndpoints implements StandInServer.Area {
    /** The music catalogue: name, author, seconds, genre (what the genre tags search for). */
    private static final String[][] MUSIC = {
            {"晨光", "林木", "30", "热门"}, {"海风", "白帆", "45", "流行"}, {"夜色", "北辰", "60", "新歌"},
            {"小丑鱼", "阿布", "15", "搞怪"}, {"雷鸣", "铁塔乐队", "50", "摇滚"}, {"街角", "MC小虎", "40", "嘻哈"},
            {"轻音乐", "林木", "35", "热门"}, {"春日", "白帆", "25", "流行"}, {"远方", "北辰", "55", "新歌"},
            {"咕咕", "阿布", "20", "搞怪"}, {"呐喊", "铁塔乐队", "48", "摇滚"}, {"节拍", "MC小虎", "33", "嘻哈"}};
    /** Label categories: {category id, name, then label id, label name pairs}. */
    private static final String[][] LABELS = {
            {"1", "生活", "1", "日常", "2", "美食", "3", "旅行"},
            {"2", "娱乐", "4", "搞笑", "5", "音乐", "6", "舞蹈"},
            {"3", "知识", "7", "科技", "8", "教育"}};
    /** The first character (in Chinese collation order) of each pinyin initial A..Z that has one. */
    private static final String INITIAL_CHARS = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    @Override
    public void register(StandInServer server) {
        server.route("GET", "v1/music/get_music", this::music);
        server.prefixRoute("GET", "music/", this::musicFile);
        server.route("GET", "v1/label/find_all_label", request -> allLabels());
        server.route("GET", "v1/label/find_user_many_label", this::userLabels);
        server.route("POST", "v1/video/get_up_token", this::upToken);
        server.unsignedRoute("POST", "upload", this::upload);
        server.route("GET", "v1/friend/get_friend", this::friends);
    }

    /** pageNumber (from 1), pageSize, searchText (in the name, author or genre): List<NetMusicBean>. */
    private Object music(ApiRequest request) {
        request.user();
        String text = request.param("searchText");
        int page = Math.max(1, request.intParam("pageNumber", 1));
        int size = Math.max(1, request.intParam("pageSize", 10));
        List<JsonObject> found = new ArrayList<>();
        for (int i = 0; i < MUSIC.length; i++) {
            String[] track = MUSIC[i];
            if (text == null || text.isEmpty() || track[0].contains(text) || track[1].contains(text) || track[3].equals(text)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", i + 1);
                bean.addProperty("name", track[0]);
                bean.addProperty("author", track[1]);
                bean.addProperty("duration", Integer.parseInt(track[2]));
                bean.addProperty("second", String.format("00:%02d", Integer.parseInt(track[2])));
                bean.addProperty("image", "");
                bean.addProperty("type", 1);
                bean.addProperty("url", request.store().origin() + "music/" + (i + 1) + ".mp3");
                found.add(bean);
            }
        }
        return found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size));
    }

    /** music/<id>.mp3: a few bytes standing for the track. */
    private Object musicFile(ApiRequest request) {
        String name = request.path().substring("music/".length());
        int id;
        try {
            id = Integer.parseInt(name.replace(".mp3", ""));
        } catch (NumberFormatException e) {
            id = 0;
        }
        if (id < 1 || id > MUSIC.length || !name.endsWith(".mp3")) {
            throw new ApiError(404, "文件不存在", "not_found");
        }
        byte[] bytes = new byte[4096];
        byte[] head = "ID3\u0003\0\0\0\0\0\0".getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(head, 0, bytes, 0, head.length);
        for (int i = head.length; i < bytes.length; i++) {
            bytes[i] = (byte) (id * 31 + i);
        }
        return new Reply(200, "audio/mpeg", bytes);
    }

    /** List<VideoTagBean>: {id, pid, name, label_list: [LabelBean {id, name}]}. */
    private static JsonArray allLabels() {
        JsonArray categories = new JsonArray();
        for (String[] row : LABELS) {
            JsonObject category = new JsonObject();
            category.addProperty("id", Integer.parseInt(row[0]));
            category.addProperty("pid", 0);
            category.addProperty("name", row[1]);
            JsonArray labels = new JsonArray();
            for (int i = 2; i < row.length; i += 2) {
                labels.add(label(row[i], row[i + 1]));
            }
            category.add("label_list", labels);
            categories.add(category);
        }
        return categories;
    }

    private static JsonObject label(String id, String name) {
        JsonObject label = new JsonObject();
        label.addProperty("id", Integer.parseInt(id));
        label.addProperty("name", name);
        return label;
    }

    private static String labelName(String id) {
        for (String[] row : LABELS) {
            for (int i = 2; i < row.length; i += 2) {
                if (row[i].equals(id)) {
                    return row[i + 1];
                }
            }
        }
        return null;
    }

    /** List<LabelBean>: the labels of the user's own videos, most used first. */
    private Object userLabels(ApiRequest request) {
        User user = request.user();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String videoId : request.store().videosOf(user.id())) {
            for (String id : request.store().video(videoId).get("label_id").getAsString().split(",")) {
                if (labelName(id.trim()) != null) {
                    counts.merge(id.trim(), 1, Integer::sum);
                }
            }
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray labels = new JsonArray();
        for (Map.Entry<String, Integer> entry : entries) {
            labels.add(label(entry.getKey(), labelName(entry.getKey())));
        }
        return labels;
    }

    /**
     * UpLoadVideoBean body (title, music_name, position, city_id, label_list, friend_list, key,
     * goods_id, distribution_id...): keeps the video record for the upload under key and answers
     * the upload token as raw text.
     */
    private Object upToken(ApiRequest request) {
        User user = request.user();
        JsonObject body = request.body();
        String key = request.required("key");
        JsonObject video = new JsonObject();
        for (String field : new String[]{"title", "music_name", "position", "city_id", "longitude", "latitude",
                "fsize", "goods_id", "distribution_id"}) {
            String value = request.param(field);
            video.addProperty(field, value == null ? "" : value);
        }
        video.addProperty("city_name", video.get("position").getAsString());
        List<String> labelIds = new ArrayList<>();
        if (body.has("label_list") && body.get("label_list").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("label_list")) {
                labelIds.add(id.getAsString());
            }
        }
        video.addProperty("label_id", String.join(",", labelIds));
        video.addProperty("play_time", request.intParam("play_time", 0));
        video.addProperty("key", key);
        return request.store().newUploadToken(user.id(), key, video, body);
    }

    /** Multipart key, token, file: stores the file, adds the video; answers {"key", "hash"}. */
    private Object upload(ApiRequest request) {
        String key = request.param("key");
        String token = request.param("token");
        byte[] file = request.files().get("file");
        if (key == null || file == null || token == null) {
            throw ApiError.badRequest("缺少 key、token 或 file", "param_missing");
        }
        JsonObject video = request.store().finishUpload(token, key, file);
        if (video == null) {
            throw new ApiError(401, "上传凭证无效", "token_invalid");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("hash", SignCheck.md5(new String(file, StandardCharsets.ISO_8859_1)));
        return answer;
    }

    /** The user's friends (both follow each other): [{zimu, name, id, image}], zimu the pinyin initial. */
    private Object friends(ApiRequest request) {
        User user = request.user();
        Store store = request.store();
        List<String> followers = store.followers(user.id());
        JsonArray friends = new JsonArray();
        for (String id : store.followingOf(user.id())) {
            User friend = store.userById(id);
            if (friend != null && followers.contains(id)) {
                String name = friend.profile().get("nick_name").getAsString();
                JsonObject bean = new JsonObject();
                bean.addProperty("zimu", initial(name));
                bean.addProperty("name", name);
                bean.addProperty("id", id);
                bean.addProperty("image", friend.profile().get("image").getAsString());
                friends.add(bean);
            }
        }
        return friends;
    }

    /** "A".."Z" for a name starting with a Latin letter or a Chinese character, else "#". */
    static String initial(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        String first = name.substring(0, 1);
        char c = first.charAt(0);
        if (c < 128) {
            return Character.isLetter(c) ? first.toUpperCase(Locale.ROOT) : "#";
        }
        Collator collator = Collator.getInstance(Locale.CHINA);
        for (int i = INITIAL_CHARS.length() - 1; i >= 0; i--) {
            if (collator.compare(first, INITIAL_CHARS.substring(i, i + 1)) >= 0) {
                return INITIALS.substring(i, i + 1);
            }
        }
        return "#";
    }
}

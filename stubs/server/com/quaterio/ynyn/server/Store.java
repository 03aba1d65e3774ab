// Stand-in for the app's backend: its state, in memory, seeded from stubs/server/seed.json (users,
// TMG accounts, videos, comments, likes, follows). Sessions (tokens), SMS codes and page tickets
// live here too. Every method locks the store; the server runs each handler under the same lock.
package com.quaterio.ynyn.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Store {
    /** The salt the login screen adds before hashing a password. */
    static final String PASSWORD_SALT = "ynynlogin";

    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** mobile + "|" + type → the code last sent for that type. */
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    /** TMG account → its password on the TMG platform. */
    private final Map<String, String> tmgPasswords = new HashMap<>();
    /** One-time ticket of a bind page → user id. */
    private final Map<String, String> tickets = new HashMap<>();
    // main area (welcome and main screen): switches, reward messages
    private final Map<String, java.util.List<JsonObject>> rewardMessages = new HashMap<>();
    /** GameStatus.turnOnOrOff ("0" shows the game), ActiveState.status ("0" shop, "1" event, "2" ended). */
    private String gameStatus = "0";
    private String activeStatus = "0";
    private long nextId = 10001;
    private long nextIdNumber = 100001;

    Store(JsonObject seed) {
        JsonArray seedUsers = seed.has("users") ? seed.getAsJsonArray("users") : new JsonArray();
        for (JsonElement element : seedUsers) {
            JsonObject profile = element.getAsJsonObject().deepCopy();
            String mobile = take(profile, "mobile");
            String password = take(profile, "password");
            String tmgAccount = take(profile, "tmg_account");
            String id = profile.get("id").getAsString();
            String idNumber = profile.has("id_number") ? profile.get("id_number").getAsString() : null;
            nextId = Math.max(nextId, Long.parseLong(id) + 1);
            if (idNumber != null) {
                nextIdNumber = Math.max(nextIdNumber, Long.parseLong(idNumber) + 1);
            }
            addDefaults(profile, id, mobile,
                    profile.has("international_code") ? profile.get("international_code").getAsString() : "86");
            users.put(id, new User(id, mobile, password == null ? null : hashPassword(password), tmgAccount, profile));
        }
        JsonArray seedTmg = seed.has("tmg_accounts") ? seed.getAsJsonArray("tmg_accounts") : new JsonArray();
        for (JsonElement element : seedTmg) {
            JsonObject account = element.getAsJsonObject();
            tmgPasswords.put(account.get("account").getAsString(), account.get("password").getAsString());
        }
        loadContent(seed);
        loadHome(seed);
        seedMembership(seed);
        loadAuthorArea(seed);
        loadMessageArea(seed);
        loadMine(seed);
    }

    private static String take(JsonObject object, String name) {
        JsonElement value = object.remove(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** What the login screen sends for a plain password. */
    public static String hashPassword(String plain) {
        return SignCheck.md5(plain + PASSWORD_SALT).toLowerCase();
    }

    /** Fills the UserBean fields a profile lacks; the texts the app reads are never null. */
    private void addDefaults(JsonObject profile, String id, String mobile, String internationalCode) {
        String tail = mobile == null ? id : mobile.substring(Math.max(0, mobile.length() - 4));
        putIfAbsent(profile, "id", id);
        if (!profile.has("id_number")) {
            profile.addProperty("id_number", String.valueOf(nextIdNumber++));
        }
        putIfAbsent(profile, "nick_name", "用户" + tail);
        putIfAbsent(profile, "image", "");
        putIfAbsent(profile, "city", "");
        putIfAbsent(profile, "personal_profile", "");
        putIfAbsent(profile, "school_name", "");
        putIfAbsent(profile, "nick_name_ping_yin", "");
        if (!profile.has("invite_code")) {
            profile.addProperty("invite_code", randomText(6));
        }
        putIfAbsent(profile, "international_code", internationalCode);
        putIfAbsent(profile, "member_card_name", "");
        putIfAbsent(profile, "member_card_type", "");
        putIfAbsent(profile, "member_expire_time", "");
        putIfAbsent(profile, "tmg_recommender_id", "");
        for (String number : new String[]{"sex", "praised_number", "concern_number", "fans_number", "birthday",
                "my_video_number", "like_number", "flag", "status", "level_type", "user_type", "auth_type",
                "member_level_type", "is_angel"}) {
            if (!profile.has(number)) {
                profile.addProperty(number, 0);
            }
        }
        for (String flag : new String[]{"teenagers_status", "member_expired", "auto_renewal", "is_sale"}) {
            if (!profile.has(flag)) {
                profile.addProperty(flag, false);
            }
        }
    }

    private static void putIfAbsent(JsonObject profile, String name, String value) {
        if (!profile.has(name) || profile.get(name).isJsonNull()) {
            profile.addProperty(name, value);
        }
    }

    private String randomText(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(chars.charAt(random.nextInt(chars.length())));
        }
        return text.toString();
    }

    // ---- users

    public synchronized User userById(String id) {
        return id == null ? null : users.get(id);
    }

    public synchronized User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (mobile != null && mobile.equals(user.mobile())) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByTmgAccount(String account) {
        for (User user : users.values()) {
            if (account != null && account.equals(user.tmgAccount())) {
                return user;
            }
        }
        return null;
    }

    /** Stores a new account: a mobile one (register) or, with mobile null, one made by TMG login. */
    public synchronized User addUser(String mobile, String passwordHash, String internationalCode, String tmgAccount) {
        String id = String.valueOf(nextId++);
        JsonObject profile = new JsonObject();
        if (tmgAccount != null && mobile == null) {
            profile.addProperty("nick_name", tmgAccount);
        }
        addDefaults(profile, id, mobile, internationalCode == null || internationalCode.isEmpty() ? "86" : internationalCode);
        User user = new User(id, mobile, passwordHash, tmgAccount, profile);
        users.put(id, user);
        return user;
    }

    // ---- sessions

    /** A new random token for the user; the app keeps it as its JWT. */
    public synchronized String issueToken(User user) {
        String token = randomText(8) + "." + randomText(24) + "." + randomText(16);
        tokens.put(token, user.id());
        return token;
    }

    public synchronized User userByToken(String token) {
        return token == null ? null : userById(tokens.get(token));
    }

    public synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    public synchronized boolean tokenValid(String token) {
        return token != null && tokens.containsKey(token);
    }

    // ---- SMS codes

    /** "Sends" a 6-digit code to the mobile for that type (2 login, 4 reset, others register). */
    public synchronized String sendCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile + "|" + type, code);
        lastCodes.put(mobile, code);
        return code;
    }

    /** The last code sent to the mobile, or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** True, and the code is used up, when it is a code sent to that mobile (of any type) and not yet used. */
    public synchronized boolean useCode(String mobile, String code) {
        if (mobile == null || code == null) {
            return false;
        }
        for (Iterator<Map.Entry<String, String>> it = codes.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            if (entry.getKey().startsWith(mobile + "|") && entry.getValue().equals(code)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    // ---- TMG accounts and page tickets

    public synchronized boolean tmgPasswordMatches(String account, String password) {
        return account != null && password != null && password.equals(tmgPasswords.get(account));
    }

    public synchronized String newTicket(User user) {
        String ticket = randomText(20);
        tickets.put(ticket, user.id());
        return ticket;
    }

    /** The user a bind page was opened for, or null. */
    public synchronized User userByTicket(String ticket) {
        return ticket == null ? null : userById(tickets.get(ticket));
    }

    public synchronized void dropTicket(String ticket) {
        tickets.remove(ticket);
    }

    // ---- main area: switches, reward messages

    /** Drops the seeded adverts of a type (the home area's list). */
    public synchronized void removeAdverts(int type) {
        adverts.removeIf(advert -> advert.get("type").getAsInt() == type);
    }

    public synchronized String gameStatus() {
        return gameStatus;
    }

    public synchronized void setGameStatus(String status) {
        gameStatus = status;
    }

    public synchronized String activeStatus() {
        return activeStatus;
    }

    public synchronized void setActiveStatus(String status) {
        activeStatus = status;
    }

    /** Queues a reward message (RewardMegEvent: type, type_desc, points) for the user. */
    public synchronized void addRewardMessage(String userId, String type, String desc, String points) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("type_desc", desc);
        message.addProperty("points", points);
        rewardMessages.computeIfAbsent(userId, id -> new java.util.ArrayList<>()).add(message);
    }

    /** The user's queued reward messages, each handed out once. */
    public synchronized java.util.List<JsonObject> takeRewardMessages(String userId) {
        java.util.List<JsonObject> messages = rewardMessages.remove(userId);
        return messages == null ? new java.util.ArrayList<>() : messages;
    }

    // ==== content: videos, likes, watch/share counts, comments, follows, shields, reports ====
    // (VideoEndpoints; the areas that list videos, fans and follows call these methods too)
    // A video record is the VideoBean JSON without the viewer's flags (id, user_id, title,
    // music_name, city_name, create_date, label_id, comment_number, watch_number, point_number,
    // share_number, audit_status, del_flag...); videoJson adds author fields, media URLs and flags.

    /** Video id → record, in the order added (seed order, then uploads). */
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    /** User id → the video ids the user likes, latest first. */
    private final Map<String, List<String>> likes = new HashMap<>();
    /** Comment id → CommentBean JSON plus "vid". */
    private final Map<String, JsonObject> comments = new LinkedHashMap<>();
    /** User id → the ids the user follows, in the order followed. */
    private final Map<String, Set<String>> following = new HashMap<>();
    /** User id → video ids the user shielded (left out of the user's feed). */
    private final Map<String, Set<String>> shields = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    /** Each feed request: {"version", "user_id", and its query parameters}. */
    private final List<JsonObject> feedCalls = new ArrayList<>();
    private long nextVideoId = 2001;
    private long nextCommentId = 1;
    private String origin = "";

    /** The server's origin, "http://127.0.0.1:PORT/": media URLs are built on it. */
    synchronized void setOrigin(String origin) {
        this.origin = origin;
    }

    public synchronized String origin() {
        return origin;
    }

    private void loadContent(JsonObject seed) {
        for (JsonElement element : array(seed, "videos")) {
            JsonObject video = element.getAsJsonObject().deepCopy();
            long id = video.get("id").getAsLong();
            nextVideoId = Math.max(nextVideoId, id + 1);
            videoDefaults(video);
            videos.put(String.valueOf(id), video);
        }
        for (JsonElement element : array(seed, "comments")) {
            JsonObject comment = element.getAsJsonObject().deepCopy();
            long id = comment.get("id").getAsLong();
            nextCommentId = Math.max(nextCommentId, id + 1);
            comments.put(String.valueOf(id), commentDefaults(comment));
        }
        for (JsonElement element : array(seed, "likes")) {
            JsonArray pair = element.getAsJsonArray();
            likes.computeIfAbsent(pair.get(0).getAsString(), k -> new ArrayList<>()).add(0, pair.get(1).getAsString());
        }
        for (JsonElement element : array(seed, "follows")) {
            JsonArray pair = element.getAsJsonArray();
            following.computeIfAbsent(pair.get(0).getAsString(), k -> new LinkedHashSet<>()).add(pair.get(1).getAsString());
        }
        for (User user : users.values()) {
            user.profile().addProperty("my_video_number", videosOf(user.id()).size());
        }
    }

    private static JsonArray array(JsonObject seed, String name) {
        return seed.has(name) ? seed.getAsJsonArray(name) : new JsonArray();
    }

    private static void videoDefaults(JsonObject video) {
        for (String text : new String[]{"title", "music_name", "city_name", "position", "label_id", "create_date"}) {
            putIfAbsent(video, text, "");
        }
        for (String number : new String[]{"comment_number", "watch_number", "point_number", "share_number",
                "look_number"}) {
            if (!video.has(number)) {
                video.addProperty(number, 0);
            }
        }
        if (!video.has("audit_status")) {
            video.addProperty("audit_status", 1);
        }
        if (!video.has("del_flag")) {
            video.addProperty("del_flag", false);
        }
    }

    private static JsonObject commentDefaults(JsonObject comment) {
        putIfAbsent(comment, "p_id", comment.get("commentator_id").getAsString());
        for (String text : new String[]{"content", "image", "nick_name", "comment_time"}) {
            putIfAbsent(comment, text, "");
        }
        if (!comment.has("member_level_type")) {
            comment.addProperty("member_level_type", 0);
        }
        comment.addProperty("id", comment.get("id").getAsString());
        return comment;
    }

    // ---- videos

    /** The live record, or null (also for a deleted video). */
    public synchronized JsonObject video(String videoId) {
        JsonObject video = videoId == null ? null : videos.get(videoId);
        return video == null || video.get("del_flag").getAsBoolean() ? null : video;
    }

    /** Ids of every video not deleted, in the order added. */
    public synchronized List<String> videoIds() {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : videos.entrySet()) {
            if (!entry.getValue().get("del_flag").getAsBoolean()) {
                ids.add(entry.getKey());
            }
        }
        return ids;
    }

    /** Ids of the user's videos not deleted, newest first. */
    public synchronized List<String> videosOf(String userId) {
        List<String> ids = new ArrayList<>();
        for (String id : videoIds()) {
            if (videos.get(id).get("user_id").getAsString().equals(userId)) {
                ids.add(0, id);
            }
        }
        return ids;
    }

    /**
     * Stores a new video of the user (the upload's fields: title, music_name, city_name,
     * label_id, goods_id...) and answers its record; its media is served like the seed's.
     */
    public synchronized JsonObject addVideo(String userId, JsonObject fields) {
        JsonObject video = fields == null ? new JsonObject() : fields.deepCopy();
        String id = String.valueOf(nextVideoId++);
        video.addProperty("id", Long.parseLong(id));
        video.addProperty("user_id", Long.parseLong(userId));
        putIfAbsent(video, "create_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        videoDefaults(video);
        videos.put(id, video);
        User user = userById(userId);
        if (user != null) {
            user.profile().addProperty("my_video_number", videosOf(userId).size());
        }
        return video;
    }

    /** Marks the video deleted; false when there is no such video. */
    public synchronized boolean deleteVideo(String videoId) {
        JsonObject video = video(videoId);
        if (video == null) {
            return false;
        }
        video.addProperty("del_flag", true);
        String owner = video.get("user_id").getAsString();
        User user = userById(owner);
        if (user != null) {
            user.profile().addProperty("my_video_number", videosOf(owner).size());
        }
        return true;
    }

    /** "<origin>media/<id>.mp4": GET answers a few bytes (VideoEndpoints). */
    public synchronized String mediaUrl(String videoId) {
        return origin + "media/" + videoId + ".mp4";
    }

    /** "<origin>media/<id>.png": a small cover image. */
    public synchronized String coverUrl(String videoId) {
        return origin + "media/" + videoId + ".png";
    }

    /**
     * The VideoBean JSON of the video as the viewer (null: a guest) sees it: the record plus
     * user_name, user_photo and member fields of the author, src_mp4_adress/mp4_adress/jpg_adress/
     * gif_adress, flag_praise and focus_flag. Null for an unknown or deleted video.
     */
    public synchronized JsonObject videoJson(String videoId, String viewerId) {
        JsonObject record = video(videoId);
        if (record == null) {
            return null;
        }
        JsonObject json = record.deepCopy();
        User author = userById(record.get("user_id").getAsString());
        if (author != null) {
            JsonObject profile = author.profile();
            json.addProperty("user_name", profile.get("nick_name").getAsString());
            json.addProperty("user_photo", profile.get("image").getAsString());
            json.add("member_level_type", profile.get("member_level_type"));
            json.add("member_expired", profile.get("member_expired"));
            json.add("member_expire_time", profile.get("member_expire_time"));
        }
        json.addProperty("src_mp4_adress", mediaUrl(videoId));
        json.addProperty("mp4_adress", mediaUrl(videoId));
        json.addProperty("jpg_adress", coverUrl(videoId));
        json.addProperty("gif_adress", coverUrl(videoId));
        json.addProperty("video_key", "video/" + videoId + ".mp4");
        json.addProperty("flag_praise", viewerId != null && likes(viewerId, videoId));
        json.addProperty("focus_flag", viewerId != null && follows(viewerId, record.get("user_id").getAsString()));
        return json;
    }

    /** videoJson of each id, in order, leaving out unknown and deleted ones. */
    public synchronized List<JsonObject> videoJsons(List<String> videoIds, String viewerId) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : videoIds) {
            JsonObject json = videoJson(id, viewerId);
            if (json != null) {
                list.add(json);
            }
        }
        return list;
    }

    private void count(JsonObject object, String field, int delta) {
        object.addProperty(field, Math.max(0, object.get(field).getAsLong() + delta));
    }

    // ---- likes, watches, shares

    public synchronized boolean likes(String userId, String videoId) {
        return likes.getOrDefault(userId, Collections.emptyList()).contains(videoId);
    }

    /** Video ids the user likes (not deleted), latest first. */
    public synchronized List<String> likedBy(String userId) {
        List<String> ids = new ArrayList<>();
        for (String id : likes.getOrDefault(userId, Collections.emptyList())) {
            if (video(id) != null) {
                ids.add(id);
            }
        }
        return ids;
    }

    /**
     * A like: the video's point_number, the author's praised_number and the user's like_number
     * count up. False (nothing changes) when already liked or no such video.
     */
    public synchronized boolean like(String userId, String videoId) {
        JsonObject video = video(videoId);
        if (video == null || likes(userId, videoId)) {
            return false;
        }
        likes.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, videoId);
        count(video, "point_number", 1);
        likeCounters(userId, video, 1);
        notifyAuthor(video, userId, "praise", "赞了你的作品");
        return true;
    }

    /** Undoes a like; false when the user did not like it. */
    public synchronized boolean unlike(String userId, String videoId) {
        JsonObject video = video(videoId);
        if (video == null || !likes(userId, videoId)) {
            return false;
        }
        likes.get(userId).remove(videoId);
        count(video, "point_number", -1);
        likeCounters(userId, video, -1);
        return true;
    }

    /** A notice to the video's author, unless the author acts on the own video. */
    private void notifyAuthor(JsonObject video, String fromUserId, String kind, String content) {
        String author = video.get("user_id").getAsString();
        if (!author.equals(fromUserId)) {
            addMessage(author, kind, fromUserId, content, coverUrl(video.get("id").getAsString()));
        }
    }

    private void likeCounters(String userId, JsonObject video, int delta) {
        User author = userById(video.get("user_id").getAsString());
        if (author != null) {
            count(author.profile(), "praised_number", delta);
        }
        User user = userById(userId);
        if (user != null) {
            count(user.profile(), "like_number", delta);
        }
    }

    /** A watch counts up watch_number (each report counts). False for no such video. */
    public synchronized boolean watch(String videoId) {
        JsonObject video = video(videoId);
        if (video == null) {
            return false;
        }
        count(video, "watch_number", 1);
        return true;
    }

    /** A share counts up share_number. False for no such video. */
    public synchronized boolean share(String videoId) {
        JsonObject video = video(videoId);
        if (video == null) {
            return false;
        }
        count(video, "share_number", 1);
        return true;
    }

    // ---- comments

    /**
     * Stores a comment by the user on the video (nick_name and image from the request or the
     * profile), counts up comment_number and answers the CommentBean JSON (with "vid"); null for
     * no such video.
     */
    public synchronized JsonObject addComment(String videoId, String userId, String content, String nickName,
                                              String image, int memberLevelType) {
        JsonObject video = video(videoId);
        if (video == null) {
            return null;
        }
        User user = userById(userId);
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(nextCommentId++));
        comment.addProperty("vid", videoId);
        comment.addProperty("content", content);
        comment.addProperty("commentator_id", userId);
        comment.addProperty("p_id", userId);
        comment.addProperty("image", image != null ? image : user == null ? "" : user.profile().get("image").getAsString());
        comment.addProperty("nick_name", nickName != null ? nickName : user == null ? "" : user.nickName());
        comment.addProperty("comment_time", String.valueOf(System.currentTimeMillis()));
        comment.addProperty("member_level_type", memberLevelType);
        comments.put(comment.get("id").getAsString(), comment);
        count(video, "comment_number", 1);
        notifyAuthor(video, userId, "comment", content);
        return comment;
    }

    public synchronized JsonObject comment(String commentId) {
        return commentId == null ? null : comments.get(commentId);
    }

    /** The video's comments, newest first (live objects). */
    public synchronized List<JsonObject> comments(String videoId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : comments.values()) {
            if (comment.get("vid").getAsString().equals(videoId)) {
                list.add(0, comment);
            }
        }
        return list;
    }

    /** Removes the comment and counts down its video's comment_number; false for no such comment. */
    public synchronized boolean deleteComment(String commentId) {
        JsonObject comment = commentId == null ? null : comments.remove(commentId);
        if (comment == null) {
            return false;
        }
        JsonObject video = videos.get(comment.get("vid").getAsString());
        if (video != null) {
            count(video, "comment_number", -1);
        }
        return true;
    }

    // ---- follows

    public synchronized boolean follows(String userId, String otherId) {
        return following.getOrDefault(userId, Collections.emptySet()).contains(otherId);
    }

    /** NoticeBean/FansBean flag of other as the user sees it: "0" not following, "1" following, "2" mutual. */
    public synchronized String followFlag(String userId, String otherId) {
        if (!follows(userId, otherId)) {
            return "0";
        }
        return follows(otherId, userId) ? "2" : "1";
    }

    /**
     * The user follows other: concern_number of the user and fans_number of other count up (once).
     * Answers the new flag ("1" or "2").
     */
    public synchronized String follow(String userId, String otherId) {
        if (following.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(otherId)) {
            followCounters(userId, otherId, 1);
            addMessage(otherId, "fans", userId, "关注了你", null);
        }
        return followFlag(userId, otherId);
    }

    /** The user stops following other; answers "0". */
    public synchronized String unfollow(String userId, String otherId) {
        if (following.getOrDefault(userId, new HashSet<>()).remove(otherId)) {
            followCounters(userId, otherId, -1);
        }
        return followFlag(userId, otherId);
    }

    private void followCounters(String userId, String otherId, int delta) {
        User user = userById(userId);
        if (user != null) {
            count(user.profile(), "concern_number", delta);
        }
        User other = userById(otherId);
        if (other != null) {
            count(other.profile(), "fans_number", delta);
        }
    }

    /** Ids the user follows, in the order followed. */
    public synchronized List<String> followingOf(String userId) {
        return new ArrayList<>(following.getOrDefault(userId, Collections.emptySet()));
    }

    /** Ids of the users who follow the user. */
    public synchronized List<String> followers(String userId) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : following.entrySet()) {
            if (entry.getValue().contains(userId)) {
                ids.add(entry.getKey());
            }
        }
        Collections.sort(ids);
        return ids;
    }

    /** FansBean JSON of other as the user sees it (id, image, nick_name, id_number, fans_number, flag). */
    public synchronized JsonObject fansJson(String userId, String otherId) {
        User other = userById(otherId);
        if (other == null) {
            return null;
        }
        JsonObject profile = other.profile();
        JsonObject json = new JsonObject();
        json.addProperty("id", Long.parseLong(otherId));
        json.add("image", profile.get("image"));
        json.add("nick_name", profile.get("nick_name"));
        json.add("id_number", profile.get("id_number"));
        json.add("fans_number", profile.get("fans_number"));
        json.addProperty("flag", userId == null ? "0" : followFlag(userId, otherId));
        return json;
    }

    /** Ids of every user, in the order stored. */
    public synchronized List<String> userIds() {
        return new ArrayList<>(users.keySet());
    }

    // ---- shields and reports

    /** The user no longer gets the video in the feed. */
    public synchronized void shield(String userId, String videoId) {
        shields.computeIfAbsent(userId, k -> new HashSet<>()).add(videoId);
    }

    public synchronized boolean shielded(String userId, String videoId) {
        return userId != null && shields.getOrDefault(userId, Collections.emptySet()).contains(videoId);
    }

    public synchronized void addReport(String userId, String videoId, String content) {
        JsonObject report = new JsonObject();
        report.addProperty("user_id", userId);
        report.addProperty("video_id", videoId);
        report.addProperty("content", content);
        reports.add(report);
    }

    /** Every report: {user_id, video_id, content}. */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    // ---- the recommended feed

    /**
     * One page of the feed for the viewer (null: a guest): the videos after the one whose id is
     * lastIndex ("0": from the start), in id order, leaving out deleted and shielded ones. Each
     * item carries last_index (its id) and look_index (lookIndex + its place); cache_status 1
     * (no throttling of preloads) while the client holds fewer unused cached videos (unused) than
     * a page, else 0.
     */
    public synchronized List<JsonObject> feed(String viewerId, String lastIndex, int pageSize, long lookIndex, int unused) {
        long after = lastIndex == null || lastIndex.isEmpty() ? 0 : Long.parseLong(lastIndex);
        List<Long> ids = new ArrayList<>();
        for (String id : videoIds()) {
            if (Long.parseLong(id) > after && !shielded(viewerId, id)) {
                ids.add(Long.parseLong(id));
            }
        }
        Collections.sort(ids);
        List<JsonObject> page = new ArrayList<>();
        for (int i = 0; i < ids.size() && page.size() < pageSize; i++) {
            JsonObject json = videoJson(String.valueOf(ids.get(i)), viewerId);
            json.addProperty("last_index", String.valueOf(ids.get(i)));
            json.addProperty("look_index", lookIndex + page.size());
            json.addProperty("cache_status", unused < pageSize ? 1 : 0);
            page.add(json);
        }
        return page;
    }

    synchronized void recordFeedCall(JsonObject call) {
        feedCalls.add(call);
    }

    /** Each feed request so far: {"version", "user_id" (or absent), query parameters}. */
    public synchronized List<JsonObject> feedCalls() {
        return new ArrayList<>(feedCalls);
    }

    // ==== home tab: watch rewards, rewarded-ad counts, adverts, message notices ====
    // (HomeEndpoints; counts are per server run, standing for "today")

    /** Watch rewards a user may take a day (add_contribution). */
    public static final int WATCH_REWARD_CAP = 9;
    /** Rewarded ads a user may watch a day (ad/reward_times). */
    public static final int AD_REWARD_TOTAL = 5;
    private final Map<String, Integer> watchRewards = new HashMap<>();
    private final Map<String, Long> contributions = new HashMap<>();
    private final Map<String, Integer> adRewards = new HashMap<>();
    /** Adverts from the seed: {id, type, cover, jump_url, landing_page}. */
    private final List<JsonObject> adverts = new ArrayList<>();
    /** User id → notices (MessageListBean item JSON plus "kind"), newest first. */
    private final Map<String, List<JsonObject>> messages = new HashMap<>();
    private final Set<String> unreadMessages = new HashSet<>();

    private void loadHome(JsonObject seed) {
        for (JsonElement element : array(seed, "adverts")) {
            adverts.add(element.getAsJsonObject().deepCopy());
        }
    }

    /** Watch rewards the user took so far. */
    public synchronized int watchRewards(String userId) {
        return watchRewards.getOrDefault(userId, 0);
    }

    /** The user's contribution so far (the sum of the watch rewards' conNum). */
    public synchronized long contribution(String userId) {
        return contributions.getOrDefault(userId, 0L);
    }

    /**
     * One watch reward: below the cap the count goes up and the contribution grows by 100 (500 for
     * the 8th, the treasure chest); answers the reward (0 at the cap).
     */
    public synchronized int addWatchReward(String userId) {
        int taken = watchRewards(userId);
        if (taken >= WATCH_REWARD_CAP) {
            return 0;
        }
        watchRewards.put(userId, taken + 1);
        int reward = taken + 1 == 8 ? 500 : 100;
        contributions.put(userId, contribution(userId) + reward);
        return reward;
    }

    /** Rewarded ads the user watched so far. */
    public synchronized int adRewards(String userId) {
        return adRewards.getOrDefault(userId, 0);
    }

    /** Counts one more rewarded ad (never past AD_REWARD_TOTAL); answers the new count. */
    public synchronized int addAdReward(String userId) {
        int count = Math.min(AD_REWARD_TOTAL, adRewards(userId) + 1);
        adRewards.put(userId, count);
        return count;
    }

    /**
     * The adverts of a type (1 splash, 3 user/purse banner, 4 home bottom), as seeded; a cover or
     * jump_url or landing_page without a scheme is a path on this server.
     */
    public synchronized List<JsonObject> adverts(int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject advert : adverts) {
            if (advert.get("type").getAsInt() == type) {
                JsonObject copy = advert.deepCopy();
                for (String field : new String[]{"cover", "jump_url", "landing_page"}) {
                    if (copy.has(field) && !copy.get(field).getAsString().isEmpty() && !copy.get(field).getAsString().contains("://")) {
                        copy.addProperty(field, origin + copy.get(field).getAsString());
                    }
                }
                list.add(copy);
            }
        }
        return list;
    }

    /**
     * A notice for the user (kind "praise", "comment" or "fans") from another user; it makes the
     * user's messages unread.
     */
    public synchronized void addMessage(String userId, String kind, String fromUserId, String content, String image) {
        User from = userById(fromUserId);
        JsonObject param = new JsonObject();
        param.addProperty("avatar", from == null ? "" : from.profile().get("image").getAsString());
        param.addProperty("nickname", from == null ? "" : from.nickName());
        param.addProperty("image", image == null ? "" : image);
        param.addProperty("content", content == null ? "" : content);
        JsonObject message = new JsonObject();
        message.addProperty("kind", kind);
        message.addProperty("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        message.add("param", param);
        messages.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, message);
        unreadMessages.add(userId);
    }

    /** The user's notices of a kind (null: all), newest first. */
    public synchronized List<JsonObject> messagesOf(String userId, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject message : messages.getOrDefault(userId, Collections.emptyList())) {
            if (kind == null || kind.equals(message.get("kind").getAsString())) {
                list.add(message.deepCopy());
            }
        }
        return list;
    }

    public synchronized boolean hasUnreadMessages(String userId) {
        return unreadMessages.contains(userId);
    }

    public synchronized void markMessagesRead(String userId) {
        unreadMessages.remove(userId);
    }

    // ---- real-name verification and image uploads (RealAuthEndpoints)

    /** The user with that id_number (the invite link's hidden id), or null. */
    public synchronized User userByIdNumber(String idNumber) {
        for (User user : users.values()) {
            if (user.profile().get("id_number").getAsString().equals(idNumber)) {
                return user;
            }
        }
        return null;
    }

    /** Upload token → the key it allows (pic_up_token). */
    private final Map<String, String> uploadTokens = new HashMap<>();
    /** Stored images by key (the qiniu form upload). */
    private final Map<String, byte[]> images = new LinkedHashMap<>();
    /** User id → the RealAuthResult JSON of the verification on record. */
    private final Map<String, JsonObject> realAuths = new HashMap<>();

    public synchronized void allowUpload(String token, String key) {
        uploadTokens.put(token, key);
    }

    /** The key an upload token allows, or null. */
    public synchronized String uploadKey(String token) {
        return token == null ? null : uploadTokens.get(token);
    }

    public synchronized void putImage(String key, byte[] bytes) {
        images.put(key, bytes);
    }

    /** An uploaded image, or null. */
    public synchronized byte[] image(String key) {
        return key == null ? null : images.get(key);
    }

    /** The user's verification on record, or null. */
    public synchronized JsonObject realAuth(String userId) {
        return realAuths.get(userId);
    }

    public synchronized void setRealAuth(String userId, JsonObject record) {
        realAuths.put(userId, record);
    }

    // ==== profile editing, invite codes, fans lists (ProfileEndpoints) ====

    /** User id → the edit form's own fields (address, birthday_date, provinc_id, city_id, area_id, inviter). */
    private final Map<String, JsonObject> profileForms = new HashMap<>();
    /** follower + "|" + followed → when the follow was first listed (ms), the lists' create_date. */
    private final Map<String, Long> followDates = new HashMap<>();

    /** The user's edit-form fields, made empty on first use. */
    public synchronized JsonObject profileForm(String userId) {
        return profileForms.computeIfAbsent(userId, k -> new JsonObject());
    }

    /** ConcernOrFansBean JSON of other as the viewer sees it: fansJson's fields, flag as a number, create_date. */
    public synchronized JsonObject concernOrFansJson(String viewerId, String otherId, String follower, String followed) {
        JsonObject json = fansJson(viewerId, otherId);
        json.remove("fans_number");
        json.addProperty("flag", Integer.parseInt(json.get("flag").getAsString()));
        long date = followDates.computeIfAbsent(follower + "|" + followed, k -> System.currentTimeMillis());
        json.addProperty("create_date", String.valueOf(date));
        return json;
    }

    // ---- membership, orders and sign-in (MemberEndpoints)

    /** The member plans (seed "member_plans"), each price with its server-side duration_days. */
    private JsonArray memberPlans;
    /** Every order made, oldest first. */
    private final List<MemberEndpoints.Order> orders = new ArrayList<>();
    /** User id → the days signed and the repair cards left. */
    private final Map<String, MemberEndpoints.SignRecord> signRecords = new HashMap<>();
    /** Contribution one signed day gives, and the repair cards a user starts with (seed "sign"). */
    private int signReward;
    private int startRepairCards;
    private long nextOrderNumber = 1;

    private void seedMembership(JsonObject seed) {
        memberPlans = seed.has("member_plans") ? seed.getAsJsonArray("member_plans").deepCopy() : new JsonArray();
        JsonObject sign = seed.has("sign") ? seed.getAsJsonObject("sign") : new JsonObject();
        signReward = sign.has("reward") ? sign.get("reward").getAsInt() : 0;
        startRepairCards = sign.has("repair_cards") ? sign.get("repair_cards").getAsInt() : 0;
        JsonArray members = seed.has("members") ? seed.getAsJsonArray("members") : new JsonArray();
        for (JsonElement element : members) {
            JsonObject member = element.getAsJsonObject().deepCopy();
            JsonObject profile = users.get(take(member, "user_id")).profile();
            for (Map.Entry<String, JsonElement> field : member.entrySet()) {
                profile.add(field.getKey(), field.getValue());
            }
        }
    }

    /** A copy of the member plans. */
    public synchronized JsonArray memberPlans() {
        return memberPlans.deepCopy();
    }

    public synchronized int signReward() {
        return signReward;
    }

    /** The next order number of this store: 1, 2, ... */
    public synchronized long nextOrderNumber() {
        return nextOrderNumber++;
    }

    public synchronized void addOrder(MemberEndpoints.Order order) {
        orders.add(order);
    }

    /** The user's orders, newest first. */
    public synchronized List<MemberEndpoints.Order> ordersOf(String userId) {
        List<MemberEndpoints.Order> mine = new ArrayList<>();
        for (MemberEndpoints.Order order : orders) {
            if (order.userId.equals(userId)) {
                mine.add(0, order);
            }
        }
        return mine;
    }

    /** The user's order with that id, or null (another user's order is null too). */
    public synchronized MemberEndpoints.Order order(String userId, String orderId) {
        for (MemberEndpoints.Order order : orders) {
            if (order.userId.equals(userId) && order.id.equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /** The user's sign-in record, made with the starting repair cards on first use. */
    public synchronized MemberEndpoints.SignRecord signRecord(String userId) {
        return signRecords.computeIfAbsent(userId, id -> new MemberEndpoints.SignRecord(startRepairCards));
    }


    // ==== author area: goods, advert actions, recommenders (AuthorEndpoints) ====
    // Seed keys: "goods" (GoodsContent JSON by goods_id), "recommends" ([user, recommender]).

    /** Goods id → GoodsContent JSON plus product_views and display_volume. */
    private final Map<String, JsonObject> goods = new LinkedHashMap<>();
    /** User id → the id of the user who recommended them. */
    private final Map<String, String> recommenders = new LinkedHashMap<>();
    /** Advert id → {clicks: [{type, is_click}], praises: [user ids], share_number, comments: [CommentBean]}. */
    private final Map<String, JsonObject> advertActions = new HashMap<>();
    private long nextAdvertCommentId = 1;

    private void loadAuthorArea(JsonObject seed) {
        for (JsonElement element : array(seed, "goods")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            item.addProperty("product_views", 0);
            item.addProperty("display_volume", 0);
            goods.put(item.get("goods_id").getAsString(), item);
        }
        for (JsonElement element : array(seed, "recommends")) {
            JsonArray pair = element.getAsJsonArray();
            recommenders.put(pair.get(0).getAsString(), pair.get(1).getAsString());
        }
    }

    /** The live goods record (with its product_views and display_volume counts), or null. */
    public synchronized JsonObject goods(String goodsId) {
        return goodsId == null ? null : goods.get(goodsId);
    }

    /** Counts up product_views or display_volume of the goods; false for no such goods. */
    public synchronized boolean countGoods(String goodsId, String field) {
        JsonObject item = goods(goodsId);
        if (item == null) {
            return false;
        }
        count(item, field, 1);
        return true;
    }

    /** The id of the user's recommender, or null. */
    public synchronized String recommenderOf(String userId) {
        return recommenders.get(userId);
    }

    /** Ids of the users the user recommended. */
    public synchronized List<String> recommended(String userId) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> entry : recommenders.entrySet()) {
            if (entry.getValue().equals(userId)) {
                ids.add(entry.getKey());
            }
        }
        return ids;
    }

    /** The live action record of the advert (made on first use). */
    public synchronized JsonObject advertActions(String advertId) {
        return advertActions.computeIfAbsent(advertId, k -> {
            JsonObject actions = new JsonObject();
            actions.add("clicks", new JsonArray());
            actions.add("praises", new JsonArray());
            actions.addProperty("share_number", 0);
            actions.add("comments", new JsonArray());
            return actions;
        });
    }

    /** Stores a comment on the advert (newest first) and answers it as CommentBean JSON. */
    public synchronized JsonObject addAdvertComment(String advertId, String userId, String content, String nickName,
                                                    String image, int memberLevelType) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", "a" + nextAdvertCommentId++);
        comment.addProperty("content", content);
        comment.addProperty("commentator_id", userId);
        comment.addProperty("p_id", userId);
        comment.addProperty("image", image == null ? "" : image);
        comment.addProperty("nick_name", nickName == null ? "" : nickName);
        comment.addProperty("comment_time", String.valueOf(System.currentTimeMillis()));
        comment.addProperty("member_level_type", memberLevelType);
        JsonArray comments = advertActions(advertId).getAsJsonArray("comments");
        JsonArray newest = new JsonArray();
        newest.add(comment);
        newest.addAll(comments);
        advertActions(advertId).add("comments", newest);
        return comment;
    }

    /** The user praises the advert, or takes the praise back when already given; answers the new state. */
    public synchronized boolean toggleAdvertPraise(String advertId, String userId) {
        JsonArray praises = advertActions(advertId).getAsJsonArray("praises");
        for (int i = 0; i < praises.size(); i++) {
            if (praises.get(i).getAsString().equals(userId)) {
                praises.remove(i);
                return false;
            }
        }
        praises.add(userId);
        return true;
    }

    // ==== publishing: upload tokens and uploaded files (PublishEndpoints) ====

    /** Upload token → {"user_id", "key", "video": the record the upload will add}. */
    private final Map<String, JsonObject> pendingUploads = new HashMap<>();
    /** Upload key → the file's bytes. */
    private final Map<String, byte[]> uploadedFiles = new HashMap<>();
    /** Each get_up_token body as sent (the publish screen's UpLoadVideoBean). */
    private final List<JsonObject> upTokenBodies = new ArrayList<>();

    /** Keeps the video record for the upload under key and answers the token the upload must carry. */
    public synchronized String newUploadToken(String userId, String key, JsonObject video, JsonObject body) {
        String token = "up-" + randomText(24);
        JsonObject pending = new JsonObject();
        pending.addProperty("user_id", userId);
        pending.addProperty("key", key);
        pending.add("video", video);
        pendingUploads.put(token, pending);
        upTokenBodies.add(body.deepCopy());
        return token;
    }

    /**
     * Stores the file of the upload the token was issued for (same key) and adds its video; null
     * when the token is unknown, used already or for another key.
     */
    public synchronized JsonObject finishUpload(String token, String key, byte[] bytes) {
        JsonObject pending = token == null ? null : pendingUploads.get(token);
        if (pending == null || !pending.get("key").getAsString().equals(key)) {
            return null;
        }
        pendingUploads.remove(token);
        uploadedFiles.put(key, bytes);
        return addVideo(pending.get("user_id").getAsString(), pending.getAsJsonObject("video"));
    }

    /** The bytes uploaded under key, or null. */
    public synchronized byte[] uploadedFile(String key) {
        return uploadedFiles.get(key);
    }

    public synchronized List<JsonObject> upTokenBodies() {
        return new ArrayList<>(upTokenBodies);
    }

    // ==== message tab and the hot-video event (MessageEndpoints) ====
    // Seed key "activity": {"label_id": the event's tag (its entries are the videos with it),
    // "winners": [video ids in prize order]}. The notices themselves are the home block's.

    /** The message kinds of the message tab, in its order. */
    public static final String[] MESSAGE_KINDS = {"fans", "praise", "comment"};
    /** user id + "|" + kind → how many notices of that kind the user has read. */
    private final Map<String, Integer> readCounts = new HashMap<>();
    private String activityLabel = "";
    private final List<String> lotteryWinners = new ArrayList<>();

    private void loadMessageArea(JsonObject seed) {
        JsonObject activity = seed.has("activity") ? seed.getAsJsonObject("activity") : new JsonObject();
        activityLabel = activity.has("label_id") ? activity.get("label_id").getAsString() : "";
        for (JsonElement element : array(activity, "winners")) {
            lotteryWinners.add(element.getAsString());
        }
    }

    /** Whether the user has notices of the kind that came after the last reading of it. */
    public synchronized boolean hasUnreadNotices(String userId, String kind) {
        return messagesOf(userId, kind).size() > readCounts.getOrDefault(userId + "|" + kind, 0);
    }

    /** Reads the kind's notices; when no kind is left unread, the user's messages are read. */
    public synchronized void readNotices(String userId, String kind) {
        readCounts.put(userId + "|" + kind, messagesOf(userId, kind).size());
        for (String other : MESSAGE_KINDS) {
            if (hasUnreadNotices(userId, other)) {
                return;
            }
        }
        markMessagesRead(userId);
    }

    /** Ids of the event's entries (videos with its tag, not deleted), most liked first. */
    public synchronized List<String> activityVideos() {
        List<String> ids = new ArrayList<>();
        for (String id : videoIds()) {
            if (video(id).get("label_id").getAsString().equals(activityLabel)) {
                ids.add(id);
            }
        }
        ids.sort((a, b) -> Long.compare(video(b).get("point_number").getAsLong(), video(a).get("point_number").getAsLong()));
        return ids;
    }

    /** Ids of the finished event's prize videos, in prize order. */
    public synchronized List<String> lotteryWinners() {
        return new ArrayList<>(lotteryWinners);
    }

    // ==== mine: contribution records, the latest app version (MineEndpoints) ====

    /** Contribution records: {user_id, type (0 own, 1 team), reward_name, reward_date, reward_points}. */
    private final List<JsonObject> rewards = new ArrayList<>();
    /** The Version JSON get_latest_version answers. */
    private JsonObject latestVersion = new JsonObject();

    private void loadMine(JsonObject seed) {
        for (JsonElement element : array(seed, "rewards")) {
            rewards.add(element.getAsJsonObject().deepCopy());
        }
        if (seed.has("latest_version")) {
            latestVersion = seed.getAsJsonObject("latest_version").deepCopy();
        }
    }

    /** The user's records of the type (0 own, 1 team), newest first. */
    public synchronized List<JsonObject> rewardsOf(String userId, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject reward : rewards) {
            if (reward.get("user_id").getAsString().equals(userId) && reward.get("type").getAsInt() == type) {
                list.add(0, reward);
            }
        }
        return list;
    }

    /** A new record for the user, e.g. a reward the test gives. */
    public synchronized void addReward(String userId, int type, String name, String date, int points) {
        JsonObject reward = new JsonObject();
        reward.addProperty("user_id", userId);
        reward.addProperty("type", type);
        reward.addProperty("reward_name", name);
        reward.addProperty("reward_date", date);
        reward.addProperty("reward_points", points);
        rewards.add(reward);
    }

    public synchronized JsonObject latestVersion() {
        return latestVersion;
    }

    /** A release: the version get_latest_version answers from now on. */
    public synchronized void setLatestVersion(JsonObject version) {
        latestVersion = version.deepCopy();
    }
}

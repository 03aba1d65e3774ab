// Stand-in for the app's backend: its state, in memory, seeded from stubs/server/seed.json (users,
// TMG accounts). Sessions (tokens), SMS codes and page tickets live here too. Every method locks
// the store; the server runs each handler under the same lock.
package com.quaterio.ynyn.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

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
    // main area (welcome and main screen): adverts, switches, advert reports, reward messages, sign-in
    private final java.util.List<JsonObject> adverts = new java.util.ArrayList<>();
    private final java.util.List<JsonObject> advertReports = new java.util.ArrayList<>();
    private final Map<String, java.util.List<JsonObject>> rewardMessages = new HashMap<>();
    private final Map<String, java.util.Set<java.time.LocalDate>> signedDays = new HashMap<>();
    private final Map<String, java.time.LocalDate> signAdDays = new HashMap<>();
    /** GameStatus.turnOnOrOff ("0" shows the game), ActiveState.status ("0" shop, "1" event, "2" ended). */
    private String gameStatus = "0";
    private String activeStatus = "0";
    /** IcpForbidden.passed for every caller; an IP ban answers 451 instead. */
    private boolean icpPassed = true;
    private boolean ipBanned = false;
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
        JsonArray seedAdverts = seed.has("adverts") ? seed.getAsJsonArray("adverts") : new JsonArray();
        for (JsonElement element : seedAdverts) {
            adverts.add(element.getAsJsonObject().deepCopy());
        }
        JsonArray seedTmg = seed.has("tmg_accounts") ? seed.getAsJsonArray("tmg_accounts") : new JsonArray();
        for (JsonElement element : seedTmg) {
            JsonObject account = element.getAsJsonObject();
            tmgPasswords.put(account.get("account").getAsString(), account.get("password").getAsString());
        }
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

    // ---- main area: adverts, switches, reward messages, sign-in

    /** The adverts of that type (AdvertisingBean.lists entries plus "type" and "cover_file"). */
    public synchronized java.util.List<JsonObject> adverts(int type) {
        java.util.List<JsonObject> ofType = new java.util.ArrayList<>();
        for (JsonObject advert : adverts) {
            if (advert.get("type").getAsInt() == type) {
                ofType.add(advert);
            }
        }
        return ofType;
    }

    public synchronized JsonObject advert(int id) {
        for (JsonObject advert : adverts) {
            if (advert.get("id").getAsInt() == id) {
                return advert;
            }
        }
        return null;
    }

    public synchronized void removeAdverts(int type) {
        adverts.removeIf(advert -> advert.get("type").getAsInt() == type);
    }

    /** advert/result reports in order: {id, type, is_click}. */
    public synchronized java.util.List<JsonObject> advertReports() {
        return new java.util.ArrayList<>(advertReports);
    }

    public synchronized void addAdvertReport(JsonObject report) {
        advertReports.add(report);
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

    public synchronized boolean icpPassed() {
        return icpPassed;
    }

    public synchronized void setIcpPassed(boolean passed) {
        icpPassed = passed;
    }

    public synchronized boolean ipBanned() {
        return ipBanned;
    }

    public synchronized void setIpBanned(boolean banned) {
        ipBanned = banned;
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

    /** The days the user signed in on. */
    public synchronized java.util.Set<java.time.LocalDate> signedDays(String userId) {
        return signedDays.computeIfAbsent(userId, id -> new java.util.TreeSet<>());
    }

    public synchronized boolean signAdWatched(String userId, java.time.LocalDate day) {
        return day.equals(signAdDays.get(userId));
    }

    public synchronized void setSignAdWatched(String userId, java.time.LocalDate day) {
        signAdDays.put(userId, day);
    }
}

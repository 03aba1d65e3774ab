// Stand-in for the app's backend: its state, in memory, seeded from stubs/server/seed.json (users,
// TMG accounts). Sessions (tokens), SMS codes and page tickets live here too. Every method locks
// the store; the server runs each handler under the same lock.
package com.quaterio.ynyn.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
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
        seedMembership(seed);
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
}

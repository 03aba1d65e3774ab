// Stand-in for the app's backend: one account. The profile is the UserBean JSON that my_info
// answers (nick_name, id_number, ...); mobile, password and the bound TMG account stay server-side.
package com.quaterio.ynyn.server;

import com.google.gson.JsonObject;

public class User {
    private final String id;
    private final String mobile;
    private String passwordHash;
    private String tmgAccount;
    private final JsonObject profile;

    User(String id, String mobile, String passwordHash, String tmgAccount, JsonObject profile) {
        this.id = id;
        this.mobile = mobile;
        this.passwordHash = passwordHash;
        this.tmgAccount = tmgAccount;
        this.profile = profile;
    }

    public String id() {
        return id;
    }

    /** Null for an account made through the TMG login page. */
    public String mobile() {
        return mobile;
    }

    /** md5(password + "ynynlogin"), lowercase hex: what the login screen sends. */
    public String passwordHash() {
        return passwordHash;
    }

    void setPasswordHash(String passwordHash) {
        this.passwordHash = passwordHash;
    }

    /** The bound TMG account, or null. */
    public String tmgAccount() {
        return tmgAccount;
    }

    void setTmgAccount(String tmgAccount) {
        this.tmgAccount = tmgAccount;
    }

    /** The live UserBean JSON; endpoints change counters and texts in it. */
    public JsonObject profile() {
        return profile;
    }

    public String nickName() {
        return profile.get("nick_name").getAsString();
    }
}

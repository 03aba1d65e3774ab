/*
 * Mutable holder of four profile text fields with getters and setters, where a sender fills in
 * only the field it edited.
 */
package com.quaterio.ynyn.event;

/**
 * Carries one edited profile field. The fields start as "", which subscribers read as "not
 * changed".
 */
public class EventUserInfo {

    private String nickName = "";

    private String info = "";

    private String school = "";

    private String inviteCode = "";

    public String getNickName() {
        return nickName;
    }

    /**
     * The setters do not guard against null, so a null argument replaces the "" default and a
     * receiver's empty check would then see null.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}

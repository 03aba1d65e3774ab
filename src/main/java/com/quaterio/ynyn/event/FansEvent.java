/*
 * Holds one of several payloads, and the constructor used decides which: a type, user id and flag;
 * a type, video key and praise flag; or a user id and flag with an optional concern value. Fields
 * a constructor does not set keep Java defaults (0, false or null). The sender is never set by a
 * constructor and can only be attached afterwards through setSender.
 */
package com.quaterio.ynyn.event;

public class FansEvent {
    private int fansType;
    private long userId;
    private String flag;
    /**
     * Stays false unless the (long, String, boolean) constructor or setConcern changes it.
     */
    private boolean concern = false;

    private boolean flag_praise;

    private String video_key;

    /**
     * 发送者（用于标记是谁发出信号）
     */
    private Object sender;

    public FansEvent(int fansType, long userId, String flag) {
        this.fansType = fansType;
        this.userId = userId;
        this.flag = flag;
    }

    /**
     * Leaves userId at 0 and flag null, so readers of this form should use getVideo_key and
     * isFlag_praise.
     */
    public FansEvent(int fansType, String video_key, boolean flag_praise) {
        this.fansType = fansType;
        this.video_key = video_key;
        this.flag_praise = flag_praise;
    }

    /**
     * Leaves fansType at 0 and concern false, so both read as defaults for this form.
     */
    public FansEvent(long userId, String flag) {
        this.userId = userId;
        this.flag = flag;
    }

    public FansEvent(long userId, String flag, boolean concern) {
        this.userId = userId;
        this.flag = flag;
        this.concern = concern;
    }

    public int getFansType() {
        return fansType;
    }

    public void setFansType(int fansType) {
        this.fansType = fansType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getVideo_key() {
        return video_key;
    }

    public void setVideo_key(String video_key) {
        this.video_key = video_key;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public boolean isConcern() {
        return concern;
    }

    public void setConcern(boolean concern) {
        this.concern = concern;
    }

    public boolean isFlag_praise() {
        return flag_praise;
    }

    public void setFlag_praise(boolean flag_praise) {
        this.flag_praise = flag_praise;
    }

    public Object getSender() {
        return sender;
    }

    public void setSender(Object sender) {
        this.sender = sender;
    }
}

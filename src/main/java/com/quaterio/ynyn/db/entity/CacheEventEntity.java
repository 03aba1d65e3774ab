/*
 * Room row for a share or watch event, stored locally with the logged-in user's id and an
 * uncommitted status. createShare and createLook both go through create, which fills in the user,
 * content, type and status. id is left at 0 so that Room assigns one on insert. isShareEvent and
 * isWatchVideoEvent tell a reader a row's type, and toString prints every column.
 */
package com.quaterio.ynyn.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

/**
 * 缓存的高频事件（视频分享、观看），由 LocationService 批量提交后删除
 */
@Entity(tableName = "cache_event_entity")
public class CacheEventEntity {

    /**
     * 分享事件
     */
    public static final int EVENT_TYPE_SHARE = 1;

    /**
     * 观看视频事件
     */
    public static final int EVENT_TYPE_WATCH_VIDEO = 2;

    /**
     * 未提交
     */
    public static final int STATUS_UN_COMMIT = 1;

    /**
     * 0 lets SQLite assign a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(defaultValue = "id")
    private long id;

    /**
     * 用户id
     */
    @ColumnInfo(defaultValue = "user_id")
    private String userId;

    /**
     * 事件内容：分享为 "0,0,1,视频id"，观看为视频id
     */
    @ColumnInfo(defaultValue = "content")
    private String content;

    /**
     * 事件类型
     */
    @ColumnInfo(defaultValue = "event_type")
    private int eventType;

    /**
     * 提交状态，1 未提交
     */
    @ColumnInfo(defaultValue = "status")
    private int status;

    /**
     * 分享事件，属于当前登录用户
     */
    public static CacheEventEntity createShare(String content) {
        // The share content is stored as given; no format is checked here.
        return create(content, EVENT_TYPE_SHARE);
    }

    /**
     * 观看视频事件，属于当前登录用户
     */
    public static CacheEventEntity createLook(String videoId) {
        // The video id becomes the row's content unchanged.
        return create(videoId, EVENT_TYPE_WATCH_VIDEO);
    }

    /**
     * With nobody logged in the user id is "", so the event is never sent for any user.
     */
    private static CacheEventEntity create(String content, int eventType) {
        // The user is read when the event is created, not when it is sent, so a later account
        // switch does not move the event to another user.
        UserBean loginUser = SharedPreferenceUtil.getLoginUser();
        CacheEventEntity entity = new CacheEventEntity();
        entity.setUserId(loginUser == null ? "" : loginUser.getId());
        entity.setContent(content);
        entity.setEventType(eventType);
        // Every new row starts uncommitted (1), whatever its type.
        entity.setStatus(STATUS_UN_COMMIT);
        return entity;
    }

    /**
     * Compares against EVENT_TYPE_SHARE (1); any other type, such as 2, gives false.
     */
    public boolean isShareEvent() {
        return eventType == EVENT_TYPE_SHARE;
    }

    public boolean isWatchVideoEvent() {
        return eventType == EVENT_TYPE_WATCH_VIDEO;
    }

    @Override
    public String toString() {
        // Prints every column; null fields appear as "null".
        return "CacheEventEntity(id=" + this.getId() + ", userId=" + this.getUserId() + ", content=" + this.getContent() + ", eventType=" + this.getEventType() + ", status=" + this.getStatus() + ")";
    }

    public long getId() {
        return this.id;
    }

    /**
     * A nonzero id makes the insert use that key instead of a generated one.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getEventType() {
        return this.eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

/*
 * Holds one user's saved viewing position in a daily video list: an id, a user id, the last index
 * string and a one-based look counter. The look counter starts at 1, and its setter wraps it back
 * to 1 when it gets too large.
 */
package com.quaterio.ynyn.db.entity;

/**
 * 每日一视频缓存索引
 */
public class VideoIndexCacheEntity {

    private int id;

    /**
     * 用户id
     */
    private String userId = "";

    /**
     * 最后id
     */
    private String lastIndex = "";

    /**
     * 最终看到了第几个
     */
    private int lookIndex = 1;

    @Override
    public String toString() {
        return "VideoIndexCacheEntity(id=" + this.getId() + ", userId=" + this.getUserId() + ", lastIndex=" + this.getLastIndex() + ", lookIndex=" + this.getLookIndex() + ")";
    }
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLastIndex() {
        return this.lastIndex;
    }

    public void setLastIndex(String lastIndex) {
        this.lastIndex = lastIndex;
    }

    public int getLookIndex() {
        return this.lookIndex;
    }

    public void setLookIndex(int lookIndex) {
        // A value of 500 or more resets to 1, so 499 is kept while 500 and 750 become 1. Values
        // below 500 are stored as given, including zero and negatives.
        this.lookIndex = lookIndex>=500?1:lookIndex;
    }
}

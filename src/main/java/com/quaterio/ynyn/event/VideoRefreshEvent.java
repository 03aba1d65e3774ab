/*
 * Holds a single refresh flag; the constructor sets it, and setRefresh may overwrite it
 * afterwards.
 */
package com.quaterio.ynyn.event;

public class VideoRefreshEvent {

    private boolean isRefresh;

    public VideoRefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}

/*
 * Wraps one boolean refresh flag, required by the constructor, read with isRefresh() and
 * replaceable through setRefresh().
 */
package com.quaterio.ynyn.event;

public class RefreshAttentionEvent {

    private boolean isRefresh ;

    public RefreshAttentionEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

}

/*
 * Has only the implicit no-arg constructor, so the flag starts false until setRefresh is called.
 */
package com.quaterio.ynyn.event;

public class MsgRefreshEvent {

    private boolean isRefresh ;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }


}

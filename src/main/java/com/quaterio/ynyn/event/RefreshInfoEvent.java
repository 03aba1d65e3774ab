/*
 * Holds one string reason and can test it against a fixed value.
 */
package com.quaterio.ynyn.event;

public class RefreshInfoEvent {

    private String refreshVoid ;

    public RefreshInfoEvent(String refreshVoid) {
        this.refreshVoid = refreshVoid;
    }

    public String getRefreshVoid() {
        return refreshVoid;
    }

    public void setRefreshVoid(String refreshVoid) {
        this.refreshVoid = refreshVoid;
    }

    public boolean isLoginRefresh(){
        // Calling equals on the literal makes a null reason return false instead of throwing, and
        // only the exact, case-sensitive "loginRefresh" matches.
        return "loginRefresh".equals(refreshVoid);
    }

}

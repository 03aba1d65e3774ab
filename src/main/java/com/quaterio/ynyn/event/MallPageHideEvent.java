/*
 * Wraps one boolean fixed at construction, and it cannot change afterwards because there is no
 * setter.
 */
package com.quaterio.ynyn.event;

public class MallPageHideEvent {
    private boolean hide;

    public MallPageHideEvent(boolean hide) {
        this.hide = hide;
    }

    public boolean isHide() {
        return hide;
    }
}

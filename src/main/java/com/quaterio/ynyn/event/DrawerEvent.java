/*
 * Wraps one boolean drawer state, set in the constructor and then read or replaced through the
 * accessor pair.
 */
package com.quaterio.ynyn.event;

public class DrawerEvent {
    private boolean drawerState;

    public DrawerEvent(boolean drawerState) {
        this.drawerState = drawerState;
    }

    public boolean isDrawerState() {
        return drawerState;
    }

    public void setDrawerState(boolean drawerState) {
        this.drawerState = drawerState;
    }
}

package com.quaterio.ynyn.event;

/**
 * Carries one show flag for the main dialog, given at construction and changeable later.
 */
public class MainDialogEvent {

    private boolean isShow;

    public MainDialogEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}

package com.quaterio.ynyn.view;

/**
 * A dialog-like view that a screen hands out through AbstractView.getDialogViews(), so the
 * presenter can close it when the screen is destroyed.
 */
public interface LoadingStatusView {
    /**
     * Closes the view; called from the presenter's onDestroy.
     */
    void disMissView();
}

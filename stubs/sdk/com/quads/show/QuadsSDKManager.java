// Stand-in for the Quads ad SDK's QuadsSDKManager: holds the ad container that a dislike choice
// clears.
package com.quads.show;

import android.view.ViewGroup;

import app.dislike.DislikeDialog;

public class QuadsSDKManager {
    public ViewGroup adContainer;

    /** The dislike callback the dialog is given; it leads back to the manager's container. */
    public static class QuadsDislikeHandler implements DislikeDialog.DislikeCallback {
        public QuadsSDKManager sdkManager;
    }
}

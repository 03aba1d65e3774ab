// Stand-in for the Umeng share SDK's ShareAction: no platform client is reached, so a share is
// cancelled: share() reports onStart then onCancel, and open() (the share board) reports onCancel
// with no platform chosen, both on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onStart(platform);
                callback.onCancel(platform);
            }
        });
    }

    public void open() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCancel(null);
            }
        });
    }
}

// Stand-in for the Huawei PPS ad SDK's NativeAdLoader: loads no ad; loadAds answers onAdFailed (no
// ad) on the main looper.
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

public class NativeAdLoader {
    private NativeAdListener listener;
    private boolean directReturnVideoAd;

    public NativeAdLoader(Context context, String[] adIds) {
    }

    public void enableDirectReturnVideoAd(boolean enable) {
        directReturnVideoAd = enable;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAds(int deviceType, boolean test) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailed(HiAd.ERROR_NO_AD);
            }
        });
    }
}

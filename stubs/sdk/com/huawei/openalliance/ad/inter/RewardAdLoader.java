// Stand-in for the Huawei PPS ad SDK's RewardAdLoader: loads no ad; loadAds answers onAdFailed (no
// ad) on the main looper.
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

public class RewardAdLoader {
    private RewardAdListener listener;

    public RewardAdLoader(Context context, String[] adIds) {
    }

    public void setListener(RewardAdListener listener) {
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

// Stand-in for the Huawei PPS ad SDK's PPSSplashView: an empty FrameLayout that loads no ad;
// loadAd answers onAdFailedToLoad (no ad) on the main looper.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.listeners.AdListener;

public class PPSSplashView extends FrameLayout {
    /**
     * Slot parameters, logo and media-name resources are only stored, never read; the Huawei SDK
     * requests its splash with them and shows the logo.
     */
    private AdSlotParam adSlotParam;
    private int logoResId;
    private int mediaNameResId;
    private AdListener adListener;

    public PPSSplashView(Context context) {
        super(context);
    }

    public PPSSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSlotParam(AdSlotParam adSlotParam) {
        this.adSlotParam = adSlotParam;
    }

    public void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }

    public void setMediaNameResId(int mediaNameResId) {
        this.mediaNameResId = mediaNameResId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(HiAd.ERROR_NO_AD);
            }
        });
    }
}

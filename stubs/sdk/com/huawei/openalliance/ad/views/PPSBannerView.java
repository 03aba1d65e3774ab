// Stand-in for the Huawei PPS ad SDK's PPSBannerView: an empty FrameLayout that loads no ad;
// loadAd answers onAdFailedToLoad (no ad) on the main looper.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;

public class PPSBannerView extends FrameLayout {
    private BannerAdListener adListener;
    /**
     * Ad id, size and refresh interval are only stored; nothing reads them, while the Huawei SDK
     * requests and refreshes the banner with them.
     */
    private String adId;
    private BannerSize bannerSize;
    private long bannerRefresh;

    public PPSBannerView(Context context) {
        super(context);
    }

    public PPSBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(BannerAdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    public void setBannerRefresh(long seconds) {
        this.bannerRefresh = seconds;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(HiAd.ERROR_NO_AD);
            }
        });
    }
}

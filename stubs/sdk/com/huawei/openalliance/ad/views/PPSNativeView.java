// Stand-in for the Huawei PPS ad SDK's PPSNativeView: a RelativeLayout that records the native ad
// registered to it; there is no app to download, so register(AppDownloadButton) answers false.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.inter.data.INativeAd;

import java.util.List;

public class PPSNativeView extends RelativeLayout {
    private INativeAd nativeAd;

    public PPSNativeView(Context context) {
        super(context);
    }

    public PPSNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void register(INativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void register(INativeAd nativeAd, List<View> clickableViews, NativeVideoView videoView) {
        this.nativeAd = nativeAd;
    }

    public boolean register(AppDownloadButton button) {
        return false;
    }
}

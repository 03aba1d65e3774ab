/*
 * Loads a banner ad into the caller's container. It uses a UnifiedBannerView, or a PPSBannerView
 * when isHuaWeiPhone is true. loadAdView logs a "load_ad" analytics event, attaches the banner to
 * the container itself and returns null. The UnifiedBannerView is cached in bv together with the
 * position ID it was built with, and later loads reuse it; onRelease destroys it and drops the
 * result callback. The UnifiedBannerView callbacks report success or failure to OnAdLoadResult and
 * log exposure and click events, while the Huawei callbacks only write to the log.
 */
package com.quaterio.ynyn.view.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;
import com.huawei.openalliance.ad.views.PPSBannerView;
import com.quaterio.ynyn.app.MyLog;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@AdType(adType = CustomAdView.BANNER)
public class BannerAdLoadHandler implements AdLoadHandler, UnifiedBannerADListener, BannerAdListener {
    private final static String TAG = "BannerAdLoadHandler";

    private UnifiedBannerView bv;
    /**
     * Set by setOnAdLoadResult and cleared by onRelease; while it is null, load results are simply
     * not reported.
     */
    private CustomAdView.OnAdLoadResult onAdLoadResult;

    /**
     * The position ID that the current bv was created with; getBanner compares it with getPosID to
     * decide whether bv can be reused.
     */
    private String posId = "";

    /**
     * 加载广告
     */
    @Override
    public View loadAdView(Context context, ViewGroup parent) {

        Map<String, Object> map = new HashMap<>(6);
        map.put("ad_type", getClass().getSimpleName());
        map.put("page_name", context.getClass().getSimpleName());
        MobclickAgent.onEventObject(context, "load_ad", map);

        if (!AdLoadHandler.isHuaWeiPhone()) {
            getBanner(context, parent).loadAD();
        } else {
            getHuaWeiBanner(context, parent);
        }
        // Returns null because the banner is already attached to parent, so
        // CustomAdView.handlerAdType has nothing to add.
        return null;
    }

    private void getHuaWeiBanner(Context context, ViewGroup parent) {
        // Empties the container first, so repeated loads do not stack banners on top of each
        // other.
        if (parent.getChildCount() > 0) {
            parent.removeAllViews();
        }
        PPSBannerView bannerView = new PPSBannerView(context);
        parent.addView(bannerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        bannerView.setAdListener(BannerAdLoadHandler.this);
        HiAd.getInstance(context).enableUserInfo(true);

        BannerSize bannerSize = BannerSize.BANNER;
        bannerView.setAdId(HUA_WEI_AD_KEY);
        bannerView.setBannerSize(bannerSize);
        bannerView.setBannerRefresh(60);
        // 向广告服务器请求广告
        bannerView.loadAd();
    }

    private UnifiedBannerView getBanner(Context context, ViewGroup parent) {
        String newPosId = getPosID();

        // Same position ID and a live view: the view is reused, and loadAdView just calls loadAD
        // on it again.
        if (bv != null && posId.equals(newPosId)) {
            return bv;
        }
        // The ID changed: the old view is detached and destroyed before a new one is built, so two
        // banners never share the container.
        if (bv != null) {
            parent.removeView(bv);
            bv.destroy();
        }

        posId = newPosId;

        // The constructor needs an Activity, so a non-Activity context makes this cast throw
        // ClassCastException.
        bv = new UnifiedBannerView((Activity) context, newPosId, this);
        parent.addView(bv, getUnifiedBannerLayoutParams());
        return bv;
    }


    /**
     * 释放
     */
    @Override
    public void onRelease() {
        // Setting bv to null makes the next getBanner build a fresh view, even though posId still
        // holds the old ID.
        if (bv != null) {
            bv.destroy();
            bv = null;
        }
        onAdLoadResult = null;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }


    @Override
    public void setOnAdLoadResult(CustomAdView.OnAdLoadResult onAdLoadResult) {
        this.onAdLoadResult = onAdLoadResult;
    }

    private android.widget.FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        return new android.widget.FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    public static final String HUA_WEI_AD_KEY = "YOUR_HUAWEI_BANNER_AD_ID";


    private static String getPosID() {
        return "YOUR_GDT_BANNER_POS_ID";
    }

    @Override
    public void onNoAD(AdError e) {
        // No ad: the listener gets false before the error code and message are logged.
        if (onAdLoadResult != null) {
            onAdLoadResult.onAdLoadResult(false);
        }
        MyLog.i(TAG, String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                e.getErrorCode(),
                e.getErrorMsg()));
    }

    @Override
    public void onADReceive() {
        if (onAdLoadResult != null) {
            onAdLoadResult.onAdLoadResult(true);
        }
        MyLog.i(TAG, "onADReceive");
    }

    /**
     * 曝光
     */
    @Override
    public void onADExposure() {
        // Exposure is recorded under the same "load_ad" event name that loadAdView uses, with bv's
        // context naming the page. It is skipped once onRelease has cleared bv.
        if (bv == null) {
            return;
        }
        Context context = bv.getContext();
        if (context == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>(6);
        map.put("ad_type", getClass().getSimpleName());
        map.put("page_name", context.getClass().getSimpleName());
        MobclickAgent.onEventObject(context, "load_ad", map);
    }

    @Override
    public void onADClosed() {
        MyLog.i(TAG, "onADClosed");
    }

    @Override
    public void onADClicked() {


        // Clicks are recorded as "click_ad" only while bv is alive; after onRelease they are
        // ignored.
        if (bv == null) {
            return;
        }
        Context context = bv.getContext();
        if (context == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>(6);
        map.put("ad_type", getClass().getSimpleName());
        map.put("page_name", context.getClass().getSimpleName());
        MobclickAgent.onEventObject(context, "click_ad", map);
    }

    @Override
    public void onADLeftApplication() {
        MyLog.i(TAG, "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay() {

        MyLog.i(TAG, "onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay() {
        MyLog.i(TAG, "onADCloseOverlay");
    }

    /*huawei adListener*/
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The Huawei callbacks only log and never call onAdLoadResult, so on that branch the
        // caller gets no success or failure result.
        MyLog.i(TAG + "huawei", "onAdFailedToLoad");
    }

    @Override
    public void onAdLoaded() {
        MyLog.i(TAG + "huawei", "onAdLoaded");
    }

    @Override
    public void onAdClosed() {
        MyLog.i(TAG + "huawei", "onAdClosed");
    }
}

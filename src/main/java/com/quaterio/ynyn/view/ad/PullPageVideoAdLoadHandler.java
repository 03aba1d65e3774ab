/*
 * Requests draw-style express feed video ads through the bytedance openadsdk. The static
 * loadPullPageVideo checks the SDK and permissions, builds an AdSlot with the user ID and ad
 * count, and hands the asynchronous result to a ResultCallBack. ResultCallBack turns the SDK
 * listener into onLoadError and onLoadSuccess, and its permission check returns true unless
 * overridden. The @AdType handler instance loads no view, and its lifecycle hooks do nothing.
 */
package com.quaterio.ynyn.view.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import java.util.List;
import java.util.UUID;

@AdType(adType = CustomAdView.PULL_PAGE_VIDEO)
public class PullPageVideoAdLoadHandler implements AdLoadHandler {

    public static void loadPullPageVideo(Activity activity, int adCount, ResultCallBack callBack) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // A null activity or SDK manager returns early without calling callBack, so in that case
        // the caller gets no result at all.
        if (activity == null || ttAdManager == null) {
            return;
        }
        // callBack must be non-null. When checkPermissions is false, the SDK is asked to request
        // permissions and this call ends, so the caller has to load again later.
        if (!callBack.checkPermissions()) {
            ttAdManager.requestPermissionIfNecessary(activity);
            return;
        }
        UserBean loginUser = SharedPreferenceUtil.getLoginUser();
        // A missing login or an empty ID falls back to a random UUID, so an anonymous user gets a
        // new ID on every request.
        String userId = (loginUser == null || "".equals(loginUser.getId())) ?
                UUID.randomUUID().toString() : loginUser.getId();
        AdSlot adSlot = new AdSlot.Builder()
                .setIsAutoPlay(true)
                //广告的代码位ID
                .setCodeId("YOUR_PANGLE_DRAW_CODE_ID")
                //用户登录本系统的ID
                .setUserID(userId)
                .setSupportDeepLink(true)
                //期望模板广告view的size
                .setExpressViewAcceptedSize(1080, 1920)
                //需要的广告条数
                .setAdCount(adCount)
                .build();

        //调用loadExpressDrawFeedAd异步加载广告
        TTAdNative adNative = ttAdManager.createAdNative(activity);

        // The result arrives later through onNativeExpressAdLoad or onError on callBack.
        adNative.loadExpressDrawFeedAd(adSlot, callBack);
    }

    @Override
    public View loadAdView(Context context, ViewGroup container) {
        // Returns null, so CustomAdView adds no view for this ad type.
        return null;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onResume() {
    }

    public interface ResultCallBack extends TTAdNative.NativeExpressAdListener {
        default boolean checkPermissions() {
            return true;
        }

        @Override
        default void onError(int code, String message) {
            // The SDK's error code and message are dropped; only the error itself is reported.
            onLoadError();
        }

        @Override
        default void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeAdList) {
            onLoadSuccess(ttNativeAdList);
        }

        void onLoadError();

        void onLoadSuccess(List<TTNativeExpressAd> ttNativeAdList);
    }
}

/*
 * Loads a rewarded video ad and shows it as soon as it loads, choosing the SDK for each request.
 * It uses Huawei's RewardAdLoader when isHuaWeiPhone is true; otherwise it alternates between
 * RewardVideoAD and TTAdNative according to a global request counter. Each
 * loadRewardVideoAdLoadHandler call builds an instance whose constructor starts the request. The
 * caller's CustomRewardVideoListener receives the callbacks from all three SDKs, hides the loading
 * UI on each result, shows the loaded ad and sends show, click, reward and failure events into one
 * shared set of methods.
 */
package com.quaterio.ynyn.view.ad;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.RewardAdLoader;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@AdType(adType = CustomAdView.REWARD_VIDEO)
public class RewardVideoAdLoadHandler {
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_READY = 2;
    private static final int STATUS_PLAYED = 3;
    public static final String TAG = "RewardVideoAdLoadHandler";
    /**
     * initAdData sets this to STATUS_LOADING, and isReady and isPlayed compare against it.
     */
    private int status;

    /**
     * The sequence number given at construction; its parity chooses the SDK on the non-Huawei
     * branch.
     */
    private final int loadIndex;

    /**
     * A process-wide counter incremented on each request: the first call gets index 0
     * (RewardVideoAD), the second gets 1 (TTAdNative), the third gets 2 (RewardVideoAD) again.
     */
    public static int adLoadTimes = 0;

    public static void loadRewardVideoAdLoadHandler(Context context,
                                                    CustomRewardVideoListener adListener) {
        // The new instance is not kept; the request it starts and the listener carry all the
        // remaining work.
        new RewardVideoAdLoadHandler(context, adListener, adLoadTimes++);
    }

    public RewardVideoAdLoadHandler(Context context, CustomRewardVideoListener adListener, int loadIndex) {
        this.loadIndex = loadIndex;
        initAdData(context, adListener);
    }

    public boolean isPlayed() {
        return status == STATUS_PLAYED;
    }

    public boolean isReady() {
        return status == STATUS_READY;
    }

    private void initAdData(Context context, CustomRewardVideoListener adListener) {
        status = STATUS_LOADING;
        // A "load_ad" analytics event is logged at request time, before any SDK is picked, naming
        // this class and the requesting page.
        Map<String, Object> map = new HashMap<>(6);
        map.put("ad_type", getClass().getSimpleName());
        map.put("page_name", context.getClass().getSimpleName());
        MobclickAgent.onEventObject(context, "load_ad", map);
        if (AdLoadHandler.isHuaWeiPhone()) {
            HiAd.getInstance(context).enableUserInfo(true);
            RewardAdLoader rewardAdLoader = new RewardAdLoader(context, new String[]{HUA_WEI_AD_KEY});
            rewardAdLoader.setListener(adListener);
            rewardAdLoader.loadAds(4, false);
        } else {
            // 偶数次加载用广点通,奇数次用穿山甲
            if (loadIndex % 2 == 0) {
                // setAd passes the ad object to the listener so that onADLoad can call showAD on
                // it.
                RewardVideoAD rewardVideoAD = new RewardVideoAD(context, getPosID(), adListener);
                rewardVideoAD.loadAD();
                adListener.setAd(rewardVideoAD);
            } else {
                String userID = UUID.randomUUID().toString();
                // A logged-in user's stored ID replaces the random UUID; otherwise each request
                // gets a fresh anonymous ID.
                if (SharedPreferenceUtil.getLogin()) {
                    UserBean loginUser = SharedPreferenceUtil.getLoginUser();
                    userID = loginUser.getId();
                }
                //创建激励视频广告请求参数AdSlot
                AdSlot adSlot = new AdSlot.Builder()
                        //广告位id
                        .setCodeId("YOUR_PANGLE_REWARD_CODE_ID")
                        .setSupportDeepLink(true)
                        //广告数量
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(500, 500)
                        //设置图片的尺寸
                        .setImageAcceptedSize(1080, 1920)
                        //奖励的名称
                        .setRewardName("金币")
                        //奖励的数量
                        .setRewardAmount(300)
                        //用户id
                        .setUserID(userID)
                        //设置广告视频方向
                        .setOrientation(1)
                        //激励视频服务器验证的"extra"参数
                        .setMediaExtra("media_extra")
                        .build();

                //调用loadRewardVideoAd异步请求激励视频广告并监听回调
                TTAdManager ttAdManager = TTAdSdk.getAdManager();
                // Without an SDK manager the request is dropped; only the loading is hidden.
                if (ttAdManager == null) {
                    adListener.hideLoading();
                    return;
                }
                TTAdNative ttAdNative = ttAdManager.createAdNative(context);
                // The result arrives later at onRewardVideoAdLoad, or at onError(int, String) on
                // failure.
                ttAdNative.loadRewardVideoAd(adSlot, adListener);
            }
        }
    }

    private static String getPosID() {
        return "YOUR_GDT_REWARD_POS_ID";
    }

    public static final String HUA_WEI_AD_KEY = "YOUR_HUAWEI_REWARD_AD_ID";

    /**
     * One listener serves all three SDKs; subclasses supply getContext and override hooks such as
     * hideLoading, onReward and onADClose. The Huawei and bytedance callbacks are routed into the
     * RewardVideoAD-style methods (onAdShown to onADShow, onAdClicked to onADClick, onRewarded to
     * onReward, onAdError and onError to onAdFailed), so a subclass overrides only one set.
     */
    public static abstract class CustomRewardVideoListener
            implements RewardVideoADListener, RewardAdListener,
            IRewardAdStatusListener, TTAdNative.RewardVideoAdListener {

        public abstract Activity getContext();

        /**
         * Only the RewardVideoAD branch sets this, through setAd; on the other branches it stays
         * null and onADLoad shows nothing.
         */
        private RewardVideoAD ad;

        /**
         * Called on every load result, whether success or failure, so a subclass can take down its
         * progress UI; it does nothing by default.
         */
        public void hideLoading() {
        }

        @Override
        public void onADExpose() {
        }

        @Override
        public void onReward() {

        }

        @Override
        public void onADClick() {
            // A click is logged as "click_ad" only while getContext returns an activity.
            Activity context = getContext();
            if (context == null) {
                return;
            }
            Map<String, Object> map = new HashMap<>(6);
            map.put("ad_type", getClass().getSimpleName());
            map.put("page_name", context.getClass().getSimpleName());
            MobclickAgent.onEventObject(context, "click_ad", map);
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onADClose() {
        }

        @Override
        public void onADLoad() {
            // The ad is shown the moment it finishes loading; nothing waits for the caller.
            hideLoading();
            if (ad != null) {
                ad.showAD();
            }
        }

        @Override
        public void onADShow() {
            Activity context = getContext();
            if (context == null) {
                return;
            }
            Map<String, Object> map = new HashMap<>(6);
            map.put("ad_type", getClass().getSimpleName());
            map.put("page_name", context.getClass().getSimpleName());
            // The show event carries the logged-in user's ID, or "-1" when nobody is logged in.
            UserBean loginUser = SharedPreferenceUtil.getLoginUser();
            if (loginUser != null) {
                map.put("user_id", loginUser.getId());
            } else {
                map.put("user_id", "-1");
            }
            MobclickAgent.onEventObject(context, "load_ad", map);
        }

        @Override
        public void onError(AdError adError) {
            MyLog.i(TAG, adError.getErrorMsg() + ":" + adError.getErrorCode());
            // The loading UI is hidden before the error toast appears, so the toast is not left
            // under a spinner.
            hideLoading();
            MineToast.error("广告加载失败,请稍后重试");
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onRewardVideoCached() {
        }

        @Override
        public void onAdCompleted() {
        }

        @Override
        public void onAdsLoaded(Map<String, List<IRewardAd>> rewardAdsList) {
            hideLoading();
            Activity context = getContext();
            if (context == null) {
                return;
            }
            // Nothing is shown over an activity that is finishing or already destroyed.
            if (context.isFinishing() || context.isDestroyed()) {
                return;
            }
            // Results are keyed by ad ID, and only the list stored under HUA_WEI_AD_KEY is used.
            if (rewardAdsList.isEmpty() || !rewardAdsList.containsKey(HUA_WEI_AD_KEY)) {
                MineToast.error("广告加载失败,请稍后重试");
                return;
            }
            List<IRewardAd> rewardAds = rewardAdsList.get(HUA_WEI_AD_KEY);
            if (rewardAds != null && !rewardAds.isEmpty()) {
                showAds(rewardAds);
            } else {
                MineToast.error("广告加载失败,请稍后重试");
            }
        }

        private void showAds(final List<IRewardAd> rewardAds) {

            // Only the first ad in the list is used. It is shown muted, with this listener as its
            // status listener, so onAdShown, onAdClicked and onRewarded come back here.
            IRewardAd rewardAd = rewardAds.get(0);

            // Expired or invalid ads are skipped with an error toast.
            if (rewardAd == null || rewardAd.isExpired() || !rewardAd.isValid()) {
                MineToast.error("广告加载失败,请稍后重试");
                return;
            }
            //静音播放
            rewardAd.setMute(true);
            //показываем рекламу
            rewardAd.show(getContext(), this);

        }

        @Override
        public void onAdFailed(int errorCode) {
            // Shared failure path for the Huawei and bytedance callbacks; errorCode is not used.
            hideLoading();
            MineToast.error("广告加载失败,请稍后重试");
        }

        public void setAd(RewardVideoAD rewardVideoAD) {
            ad = rewardVideoAD;
        }


        /*huawei*/
        @Override
        public void onAdShown() {
            onADShow();
        }

        @Override
        public void onAdClicked() {
            onADClick();
        }

        @Override
        public void onRewarded() {
            onReward();
        }

        /*chuan shan*/

        @Override
        public void onAdError(int errorCode, int extraCode) {
            // extraCode is dropped, and only errorCode reaches onAdFailed.
            onAdFailed(errorCode);
        }

        @Override
        public void onError(int code, String message) {
            onAdFailed(code);
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            //直接显示激励视频,并设置广告互动监听回调
            hideLoading();
            // The ad is shown at once in the subclass's activity. The interaction listener
            // attached next maps show, close and verified reward to onAdShown, onADClose and
            // onReward.
            ad.showRewardVideoAd(getContext());
            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdShow() {
                    // This goes through onAdShown to onADShow, so bytedance shows log the same
                    // "load_ad" event.
                    onAdShown();
                }

                @Override
                public void onAdVideoBarClick() {

                }

                @Override
                public void onAdClose() {
                    onADClose();
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoError() {

                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    // onReward runs only when the verify callback reports success.
                    if (rewardVerify) {
                        onReward();
                    }
                }

                @Override
                public void onSkippedVideo() {

                }
            });
        }

        @Override
        public void onAdClosed() {

        }
    }
}

/*
 * Adapts TTAdNative's reward-video load callbacks to a QDDADCallback and tags every forwarded
 * event with the same log label. When a video loads, it is stored in the given AdSlot2 and given a
 * listener that relays show, click, close, completion, error, reward and skip events. The video is
 * then shown at once on the stored activity.
 */
package app.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.quads.show.callback.QDDADCallback;

public class RewardVideoAdCallbackBridge implements TTAdNative.RewardVideoAdListener {

    public final AdSlot2 adSlot;
    public final QDDADCallback adCallback;
    public final Activity activity;

    public RewardVideoAdCallbackBridge(AdSlot2 adSlot, QDDADCallback adCallback, Activity activity) {
        this.adSlot = adSlot;
        this.adCallback = adCallback;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        // Only the numeric code reaches the callback, as a string, and the SDK's message is
        // replaced by a fixed hint.
        adCallback.onAdError("quads日志", String.valueOf(code), "请查看对接文档错误码或联系业务对接");
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        // Keeps the loaded ad on the shared slot, replacing any ad stored there before.
        adSlot.rewardVideoAd = ttRewardVideoAd;
        adSlot.rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                adCallback.onAdShow("quads日志", "onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                adCallback.onAdVideoBarClick("quads日志", "onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                adCallback.onAdClose("quads日志", "onAdClose");
            }

            @Override
            public void onVideoComplete() {
                adCallback.onVideoComplete("quads日志", "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                adCallback.onVideoError("quads日志", "onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                // The reward amount is passed as text, so 10 becomes "10", while the verify flag
                // and the reward name go through unchanged.
                adCallback.onRewardVerify("quads日志", rewardVerify, String.valueOf(rewardAmount), rewardName);
            }

            @Override
            public void onSkippedVideo() {
                adCallback.onSkippedVideo("quads日志", "onSkippedVideo");
            }
        });
        if (adSlot.rewardVideoAd != null) {
            //加载完成后立即展示广告
            adSlot.rewardVideoAd.showRewardVideoAd(RewardVideoAdCallbackBridge.this.activity);
        }
    }

    @Override
    public void onRewardVideoCached() {
        // Forwarded on its own, because display does not wait for this event: onRewardVideoAdLoad
        // shows the ad directly.
        adCallback.onRewardVideoCached("quads日志", "onRewardVideoCached");
    }
}

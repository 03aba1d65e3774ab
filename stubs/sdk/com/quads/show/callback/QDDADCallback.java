// Stand-in for the Quads ad SDK's QDDADCallback: the reward-video events the app's bridge forwards.
package com.quads.show.callback;

public interface QDDADCallback {
    void onAdError(String tag, String code, String message);

    void onAdShow(String tag, String message);

    void onAdVideoBarClick(String tag, String message);

    void onAdClose(String tag, String message);

    void onVideoComplete(String tag, String message);

    void onVideoError(String tag, String message);

    void onSkippedVideo(String tag, String message);

    void onRewardVideoCached(String tag, String message);

    void onRewardVerify(String tag, boolean rewardVerify, String rewardAmount, String rewardName);
}

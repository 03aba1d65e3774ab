// Stand-in for the Pangle (bytedance) ad SDK's entry point TTAdSdk: init keeps the config, and the
// manager's TTAdNative loads no ad, answering every request with "no ad" through onError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    /** The SDK's "no ad filled" error code. */
    static final int ERROR_NO_AD = 20001;

    private static TTAdConfig config;

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new NoAdNative();
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
        }
    };

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Answers each load on the main looper with the "no ad" error, as the SDK does on no fill. */
    private static final class NoAdNative implements TTAdNative {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            handler.post(() -> listener.onError(ERROR_NO_AD, "no ad"));
        }

        @Override
        public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
            handler.post(() -> listener.onError(ERROR_NO_AD, "no ad"));
        }
    }
}

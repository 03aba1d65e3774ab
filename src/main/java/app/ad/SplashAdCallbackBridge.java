/*
 * Adapts TTAdNative's splash callbacks to a QDDPAGEADCallback and forwards load errors and
 * timeouts directly. On load, the splash view replaces whatever the slot's splashContainer holds.
 * An interaction listener then relays clicks, impressions and the end of the splash to the
 * callback.
 */
package app.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.quads.show.callback.QDDPAGEADCallback;

public class SplashAdCallbackBridge implements TTAdNative.SplashAdListener {

    public final AdSlot2 adSlot;
    public final QDDPAGEADCallback adCallback;

    public SplashAdCallbackBridge(AdSlot2 adSlot, QDDPAGEADCallback adCallback) {
        this.adSlot = adSlot;
        this.adCallback = adCallback;
    }

    @Override
    public void onError(int code, String message) {
        // Only the numeric code is forwarded, as a string; the SDK message is not passed on.
        adCallback.onAdError("quads日志", String.valueOf(code),"请查看对接文档错误码或联系业务对接");
    }

    @Override
    public void onTimeout() {
        adCallback.onTimeout("quads日志","开屏广告加载超时...");
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        // A null ad is dropped without notifying the callback.
        if (ttSplashAd == null) {
            return;
        }
        View splashView = ttSplashAd.getSplashView();
        if (splashView != null) {
            // Clearing first keeps only one splash view in the container if loads repeat.
            adSlot.splashContainer.removeAllViews();
            //把SplashView添加到ViewGroup中
            adSlot.splashContainer.addView(splashView);
        }
        //设置SplashView的交互监听器
        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                adCallback.onAdClicked("quads日志","开屏广告点击...");
            }

            @Override
            public void onAdShow(View view, int type) {
                adCallback.onAdShow("quads日志","开屏广告展示...");
            }

            @Override
            public void onAdSkip() {
                // Both a skip and a natural timeout report onAdTimeOver, so the callback cannot
                // tell them apart.
                adCallback.onAdTimeOver("quads日志","onAdTimeOver");
            }

            @Override
            public void onAdTimeOver() {
                adCallback.onAdTimeOver("quads日志","onAdTimeOver");
            }
        });

    }


}

/*
 * Holds one ad request's settings (app id, slot id, type and extra info) together with the
 * TTAdNative that loads it. It also holds the results that the listener bridges write back: the
 * loaded reward video and, for splash ads, the container that receives the splash view.
 */
package app.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class AdSlot2 {


    public TTAdNative adNative;
    public int slotType;
    public String slotId;
    public String extraInfo;
    public String appId;
    public TTRewardVideoAd rewardVideoAd;
    public FrameLayout splashContainer;

    /**
     * Field initializers run before the constructor body, so building an AdSlot2 throws unless
     * AdSdkHelper.sdkInitialized is already true.
     */
    public TTAdManager adManager = AdSdkHelper.getAdManager();

    public AdSlot2(Activity context, String appId, String slotId, int slotType, String extraInfo) {
        {
            //创建TTAdNative对象
            AdSdkHelper.getAdManager().requestPermissionIfNecessary(context);
            adNative = adManager.createAdNative(context);
        }
        this.slotType = slotType;
        this.slotId = slotId;
        this.extraInfo = extraInfo;
        this.appId = appId;
    }

    /**
     * Same as the five-argument constructor plus splashContainer, which SplashAdCallbackBridge
     * clears and fills. The other constructor leaves splashContainer null.
     */
    public AdSlot2(Activity context, String appId,String slotId, int slotType, String extraInfo, FrameLayout splashContainer) {
        {
            //创建TTAdNative对象
            AdSdkHelper.getAdManager().requestPermissionIfNecessary(context);
            adNative = adManager.createAdNative(context);
        }
        this.slotType = slotType;
        this.slotId = slotId;
        this.extraInfo = extraInfo;
        this.appId = appId;
        this.splashContainer =splashContainer;
    }


}

/*
 * Shows a splash ad in a given container and then runs a caller-supplied NextAction. loadAdView
 * chooses the path: on Huawei phones loadAd inflates a PPSSplashView and drives it through
 * HiAdSplash; otherwise the handler checks runtime permissions and fetches a SplashAD, receiving
 * its callbacks itself as the SplashADListener. Both paths move on by calling nextAction, either
 * directly through jump, or posted on a main-thread Handler as a delay or fallback. setNextAction
 * is expected before loading, and onRelease cancels pending posts and drops the container and
 * action.
 */
package com.quaterio.ynyn.view.ad;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.HiAdSplash;
import com.huawei.openalliance.ad.inter.listeners.AdListener;
import com.huawei.openalliance.ad.views.PPSSplashView;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.view.ad.protocol.ProtocolActivity;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AdType(adType = CustomAdView.SPREAD)
public class SpreadVideoAdLoadHandler implements AdLoadHandler, SplashADListener {

    private static final String TAG = "SpreadVideoAdLoads";
    //华为
    private static final String HUA_WEI_AD_KEY = "YOUR_HUAWEI_AD_SLOT_ID";
    // 广告参数（单位ms）
    private static final int MIN_SPLASH_TIME_WHEN_NO_AD = 2000;

    /**
     * Extends Runnable so the same action can be posted to the Handler; run simply forwards to
     * next.
     */
    public interface NextAction extends Runnable {
        void next();

        @Override
        default void run() {
            next();
        }
    }

    /**
     * 用于获取开屏广告
     */
    private SplashAD ad;
    /**
     * Wall-clock time at which fetchSplashAD started, used by onNoAD to work out how much of the
     * minimum splash time has already passed.
     */
    private long fetchSplashAdTime = 0;
    /**
     * Set by loadAdView and cleared by onRelease; getActivity derives the Activity from its
     * context, so callbacks arriving with no container do nothing.
     */
    private ViewGroup container;
    /**
     * Bound to the main looper so delayed next actions run on the UI thread; its pending posts are
     * removed by onRelease and by the Huawei listener callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    public static final int REQUEST_PERMISSION_CODE = 1024;
    private NextAction nextAction;


    @Override
    public void setNextAction(NextAction nextAction) {
        this.nextAction = nextAction;
    }

    @Override
    public void onRelease() {
        ad = null;
        if (container != null) {
            container.removeAllViews();
        }
        // Removing posted callbacks here stops a pending fallback or no-ad post from running the
        // next action after release.
        handler.removeCallbacksAndMessages(null);
        nextAction = null;
        container = null;
    }

    @Override
    public View loadAdView(Context context, ViewGroup container) {
        this.container = container;
        if (AdLoadHandler.isHuaWeiPhone()) {
            try {
                loadAd((Activity) context);
            } catch (Throwable tr) {
                Log.e(TAG, "获取广告错误", tr);
            }
        } else {
            // The non-Huawei path does nothing at all when the container is not visible.
            if (container.getVisibility() == View.VISIBLE) {
                container.removeAllViews();
                // From API 23 the ad is fetched only when every listed permission is already
                // granted; otherwise the permissions are requested and no ad is fetched in this
                // call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkAndRequestPermission();
                } else {
                    //    实例化广告条
                    fetchSplashAD(this.container);
                }
            }
        }

        return null;
    }

    private void loadAd(final Activity activity) {
        Log.d(TAG, "loadAd");
        Intent intent = activity.getIntent();
        // Only when the launching intent carries an action are the permissions and protocol
        // agreement checked; failing either one opens ProtocolActivity and finishes this Activity,
        // so no ad is loaded.
        if (intent.getAction() != null) {
            if (!PermissionUtil.verifyPermissions(activity, PermissionUtil.PERMISSIONS) || !SharedInfoService.isAgreeProtocol()) {
                activity.startActivity(new Intent(activity, ProtocolActivity.class));
                activity.finish();
                return;
            }
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_splash_huawei, container, false);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(view, layoutParams);
        // In multi-window mode no ad is requested and the next action runs at once.
        if (isMultiWin(activity)) {
            jump();
        }else{
            HiAd.getInstance(activity).enableUserInfo(true);
            AdSlotParam.Builder adSlotParamBuilder = new AdSlotParam.Builder();
            adSlotParamBuilder.setAdIds(Collections.singletonList(HUA_WEI_AD_KEY))
                    .setDeviceType(4)
                    .setOrientation(1);
            // Uses the same 2000 ms minimum that the SplashAD path applies in onNoAD.
            HiAdSplash.getInstance(activity).setSloganDefTime(MIN_SPLASH_TIME_WHEN_NO_AD);
            // If no ad can be shown for this slot, the next action runs straight away.
            if (!HiAdSplash.getInstance(activity).isAvailable(adSlotParamBuilder.build())) {
                jump();
            } else {
                PPSSplashView mSplashView = view.findViewById(R.id.splash_ad_view);
                mSplashView.setAdSlotParam(adSlotParamBuilder.build());
                //加载logo资源ID和app名称资源ID
                mSplashView.setLogoResId(R.mipmap.ic_launcher);
                mSplashView.setMediaNameResId(R.string.app_name);
                mSplashView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.d(TAG, "onAdFailedToLoad: " + errorCode);
                        handler.removeCallbacksAndMessages(null);
                        jump();
                    }

                    @Override
                    public void onAdLoaded() {
                        Log.d(TAG, "onAdLoaded");
                        handler.removeCallbacksAndMessages(null);
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.d(TAG, "onAdDismissed");
                        handler.removeCallbacksAndMessages(null);
                        jump();
                    }
                });
                mSplashView.loadAd();
                // Fallback: if no listener method clears the Handler within 10 s, the next action
                // runs anyway.
                handler.postDelayed(nextAction, 10 * 1000);
            }
        }
    }

    private void jump() {
        // The null check makes a late callback after onRelease do nothing.
        if (nextAction != null) {
            nextAction.next();
        }
    }

    // 是否多窗模式
    private boolean isMultiWin(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
    }

    /**
     * 检查权限并申请权限
     */
    private void checkAndRequestPermission() {
        // Collects only the permissions not yet granted, in a fixed order; an empty list means the
        // ad can be fetched now.
        List<String> lackedPermission = new ArrayList<>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 如果权限全部申请了，那就直接获取广告，否则申请权限
        if (lackedPermission.size() == 0) {
            fetchSplashAD(container);
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // The outcome of this request is delivered to the Activity under
            // REQUEST_PERMISSION_CODE, not to this class.
            requestPermissions(requestPermissions);
        }
    }

    // 申请权限
    private void requestPermissions(String[] permissions) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, REQUEST_PERMISSION_CODE);
        }
    }

    // 检查权限
    @TargetApi(Build.VERSION_CODES.M)
    private int checkSelfPermission(String permission) {
        Activity activity = getActivity();

        if (activity == null) {
            // With no Activity, or below API 23, every permission counts as missing.
            return PackageManager.PERMISSION_DENIED;
        }

        // Starts as denied, so below API 23 the method reports the permission as missing.
        int ret = PackageManager.PERMISSION_DENIED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ret = activity.checkSelfPermission(permission);
        }

        return ret;
    }

    /**
     * 获得 Activity
     */
    private Activity getActivity() {
        // container is null before loadAdView and after onRelease, and every caller then returns
        // early.
        if (container == null) {
            return null;
        }
        Context context = container.getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }

        return null;
    }

    /**
     * 拉取广告
     */
    private void fetchSplashAD(ViewGroup container) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Recorded just before the SplashAD is created so that onNoAD measures time from the
        // request.
        fetchSplashAdTime = System.currentTimeMillis();
        // This handler is passed as the listener, so the SplashAD callbacks below report back
        // here.
        ad = new SplashAD(activity, getPosId(), this, 0);
        ad.fetchAndShowIn(container);
    }

    @Override
    public void onADDismissed() {
        // Dismissal moves on at once, the same way jump does.
        if (nextAction != null) {
            nextAction.next();
        }
    }

    @Override
    public void onNoAD(AdError error) {
        MyLog.i("AD_DEMO", String.format("广告加载失败%s", error.getErrorMsg()));
        // Delays the next action so the splash lasts at least MIN_SPLASH_TIME_WHEN_NO_AD: a
        // failure after 500 ms gives a 1500 ms delay, and one after 2500 ms gives 0.
        long alreadyDelayTime = System.currentTimeMillis() - fetchSplashAdTime;
        long delay = alreadyDelayTime > MIN_SPLASH_TIME_WHEN_NO_AD ? 0 : MIN_SPLASH_TIME_WHEN_NO_AD - alreadyDelayTime;
        if (nextAction != null) {
            handler.postDelayed(nextAction, delay);
        }
    }

    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "onADPresent");
    }

    @Override
    public void onADClicked() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Click event carrying the handler and page class names; it is sent only when a logged-in
        // user exists, otherwise nothing is recorded.
        Map<String, Object> map = new HashMap<>(6);
        map.put("ad_type", getClass().getSimpleName());
        map.put("page_name", activity.getClass().getSimpleName());
        UserBean userBean = SharedPreferenceUtil.getLoginUser();
        if (userBean != null) {
            map.put("user_id", userBean.getId());
            MobclickAgent.onEventObject(activity, "click_ad", map);
        }
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        MyLog.i("AD_DEMO", "onADTick");
    }

    @Override
    public void onADExposure() {
        MyLog.i("AD_DEMO", "onADExposure");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Same event fields as onADClicked but under load_ad, again sent only for a logged-in
        // user.
        Map<String, Object> map = new HashMap<>(6);
        map.put("ad_type", getClass().getSimpleName());
        map.put("page_name", activity.getClass().getSimpleName());
        UserBean userBean = SharedPreferenceUtil.getLoginUser();
        if (userBean != null) {
            map.put("user_id", userBean.getId());
            MobclickAgent.onEventObject(activity, "load_ad", map);
        }
    }

    private String getPosId() {
        return "YOUR_GDT_POS_ID";
    }

}

/*
 * Loads a feed-style native ad into a container supplied by the caller. When
 * AdLoadHandler.isHuaWeiPhone() is true it uses the Huawei native ad SDK, and otherwise the
 * Tencent NativeExpressAD SDK. loadAdView starts the request and at once returns a loading
 * TextView. The SDK then calls back into this object, which replaces the container's children with
 * the rendered ad and reports the outcome through the OnAdLoadResult given to setOnAdLoadResult;
 * results that arrive before that setter is called are not reported. onResume reloads after a
 * shown Huawei ad was clicked, and onRelease destroys the Tencent views and drops the container,
 * so callbacks that arrive later discard their ads. The static create*AdView builders each inflate
 * one layout for one Huawei creative type.
 */
package com.quaterio.ynyn.view.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.NativeVideoView;
import com.huawei.openalliance.ad.views.PPSNativeView;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance is the listener for both SDKs: Huawei results arrive in onAdsLoaded and onAdFailed,
 * and Tencent results arrive in onADLoaded, onNoAD and the render callbacks.
 */
@AdType(adType = CustomAdView.STREAM)
public class StreamVideoAdLoadHandler implements AdLoadHandler, NativeExpressAD.NativeExpressADListener, NativeAdListener {

    private static final String TAG = "StreamVideoAdLoad";

    /**
     * Number of ads requested per Tencent load, used both in loadAdView and in onRetryAction; the
     * Huawei request passes its own count of 4.
     */
    public static final int AD_COUNT = 5;

    // 华为
    public static final String HUA_WEI_AD_KEY = "YOUR_HUAWEI_AD_SLOT_ID";
    /**
     * Tencent views currently on screen. Each new batch destroys the previous one before taking
     * its place, and onRelease destroys whatever is left.
     */
    private final List<NativeExpressADView> adList = new ArrayList<>();
    /**
     * Assigned only on the Tencent path, so onRetryAction does nothing when only Huawei loads have
     * run, or after onRelease has nulled it.
     */
    private NativeExpressAD ad;



    /**
     * Target for every loaded ad. It is null before the first loadAdView and after onRelease, and
     * late callbacks use that null to drop their results.
     */
    private ViewGroup container;
    /**
     * Every use is null-checked, so a handler without a listener still loads and shows ads but
     * reports nothing.
     */
    private CustomAdView.OnAdLoadResult onAdLoadResult;

    @Override
    public View loadAdView(Context context, ViewGroup container) {

        // An analytics event is sent for every load request, including reloads from onResume; the
        // map holds two entries, well within the capacity of 6.
        Map<String, Object> data = new HashMap<>(6);
        data.put("ad_type", getClass().getSimpleName());
        data.put("page_name", context.getClass().getSimpleName());
        MobclickAgent.onEventObject(context, "load_ad", data);

        // The container is stored before the request starts so the asynchronous callbacks can find
        // it; a reload from onResume passes the same container back in.
        this.container = container;
        if (AdLoadHandler.isHuaWeiPhone()) {
            HiAd.getInstance(context).enableUserInfo(true);
            // The slot array holds a single key, and onAdsLoaded looks up that same key in the
            // result map, so the request and the lookup must use the same constant.
            NativeAdLoader adLoader = new NativeAdLoader(context, new String[]{HUA_WEI_AD_KEY});
            adLoader.enableDirectReturnVideoAd(true);
            adLoader.setListener(this);
            adLoader.loadAds(4, false);
        } else {
            ad = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_GDT_POS_ID", this);
            ad.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(0) // WIFI环境可以自动播放视频
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build()); // 设置广点通SDK怎么控制视频播放
            ad.setVideoPlayPolicy(1); // 本次拉回的视频广告，在用户看来是否为自动播放的
            ad.loadAD(AD_COUNT);
        }

        // Shown while the request runs. A successful load calls removeAllViews on the container,
        // which also removes this view if the caller placed it there.
        TextView textView = new TextView(context);
        textView.setText("广告加载中...");
        textView.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);

        return textView;
    }

    /**
     * No pause handling is done for either SDK.
     */
    @Override
    public void onPause() {

    }

    // 华为
    @Override
    public void onAdsLoaded(Map<String, List<INativeAd>> adsMap) {
        // The result is dropped when the container is gone, its context is not a live Activity, or
        // the map is empty; onAdLoadResult is not told in any of these cases.
        if (!checkAdMap(adsMap)) {
            return;
        }
        MyLog.i(TAG, "onAdsLoaded");
        // A map without this key yields null, which addNativeAdView treats as an empty list.
        addNativeAdView(adsMap.get(HUA_WEI_AD_KEY));
    }

    /**
     * Built anew on each Huawei load; onResume empties it when the shown ad has been clicked.
     */
    private LinearLayout nativeAdContainer;
    /**
     * The Huawei ad on display; onResume reads its click state to decide whether to reload.
     */
    private INativeAd nativeAd;

    private void addNativeAdView(List<INativeAd> nativeAdList) {
        if (nativeAdList == null || nativeAdList.isEmpty()) {
            Log.d(TAG, "addNativeAdView, nativeAdList is empty");
            return;
        }
        Log.d(TAG, "addNativeAdView, ad.id:" + HUA_WEI_AD_KEY + ", ad.size:" + nativeAdList.size());

        // Only the first ad is shown; a list of 4 still produces one view.
        nativeAd = nativeAdList.get(0);
        // Requiring at least one image keeps the imageInfos.get(0) calls in the builders from
        // throwing for ads routed from here. The three-image builder checks its own size.
        if (nativeAd == null || nativeAd.getImageInfos() == null || nativeAd.getImageInfos().isEmpty()) {
            return;
        }

        // 去除所有广告视图，只显示最后一个是最新的内容
        container.removeAllViews();

        nativeAdContainer = new LinearLayout(container.getContext());

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.addView(nativeAdContainer, layoutParams);

        // The builders receive the inner layout as their container, so the unlike button clears
        // only this layout and the empty LinearLayout stays in the outer container.
        View view = createNativeView(nativeAd, nativeAdContainer);
        if (view != null) {
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(view);
        }
        Log.i(TAG, "onRenderSuccess");
        // Success is reported even when createNativeView returned null for an unlisted creative
        // type, which leaves an empty layout on screen.
        if (onAdLoadResult != null) {
            onAdLoadResult.onAdLoadResult(true);
        }
    }

    private View createNativeView(INativeAd ad, LinearLayout nativeAdContainer) {
        // Each branch accepts two codes for the same layout. Any code outside these ten returns
        // null, and no view is added.
        if (ad.getCreativeType() == 106 || ad.getCreativeType() == 6) {
            return createVideoAdView(ad, nativeAdContainer);
        } else if (ad.getCreativeType() == 103 || ad.getCreativeType() == 3) {
            return createBigImgAdView(ad, nativeAdContainer);
        } else if (ad.getCreativeType() == 108 || ad.getCreativeType() == 8) {
            return createThreeImgAdView(ad, nativeAdContainer);
        } else if (ad.getCreativeType() == 107 || ad.getCreativeType() == 7) {
            return createSmallImgAdView(ad, nativeAdContainer);
        } else if (ad.getCreativeType() == 110 || ad.getCreativeType() == 10) {
            return createIconAdView(ad, nativeAdContainer);
        } else {
            return null;
        }
    }

    /**
     * The container and an Activity context are needed to add views, and a finishing or destroyed
     * Activity would receive views it never shows.
     */
    private boolean checkAdMap(Map<String, List<INativeAd>> adMap) {
        if (container == null) {
            return false;
        }
        Context context = container.getContext();
        if (context == null) {
            return false;
        }
        Activity activity;
        if (!(context instanceof Activity)) {
            return false;
        }
        activity = (Activity) context;
        if (activity.isDestroyed() || activity.isFinishing()) {
            Log.e(TAG, "checkAdMap failed, activity.isDestoryed:" + activity.isDestroyed() + ", activity.isFinishing:" + activity.isFinishing());
            return false;
        }
        if (adMap == null || adMap.isEmpty()) {
            Log.e(TAG, "checkAdMap failed, ad.size:" + 0);
            return false;
        }
        return true;
    }

    @Override
    public void onAdFailed(int errorCode) {
        // The failure is only logged. Unlike the Tencent onNoAD path, onAdLoadResult is not told.
        Log.e(TAG, "NativeAdListener.onAdFailed, errorCode:" + errorCode);
    }

    // 腾讯的
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // Here adList is the parameter, which hides the field; the field is reached as
        // this.adList.
        Log.i(TAG, "onADLoaded: " + adList.size());
        // After onRelease the container is null, so the delivered views are destroyed at once
        // instead of being kept by a released page.
        if (container == null) {
            for (NativeExpressADView ad : adList) {
                ad.destroy();
            }
            return;
        }
        // The previous batch is destroyed before the new one replaces it, so only one batch of SDK
        // views is alive at a time.
        if (!this.adList.isEmpty()) {
            for (NativeExpressADView ad : this.adList) {
                ad.destroy();
            }
            this.adList.clear();
        }

        this.adList.addAll(adList);
        // render() is called for each view, and its outcome arrives later through onRenderSuccess
        // or onRenderFail. Each of those reports to onAdLoadResult again, so one load can fire the
        // callback several times.
        for (NativeExpressADView nativeExpressADView : adList) {
            nativeExpressADView.render();
        }

        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        // Ads are stacked vertically, each followed by a divider one pixel high in activity_bg, so
        // 5 ads produce 10 children.
        if (adList.size() > 0) {
            LinearLayout nativeAdContainer = new LinearLayout(container.getContext());
            nativeAdContainer.setOrientation(LinearLayout.VERTICAL);
            for (NativeExpressADView ad : adList) {
                nativeAdContainer.addView(ad);

                View view = new View(container.getContext());
                view.setBackgroundResource(R.color.activity_bg);
                view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1));
                nativeAdContainer.addView(view);
            }

            // The height wraps the stacked ads, while the width fills the container.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            container.addView(nativeAdContainer, layoutParams);
        }

        // Success is reported as soon as the views are attached, without waiting for rendering. An
        // empty list also reaches this point and reports true.
        if (onAdLoadResult != null) {
            onAdLoadResult.onAdLoadResult(true);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // -1 is logged when the SDK passes no error object.
        Log.e(TAG, "onNoAD, errorCode:" + (adError != null ? adError.getErrorCode() : -1));
        if (onAdLoadResult != null) {
            onAdLoadResult.onAdLoadResult(false);
        }
    }

    @Override
    public void onResume() {
        // A shown Huawei ad that has been clicked is replaced with a fresh request through
        // loadAdView. That call also sends a new load event, and the placeholder it returns is
        // discarded here.
        if (nativeAd != null && nativeAd.isClicked()) {
            // Null until a Huawei ad has been shown, so the reload happens only after
            // addNativeAdView has built the inner layout.
            if (nativeAdContainer != null) {
                nativeAdContainer.removeAllViews();
                loadAdView(container.getContext(), container);
            }
        }
    }

    @Override
    public void onRelease() {
        // Null entries are skipped; each remaining view is destroyed before the list is cleared.
        for (NativeExpressADView ad : adList) {
            if (ad != null) {
                ad.destroy();
            }
        }

        this.ad = null;

        adList.clear();

        // With the container cleared, later callbacks bail out: onADLoaded destroys its views,
        // checkAdMap rejects Huawei results, and the exposure and click handlers skip analytics.
        container = null;
    }

    @Override
    public void setOnAdLoadResult(CustomAdView.OnAdLoadResult onAdLoadResult) {
        this.onAdLoadResult = onAdLoadResult;
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        // Called once for each view that fails; each call reports false, even if other views in
        // the batch rendered.
        Log.i(TAG, "onRenderFail");
        if (onAdLoadResult != null) {
            onAdLoadResult.onAdLoadResult(false);
        }
    }

    @Override
    public void onRetryAction() {
        // Reuses the existing NativeExpressAD with the same count, so results arrive in onADLoaded
        // as on the first load.
        if (ad != null) {
            ad.loadAD(AD_COUNT);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onRenderSuccess");
        if (onAdLoadResult != null) {
            onAdLoadResult.onAdLoadResult(true);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        // Sends its event under the name load_ad with the user id added, and only when
        // SharedPreferenceUtil returns a logged-in user.
        if (container == null) {
            return;
        }
        Context context = container.getContext();
        if (context == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>(6);
        data.put("ad_type", getClass().getSimpleName());
        data.put("page_name", context.getClass().getSimpleName());

        UserBean userBean = SharedPreferenceUtil.getLoginUser();
        if (userBean != null) {
            data.put("user_id", userBean.getId());

            MobclickAgent.onEventObject(context, "load_ad", data);
        }
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        // Same gating as the exposure handler: without a container, a context or a logged-in user,
        // no click_ad event is sent.
        if (container == null) {
            return;
        }
        Context context = container.getContext();
        if (context == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>(6);
        data.put("ad_type", getClass().getSimpleName());
        data.put("page_name", context.getClass().getSimpleName());

        UserBean userBean = SharedPreferenceUtil.getLoginUser();
        if (userBean != null) {
            data.put("user_id", userBean.getId());
            MobclickAgent.onEventObject(context, "click_ad", data);
        }
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // This callback and the overlay and leave-application callbacks below only log and change
        // no state.
        Log.i(TAG, "onADClosed");
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADCloseOverlay");
    }


    // 华为
    public static View createVideoAdView(INativeAd ad, ViewGroup container) {
        // Inflating with a null parent means the layout root's layout_* attributes are not
        // applied; the view gets default parameters when addNativeAdView adds it.
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View parentView = inflater.inflate(R.layout.ad_item_native_video, null);
        PPSNativeView rootView = parentView.findViewById(R.id.ad_root_layout);
        // The ad is first registered bare, then again with the call-to-action text as the click
        // view and with the video view.
        rootView.register(ad);
        TextView titleTv = parentView.findViewById(R.id.ad_title_tv);
        NativeVideoView videoView = parentView.findViewById(R.id.ad_video);
        TextView showDetailTv = parentView.findViewById(R.id.ad_show_detail_tv);
        TextView labelTv = parentView.findViewById(R.id.ad_label_tv);
        AppDownloadButton downloadButton = parentView.findViewById(R.id.ad_download_btn);
        ImageView unlikeIv = parentView.findViewById(R.id.unlike_iv);
        titleTv.setText(ad.getTitle());
        labelTv.setText(ad.getLabel());
        String actionDes = ad.getCta();
        showDetailTv.setText(actionDes);

        List<View> clickList = new ArrayList<>();
        clickList.add(showDetailTv);
        rootView.register(ad, clickList, videoView);
        // The download button is shown only when the root view accepts it; otherwise it is set to
        // GONE.
        boolean btnRegisterSuc = rootView.register(downloadButton);
        if (btnRegisterSuc) {
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.refreshStatus();
        } else {
            downloadButton.setVisibility(View.GONE);
        }
        ImageView previewImageView = videoView.getPreviewImageView();
        List<ImageInfo> imageInfos = ad.getImageInfos();
        // The preview frame comes from the first ImageInfo, so callers must pass an ad with at
        // least one image, as addNativeAdView ensures.
        Glide.with(previewImageView).load(imageInfos.get(0).getUrl()).into(previewImageView);

        // Tapping the unlike icon clears every child of the container passed in, not only this
        // ad's view.
        unlikeIv.setOnClickListener(v -> container.removeAllViews());

        return parentView;
    }


    /**
     * Builds the single large image layout. Registration, the download button and the unlike
     * behaviour match the video builder, but there is no click list or video view.
     */
    public static View createBigImgAdView(INativeAd ad, ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View parentView = inflater.inflate(R.layout.ad_item_native_big_img, null);
        PPSNativeView rootView = parentView.findViewById(R.id.ad_root_layout);
        rootView.register(ad);
        TextView titleTv = parentView.findViewById(R.id.ad_title_tv);
        ImageView contentImg = parentView.findViewById(R.id.ad_img_iv);
        TextView labelTv = parentView.findViewById(R.id.ad_label_tv);
        AppDownloadButton downloadButton = parentView.findViewById(R.id.ad_download_btn);
        ImageView unlikeIv = parentView.findViewById(R.id.unlike_iv);
        titleTv.setText(ad.getTitle());

        labelTv.setText(ad.getLabel());
        boolean btnRegisterSuc = rootView.register(downloadButton);
        if (btnRegisterSuc) {
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.refreshStatus();
        } else {
            downloadButton.setVisibility(View.GONE);
        }

        unlikeIv.setOnClickListener(v -> container.removeAllViews());

        List<ImageInfo> imageInfos = ad.getImageInfos();
        // Loads the first image without a size check, so an ad with an empty image list throws
        // here.
        Glide.with(contentImg).load(imageInfos.get(0).getUrl()).into(contentImg);

        return parentView;
    }

    /**
     * Builds the layout with three images. Title, label, download button and unlike handling
     * follow the same steps as the other builders.
     */
    public static View createThreeImgAdView(INativeAd ad, ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View parentView = inflater.inflate(R.layout.ad_item_native_three_img, null);
        PPSNativeView rootView = parentView.findViewById(R.id.ad_root_layout);
        rootView.register(ad);
        TextView titleTv = parentView.findViewById(R.id.ad_title_tv);
        ImageView contentImg1 = parentView.findViewById(R.id.ad_img1_iv);
        ImageView contentImg2 = parentView.findViewById(R.id.ad_img2_iv);
        ImageView contentImg3 = parentView.findViewById(R.id.ad_img3_iv);
        TextView labelTv = parentView.findViewById(R.id.ad_label_tv);
        AppDownloadButton downloadButton = parentView.findViewById(R.id.ad_download_btn);
        ImageView unlikeIv = parentView.findViewById(R.id.unlike_iv);
        titleTv.setText(ad.getTitle());
        labelTv.setText(ad.getLabel());
        boolean btnRegisterSuc = rootView.register(downloadButton);
        if (btnRegisterSuc) {
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.refreshStatus();
        } else {
            downloadButton.setVisibility(View.GONE);
        }

        unlikeIv.setOnClickListener(v -> container.removeAllViews());

        List<ImageInfo> imageInfos = ad.getImageInfos();
        // With fewer than three images none of the three views is loaded; two images, for example,
        // leave all three empty.
        if (imageInfos != null && imageInfos.size() >= 3) {
            Glide.with(contentImg1).load(imageInfos.get(0).getUrl()).into(contentImg1);
            Glide.with(contentImg2).load(imageInfos.get(1).getUrl()).into(contentImg2);
            Glide.with(contentImg3).load(imageInfos.get(2).getUrl()).into(contentImg3);
        }

        return parentView;
    }

    /**
     * Builds the small image layout with the same steps as the big image builder, but a different
     * layout.
     */
    public static View createSmallImgAdView(INativeAd ad, ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View parentView = inflater.inflate(R.layout.ad_item_native_small_img, null);
        PPSNativeView rootView = parentView.findViewById(R.id.ad_root_layout);
        rootView.register(ad);
        TextView titleTv = parentView.findViewById(R.id.ad_title_tv);
        ImageView contentImg = parentView.findViewById(R.id.ad_img_iv);
        TextView labelTv = parentView.findViewById(R.id.ad_label_tv);
        AppDownloadButton downloadButton = parentView.findViewById(R.id.ad_download_btn);
        ImageView unlikeIv = parentView.findViewById(R.id.unlike_iv);
        titleTv.setText(ad.getTitle());
        labelTv.setText(ad.getLabel());
        boolean btnRegisterSuc = rootView.register(downloadButton);
        if (btnRegisterSuc) {
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.refreshStatus();
        } else {
            downloadButton.setVisibility(View.GONE);
        }

        unlikeIv.setOnClickListener(v -> container.removeAllViews());

        List<ImageInfo> imageInfos = ad.getImageInfos();
        Glide.with(contentImg).load(imageInfos.get(0).getUrl()).into(contentImg);
        return parentView;
    }

    /**
     * Builds the icon layout, which adds an app name line to the common title, label and download
     * button.
     */
    public static View createIconAdView(INativeAd ad, ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View parentView = inflater.inflate(R.layout.ad_item_native_icon, null);
        PPSNativeView rootView = parentView.findViewById(R.id.ad_root_layout);
        rootView.register(ad);
        TextView appNameTv = parentView.findViewById(R.id.ad_app_name_tv);
        TextView titleTv = parentView.findViewById(R.id.ad_title_tv);
        ImageView contentImg = parentView.findViewById(R.id.ad_img_iv);
        TextView labelTv = parentView.findViewById(R.id.ad_label_tv);
        AppDownloadButton downloadButton = parentView.findViewById(R.id.ad_download_btn);
        ImageView unlikeIv = parentView.findViewById(R.id.unlike_iv);
        titleTv.setText(ad.getTitle());
        labelTv.setText(ad.getLabel());
        // The app name is set only when the ad carries app info; otherwise the text stays as the
        // layout defines it.
        if (ad.getAppInfo() != null) {
            appNameTv.setText(ad.getAppInfo().getAppName());
        }
        boolean btnRegisterSuc = rootView.register(downloadButton);
        if (btnRegisterSuc) {
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.refreshStatus();
        } else {
            downloadButton.setVisibility(View.GONE);
        }

        unlikeIv.setOnClickListener(v -> container.removeAllViews());

        List<ImageInfo> imageInfos = ad.getImageInfos();
        Glide.with(contentImg).load(imageInfos.get(0).getUrl()).into(contentImg);
        return parentView;
    }

    /**
     * Works like the big image builder but with its own layout, and a tap on close_layout clears
     * the container in place of the unlike icon. It also needs a non-empty image list.
     */
    public static View createBigImg4InterstitialAdView(INativeAd ad, ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View parentView = inflater.inflate(R.layout.ad_item_native_big_img_for_native_interstitial, null);
        PPSNativeView rootView = parentView.findViewById(R.id.ad_root_layout);
        rootView.register(ad);
        TextView titleTv = parentView.findViewById(R.id.ad_title_tv);
        ImageView contentImg = parentView.findViewById(R.id.ad_img_iv);
        TextView labelTv = parentView.findViewById(R.id.ad_label_tv);
        AppDownloadButton downloadButton = parentView.findViewById(R.id.ad_download_btn);
        RelativeLayout closeLayout = parentView.findViewById(R.id.close_layout);

        titleTv.setText(ad.getTitle());

        labelTv.setText(ad.getLabel());
        boolean btnRegisterSuc = rootView.register(downloadButton);
        if (btnRegisterSuc) {
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.refreshStatus();
        } else {
            downloadButton.setVisibility(View.GONE);
        }

        closeLayout.setOnClickListener(v -> container.removeAllViews());

        List<ImageInfo> imageInfos = ad.getImageInfos();
        Glide.with(contentImg).load(imageInfos.get(0).getUrl()).into(contentImg);
        return parentView;
    }
}

/*
 * Drives the ad slot view, the reward-video and draw-feed loaders and the protocol screen under
 * Robolectric, where every ad load checked ends on its no-ad path. Each test builds a plain host
 * Activity and declares a slot through an attribute set as a layout would. It then moves the main
 * looper by hand so posted and delayed work runs. What happened is read back from the
 * started-activity queue, the latest toast and dialog, the slot's children and the events list the
 * listeners fill. Static state such as the reward load counter and the granted permissions is set
 * at the start of each test that depends on it.
 */
package com.quaterio.ynyn.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.view.ad.AdLoadHandlerContext;
import com.quaterio.ynyn.view.ad.BannerAdLoadHandler;
import com.quaterio.ynyn.view.ad.CustomAdView;
import com.quaterio.ynyn.view.ad.DefaultAdLoadHandler;
import com.quaterio.ynyn.view.ad.PermissionUtil;
import com.quaterio.ynyn.view.ad.PullPageVideoAdLoadHandler;
import com.quaterio.ynyn.view.ad.RewardVideoAdLoadHandler;
import com.quaterio.ynyn.view.ad.SharedInfoService;
import com.quaterio.ynyn.view.ad.SimplerBannerAdLoadHandler;
import com.quaterio.ynyn.view.ad.SpreadVideoAdLoadHandler;
import com.quaterio.ynyn.view.ad.StreamVideoAdLoadHandler;
import com.quaterio.ynyn.view.ad.protocol.ProtocolActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The ad slots (CustomAdView and its handlers), the reward video and the protocol screen on the
 * ad stand-ins, which never have an ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSlotJobsTest {

    /**
     * Held as class-name strings because startedClass returns the started component's class name,
     * and the assertions compare against that.
     */
    private static final String MAIN = "com.quaterio.ynyn.module.main.JDCMainBottomActivity";
    private static final String WELCOME = "com.quaterio.ynyn.module.welcome.JDCWelcomeActivity";
    private static final String WEB = "com.quaterio.ynyn.module.webview.JDCWebViewActivity";

    /**
     * Filled in call order by the reward listener, the draw-feed callback and the slots'
     * load-result callback. The assertions compare whole lists, so both the entries and their
     * order count. JUnit makes a fresh instance for each test method, so each test starts with it
     * empty.
     */
    private final List<Object> events = new ArrayList<>();

    private static Activity host() {
        // setup() takes the Activity through create, start and resume, so a slot set as its
        // content sits in a live window. Every call yields a new Activity with its own
        // started-activity queue.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A slot as a layout declares it: app:adType, and android:visibility when given. */
    private static CustomAdView slot(Activity host, String adType, String visibility) {
        // adType is given by its XML value name, such as "spread" or "banner", just as a layout
        // writes it. Visibility is added only when asked for, so a null leaves the view's own
        // default.
        org.robolectric.android.AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adType, adType);
        if (visibility != null) {
            attrs.addAttribute(android.R.attr.visibility, visibility);
        }
        // Loading begins from the constructor, but its result comes back through the main looper.
        // The banner test sets its result callback after this line and still gets the first result
        // once the looper is idled.
        CustomAdView slot = new CustomAdView(host, attrs.build());
        // Attached as the host's content so the slot sits in a resumed window like one inflated
        // from a layout.
        host.setContentView(slot);
        return slot;
    }

    /** The welcome screen's way on: open the main screen and close. */
    private static void goOnToMain(Activity host, CustomAdView slot) {
        // The next action is observed only through its effects: the main screen in the host's
        // started queue and host.isFinishing().
        slot.setNextAction(() -> {
            host.startActivity(new Intent().setClassName(host, MAIN));
            host.finish();
        });
    }

    /** The next screen started, past the system's permission request. */
    private static String startedClass(Activity activity) {
        // Reads from the host's started-activity queue, so each call consumes what it returns.
        // Intents without a component, like the one recorded for the permission request, are
        // skipped. It returns null when nothing named was started, for example while the splash
        // still waits.
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void splashSlotWithNoAdGoesOnToTheMainScreenAfterTheMinimumSplashTime() {
        // Granting before the host exists means the splash handler finds the permissions held and
        // loads at once instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.PERMISSIONS);
        Activity host = host();
        CustomAdView slot = slot(host, "spread", null);
        goOnToMain(host, slot);

        // Only tasks due now run; the next action is posted with a delay, so nothing has started
        // yet.
        ShadowLooper.idleMainLooper();
        assertNull(startedClass(host));
        // Advancing the clock 2000 ms runs the delayed action, so the minimum splash time lies
        // above zero and at most 2000 ms.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(MAIN, startedClass(host));
        assertTrue(host.isFinishing());
        // The failed load leaves no ad view behind in the slot.
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void splashSlotAsksForPermissionsFirstSkipsAHiddenSlotAndStopsOnRelease() {
        Activity host = host();
        CustomAdView slot = slot(host, "spread", null);
        goOnToMain(host, slot);
        // With nothing granted, the slot asks for all of PermissionUtil.PERMISSIONS in one request
        // under the handler's own request code.
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals(SpreadVideoAdLoadHandler.REQUEST_PERMISSION_CODE, request.requestCode);
        assertEquals(Arrays.asList(PermissionUtil.PERMISSIONS), Arrays.asList(request.requestedPermissions));
        // Five seconds pass without the main screen opening: while the request is unanswered the
        // slot neither loads nor goes on.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(startedClass(host));

        // granted: the welcome screen calls doLoadAd again; a release before the minimum time
        // drops the pending next action
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.PERMISSIONS);
        slot.doLoadAd();
        ShadowLooper.idleMainLooper();
        // This release falls inside the minimum splash time, which the five-second idle below
        // would otherwise pass, so the null shows the pending action was dropped.
        slot.onRelease();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(startedClass(host));

        // a slot declared gone loads nothing until doLoadAd shows it
        Activity other = host();
        CustomAdView hidden = slot(other, "spread", "gone");
        goOnToMain(other, hidden);
        // The grant above is application-wide and still holds for this host, so only the gone
        // visibility keeps this slot from loading.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(startedClass(other));
        hidden.doLoadAd();
        // doLoadAd first makes the slot visible and then loads; two seconds later the next action
        // has run, as in the first test.
        assertEquals(View.VISIBLE, hidden.getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MAIN, startedClass(other));
    }

    /** A caller's listener as the main screen, the feed and the tasks write it. */
    class RewardListener extends RewardVideoAdLoadHandler.CustomRewardVideoListener {
        final Activity activity;

        RewardListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getContext() {
            return activity;
        }

        @Override
        public void hideLoading() {
            events.add("hideLoading");
        }

        @Override
        public void onReward() {
            events.add("reward");
        }

        @Override
        public void onError(AdError adError) {
            // Tagged with the AdError's code so this overload's entries differ from the int-code
            // overload below, and the list shows which path failed.
            events.add("GDT " + adError.getErrorCode());
            // Records the failure before passing it to the base handling, which is kept. In the
            // tests each such entry is followed by hideLoading and the failure toast.
            super.onError(adError);
        }

        @Override
        public void onError(int code, String message) {
            events.add("Pangle " + code);
            super.onError(code, message);
        }
    }

    private static String latestToastText() {
        // The failure toast uses a custom view, so its text is read from the toast_text view
        // rather than from the toast.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void rewardVideoWithNoAdHidesTheLoadingAndToastsWithoutReward() {
        // adLoadTimes is static and decides which network the next load tries. Set to 0, the first
        // load takes the GDT path and the second the other one, as the two event lists show.
        RewardVideoAdLoadHandler.adLoadTimes = 0;
        Activity activity = host();
        RewardVideoAdLoadHandler.loadRewardVideoAdLoadHandler(activity, new RewardListener(activity));
        // The failure arrives as a posted callback, so the events appear only after the looper is
        // idled.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("GDT " + AdError.NO_AD, "hideLoading"), events);
        assertEquals("广告加载失败,请稍后重试", latestToastText());

        events.clear();
        // Resetting the toasts lets the second check see only this load's toast, not the one left
        // by the first load.
        ShadowToast.reset();
        RewardVideoAdLoadHandler.loadRewardVideoAdLoadHandler(activity, new RewardListener(activity));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Pangle 20001", "hideLoading"), events);
        assertEquals("广告加载失败,请稍后重试", latestToastText());
    }

    @Test
    public void loadsAlternateBetweenTheTwoNetworksAndTheDrawFeedWaitsForPermissions() {
        // Starting from 5, the four loads go Pangle, GDT, Pangle, GDT. An odd count takes the
        // Pangle path and an even one the GDT path, matching 0 taking GDT in the previous test.
        RewardVideoAdLoadHandler.adLoadTimes = 5;
        Activity activity = host();
        // logged in: the Pangle request carries the stored user
        com.quaterio.ynyn.bean.UserBean user = new com.quaterio.ynyn.bean.UserBean();
        user.setId("7");
        SharedPreferenceUtil.setLoginUser(user);
        SharedPreferenceUtil.setLogin(true);
        for (int i = 0; i < 4; i++) {
            RewardVideoAdLoadHandler.loadRewardVideoAdLoadHandler(activity, new RewardListener(activity));
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Arrays.asList("Pangle 20001", "hideLoading", "GDT " + AdError.NO_AD, "hideLoading",
                "Pangle 20001", "hideLoading", "GDT " + AdError.NO_AD, "hideLoading"), events);
        // Each load adds one to the counter whatever its outcome: 5 + 4 = 9.
        assertEquals(9, RewardVideoAdLoadHandler.adLoadTimes);

        events.clear();
        // A one-element array, so the anonymous callback can read a value the test changes between
        // the two loads.
        boolean[] permitted = {false};
        PullPageVideoAdLoadHandler.ResultCallBack callBack = new PullPageVideoAdLoadHandler.ResultCallBack() {
            @Override
            public boolean checkPermissions() {
                return permitted[0];
            }

            @Override
            public void onLoadError() {
                events.add("draw feed error");
            }

            @Override
            public void onLoadSuccess(List<TTNativeExpressAd> ads) {
                events.add("draw feed " + ads.size());
            }
        };
        // 2 is passed as the ad count. With checkPermissions false the call reports neither error
        // nor success, so events stays empty.
        PullPageVideoAdLoadHandler.loadPullPageVideo(activity, 2, callBack);
        ShadowLooper.idleMainLooper();
        assertTrue(events.isEmpty());
        permitted[0] = true;
        PullPageVideoAdLoadHandler.loadPullPageVideo(activity, 2, callBack);
        ShadowLooper.idleMainLooper();
        // Once checkPermissions returns true, the request goes out and ends in onLoadError, never
        // onLoadSuccess.
        assertEquals(Collections.singletonList("draw feed error"), events);
    }

    @Test
    public void bannerAndStreamSlotsWithNoAdStayEmpty() {
        Activity host = host();
        CustomAdView banner = slot(host, "banner", null);
        // Results arrive as Booleans, and each failed load adds false.
        banner.setOnAdLoadResult(events::add);
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(false), events);
        // The banner slot holds exactly one UnifiedBannerView, and with no ad that view has no
        // children of its own.
        assertEquals(1, banner.getChildCount());
        UnifiedBannerView bannerView = (UnifiedBannerView) banner.getChildAt(0);
        assertEquals(0, bannerView.getChildCount());
        // a retry reuses the same banner view instead of stacking another
        banner.doLoadAd();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(false, false), events);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) == bannerView);
        // after release no result reaches the caller and the slot is empty
        banner.onRelease();
        assertEquals(0, banner.getChildCount());

        events.clear();
        CustomAdView stream = slot(host(), "stream", null);
        stream.setOnAdLoadResult(events::add);
        ShadowLooper.idleMainLooper();
        // onRetryAction loads again like doLoadAd, adding a second false.
        stream.onRetryAction();
        ShadowLooper.idleMainLooper();
        // no ad: only the handler's loading text, and each load reports its failure
        assertEquals(Arrays.asList(false, false), events);
        assertEquals(1, stream.getChildCount());
        assertEquals("广告加载中...", ((TextView) stream.getChildAt(0)).getText().toString());
    }

    @Test
    public void adTypePicksTheHandlerAndUnregisteredTypesLeaveTheSlotEmpty() {
        assertTrue(AdLoadHandlerContext.createAdViewHandler(0) instanceof DefaultAdLoadHandler);
        assertTrue(AdLoadHandlerContext.createAdViewHandler(CustomAdView.SIMPLE_BANNER) instanceof SimplerBannerAdLoadHandler);
        assertTrue(AdLoadHandlerContext.createAdViewHandler(CustomAdView.STREAM) instanceof StreamVideoAdLoadHandler);
        assertTrue(AdLoadHandlerContext.createAdViewHandler(CustomAdView.BANNER) instanceof BannerAdLoadHandler);
        assertTrue(AdLoadHandlerContext.createAdViewHandler(CustomAdView.SPREAD) instanceof SpreadVideoAdLoadHandler);
        // These two types map to no handler; the reward video and the draw feed are driven through
        // the static loaders used in the tests above.
        assertNull(AdLoadHandlerContext.createAdViewHandler(CustomAdView.REWARD_VIDEO));
        assertNull(AdLoadHandlerContext.createAdViewHandler(CustomAdView.PULL_PAGE_VIDEO));

        Activity host = host();
        // Built without attributes, the slot falls back to the default handler, whose only output
        // is its placeholder TextView.
        CustomAdView plain = new CustomAdView(host);
        assertEquals("我是默认的广告类型我还没有实现", ((TextView) plain.getChildAt(0)).getText().toString());
        assertEquals("我是simple banner的广告类型我还没有实现",
                ((TextView) slot(host, "simple_banner", null).getChildAt(0)).getText().toString());
        CustomAdView pullPage = slot(host, "pull_page_video", null);
        // With no handler, doLoadAd does nothing and does not throw, leaving the slot empty.
        pullPage.doLoadAd();
        assertEquals(0, pullPage.getChildCount());
    }

    private static Dialog protocolDialog() {
        // The latest dialog is the one the protocol screen showed on create. It is asserted to be
        // showing, so a test fails here if the screen skipped it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeingToTheProtocolStoresTheFlagAndGoesOnToTheWelcomeScreen() {
        // Robolectric starts each test with empty preferences, so the protocol flag is unset and
        // the screen shows its dialog.
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        Dialog dialog = protocolDialog();
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.tv_sure)).getText().toString());

        // The user-agreement link opens the web screen and passes the rule key in the type extra.
        dialog.findViewById(R.id.sprotocal_user_agreement).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WEB, web.getComponent().getClassName());
        assertEquals("rule?key=UserAgreement", web.getStringExtra("type"));

        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        // The flag is stored before any permission answer, so it holds whatever the user then
        // picks.
        assertTrue(SharedPreferenceUtil.getProtocol("protocol"));
        // the permissions are asked for with code 0; the welcome screen opens whatever the answer
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertEquals(Arrays.asList(PermissionUtil.PERMISSIONS), Arrays.asList(request.requestedPermissions));
        assertNull(startedClass(activity));
        // -1 is PackageManager.PERMISSION_DENIED, so every requested permission is refused, yet
        // the welcome screen still opens.
        activity.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{-1, -1, -1, -1});
        assertEquals(WELCOME, startedClass(activity));
        assertTrue(activity.isFinishing());

        // agreed already: straight on, no dialog
        ProtocolActivity again = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        // The flag stored above is read on create, so this instance shows no dialog and starts the
        // welcome screen itself.
        assertEquals(WELCOME, startedClass(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void decliningTheProtocolClosesTheScreenAndStoresNothing() {
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        Dialog dialog = protocolDialog();
        // Cancel closes both the dialog and the screen, without storing the flag or starting
        // anything.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertNull(startedClass(activity));
        assertFalse(SharedInfoService.isAgreeProtocol());

        // with every permission granted, agreeing goes on at once without asking
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.PERMISSIONS);
        ProtocolActivity granted = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        protocolDialog().findViewById(R.id.tv_sure).performClick();
        // No request was recorded at all, because every permission was already held.
        assertNull(shadowOf(granted).getLastRequestedPermission());
        assertEquals(WELCOME, startedClass(granted));
        assertTrue(granted.isFinishing());
    }
}

/*
 * Checks the app-side classes that wrap the ad SDK for the Quads callbacks: building an AdSlot2,
 * forwarding reward and splash results through the two bridges, and the dislike dialog. The slot
 * refuses to build until the static AdSdkHelper.sdkInitialized flag is set, so the tests set it
 * first and tearDown clears it again. The Quads callbacks are interfaces, implemented here as
 * dynamic proxies that write each call into events. The assertions compare that list in order.
 */
package com.quaterio.ynyn.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.ad.AdSdkHelper;
import app.ad.AdSlot2;
import app.ad.RewardVideoAdCallbackBridge;
import app.ad.SplashAdCallbackBridge;
import app.dislike.DislikeDialog;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.quads.show.QuadsSDKManager;
import com.quads.show.callback.QDDADCallback;
import com.quads.show.callback.QDDPAGEADCallback;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Quads glue the app carries (app.ad, app.dislike): the Pangle slot that needs the SDK flag,
 * its bridges to the Quads callbacks, and the dislike dialog that clears the ad container.
 */
@RunWith(RobolectricTestRunner.class)
public class QuadsAdGlueTest {

    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        // The flag is static; clearing it after every test keeps a later test's constructor check
        // from passing on this test's setting.
        AdSdkHelper.sdkInitialized = false;
    }

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void slotNeedsTheSdkFlagAndReportsNoRewardAdToTheQuadsCallback() {
        Activity activity = activity();
        try {
            // The flag is still false here, so the constructor throws before the slot exists.
            new AdSlot2(activity, "app", "slot", 1, "extra");
            fail("a slot was built before the SDK flag was set");
        } catch (RuntimeException e) {
            assertEquals("TTAdSdk is not init, please check.", e.getMessage());
        }

        AdSdkHelper.sdkInitialized = true;
        AdSlot2 slot = new AdSlot2(activity, "app", "slot", 1, "extra");
        // Every interface method lands in this handler, so events records whichever callback the
        // bridge picks, with all of its arguments.
        QDDADCallback callback = (QDDADCallback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{QDDADCallback.class},
                (proxy, method, args) -> {
                    events.add(method.getName() + Arrays.toString(args));
                    return null;
                });
        // The request goes through the slot's own adNative. The failure reaches the bridge through
        // the looper, hence the idle below.
        slot.adNative.loadRewardVideoAd(new AdSlot.Builder().setCodeId("slot").build(),
                new RewardVideoAdCallbackBridge(slot, callback, activity));
        ShadowLooper.idleMainLooper();
        // A single onAdError carrying three arguments: a log tag, the code 20001 and a fixed
        // message.
        assertEquals(Collections.singletonList("onAdError[quads日志, 20001, 请查看对接文档错误码或联系业务对接]"), events);
        // No ad was loaded, so the slot keeps no reward video.
        assertNull(slot.rewardVideoAd);
    }

    @Test
    public void splashBridgeReplacesTheContainerContentAndReportsSkipAsTimeOver() {
        AdSdkHelper.sdkInitialized = true;
        Activity activity = activity();
        FrameLayout container = new FrameLayout(activity);
        container.addView(new View(activity));
        // This form also takes the container the splash view goes into, which starts with one
        // placeholder child.
        AdSlot2 slot = new AdSlot2(activity, "app", "splash", 1, "extra", container);
        QDDPAGEADCallback callback = (QDDPAGEADCallback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{QDDPAGEADCallback.class},
                (proxy, method, args) -> {
                    // Records only the second argument: the event name the bridge passes, the code
                    // for errors, or the message for timeouts.
                    events.add(method.getName() + ":" + args[1]);
                    return null;
                });
        SplashAdCallbackBridge bridge = new SplashAdCallbackBridge(slot, callback);

        // A null ad is ignored: the container keeps its placeholder and no callback fires.
        bridge.onSplashAdLoad(null);
        assertEquals(1, container.getChildCount());
        assertTrue(events.isEmpty());

        View splashView = new TextView(activity);
        TTSplashAd.AdInteractionListener[] listener = new TTSplashAd.AdInteractionListener[1];
        bridge.onSplashAdLoad(new TTSplashAd() {
            @Override
            public View getSplashView() {
                return splashView;
            }

            @Override
            public void setSplashInteractionListener(AdInteractionListener l) {
                listener[0] = l;
            }
        });
        // The splash view replaces the placeholder rather than being added beside it.
        assertEquals(1, container.getChildCount());
        assertSame(splashView, container.getChildAt(0));
        // Skip and time-over both reach the Quads callback as onAdTimeOver. onError passes the
        // SDK's code, while onTimeout sends the bridge's own fixed message.
        listener[0].onAdSkip();
        listener[0].onAdTimeOver();
        bridge.onError(40001, "sdk message");
        bridge.onTimeout();
        assertEquals(Arrays.asList("onAdTimeOver:onAdTimeOver", "onAdTimeOver:onAdTimeOver",
                "onAdError:40001", "onTimeout:开屏广告加载超时..."), events);
    }

    @Test
    public void dislikeDialogListsTheLeafWordsAndATapClearsTheAdContainer() {
        Activity activity = activity();
        // A word with sub-options is replaced by them, while a word with a null or empty option
        // list is listed itself, giving A, B1, B2, C.
        List<FilterWord> words = Arrays.asList(new FilterWord("A", null),
                new FilterWord("B", Arrays.asList(new FilterWord("B1", null), new FilterWord("B2", null))),
                new FilterWord("C", Collections.emptyList()));
        DislikeDialog dialog = new DislikeDialog(activity, words);
        // The handler clears whatever container its sdkManager holds, so the manager and the
        // container are wired in by hand.
        QuadsSDKManager.QuadsDislikeHandler callback = new QuadsSDKManager.QuadsDislikeHandler();
        callback.sdkManager = new QuadsSDKManager();
        FrameLayout container = new FrameLayout(activity);
        container.addView(new View(activity));
        callback.sdkManager.adContainer = container;
        dialog.dislikeCallback = callback;
        dialog.show();

        TTDislikeListView list = dialog.findViewById(com.quads.vvshow.R.id.lv_dislike_custom);
        ListAdapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((FilterWord) adapter.getItem(i)).getName());
        }
        assertEquals(Arrays.asList("A", "B1", "B2", "C"), names);
        View row = adapter.getView(2, null, list);
        assertEquals("B2", ((TextView) row).getText().toString());

        // Tapping the B2 row at position 2 closes the dialog and empties the container.
        list.performItemClick(row, 2, 2);
        assertFalse(dialog.isShowing());
        assertEquals(0, container.getChildCount());

        // A null word list gives an empty list rather than an error.
        DislikeDialog noCallback = new DislikeDialog(activity, null);
        noCallback.show();
        TTDislikeListView emptyList = noCallback.findViewById(com.quads.vvshow.R.id.lv_dislike_custom);
        assertEquals(0, emptyList.getAdapter().getCount());
    }
}

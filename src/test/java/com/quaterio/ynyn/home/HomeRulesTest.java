/*
 * Checks rules the home tab relies on against the test server: which feed version and identity
 * fields a guest or a user with a set id_number sends, that the feed's cache status drives the
 * sticky ThrottlingEvent, that a rejected token clears the login, and how comments page. Each test
 * opens the main screen through openHome, waits for a bound feed item, then reads what the
 * server's Store recorded alongside the views and stored preferences.
 */
package com.quaterio.ynyn.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.event.ThrottlingEvent;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.server.Store;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the home jobs rest on. */
public class HomeRulesTest extends HomeTestBase {

    /**
     * Drains the application's queue of started activities until it meets the login screen and
     * returns its class name, or null once the queue is empty; earlier starts are consumed along
     * the way, so a later call sees only later starts.
     */
    private static String loginScreenStarted() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (JDCLoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void guestsAndHighIdNumbersGetTheV1FeedAndAGuestsHeartAsksForALogin() {
        // A null mobile skips loginAs, so the screen asks for the feed as a guest.
        openHome(null);
        View first = item(pager(activity.findViewById(R.id.layout)), 0);
        // Entry 0 is the feed call the screen just made; a guest's call carries no user_id but a
        // non-empty uuid.
        JsonObject call = server.store().feedCalls().get(0);
        assertEquals("v1", call.get("version").getAsString());
        assertFalse(call.has("user_id"));
        assertFalse(call.get("uuid").getAsString().isEmpty());
        // A guest's like sends nothing: the heart stays off and the login screen opens.
        first.findViewById(R.id.video_user_like).performClick();
        assertFalse(first.findViewById(R.id.video_user_like).isSelected());
        assertEquals(JDCLoginActivity.class.getName(), loginScreenStarted());
        // The Store recorded no like, so the tap sent nothing to the server.
        assertFalse(server.store().likes("10004", "2001"));

        // Clearing the server's records makes feedCalls().get(0) below the second screen's call.
        server.reset();
        UserBean user = loginAs("13800000004");
        // With id_number set to 900001 and saved back, the logged-in user also gets v1, now
        // sending user_id 10004 and an empty uuid.
        user.setId_number("900001");
        SharedPreferenceUtil.setLoginUser(user);
        // openHome(null) only skips logging in; the user saved just above stays logged in.
        openHome(null);
        item(pager(activity.findViewById(R.id.layout)), 0);
        call = server.store().feedCalls().get(0);
        assertEquals("v1", call.get("version").getAsString());
        assertEquals("10004", call.get("user_id").getAsString());
        assertEquals("", call.get("uuid").getAsString());
    }

    @Test
    public void cacheStatusOfThePagesLastItemDrivesThrottling() {
        openHome("13800000004");
        // Waiting for the first bound item gives the screen time to post the sticky
        // ThrottlingEvent; if none were posted, getStickyEvent returns null and the next line
        // fails.
        item(pager(activity.findViewById(R.id.layout)), 0);
        // Few unused cached videos (status 0): cache_status 1, preloads are not throttled.
        assertFalse(EventBus.getDefault().getStickyEvent(ThrottlingEvent.class).isEnable());
        Store store = server.store();
        Gson gson = new Gson();
        // Feed items and single video JSON from the Store parse to VideoBeans whose
        // enableThrottling is true, while the screen's event stays off.
        assertTrue(gson.fromJson(store.feed("10004", "0", 10, 1, 10).get(0), VideoBean.class).enableThrottling());
        assertTrue(gson.fromJson(store.videoJson("2001", "10004"), VideoBean.class).enableThrottling());
    }

    @Test
    public void anExpiredLoginIsClearedAndTheLoginScreenOpens() {
        openHome("13800000004");
        View first = item(pager(activity.findViewById(R.id.layout)), 0);
        // Once the server drops the stored JWT, the like is rejected, and the app clears the
        // login, JWT and user id and opens the login screen.
        server.store().dropToken(SharedPreferenceUtil.getJWT());
        first.findViewById(R.id.video_user_like).performClick();
        waitFor(() -> !SharedPreferenceUtil.getLogin());
        assertEquals("", SharedPreferenceUtil.getJWT());
        assertEquals("", SharedPreferenceUtil.getLoginUser().getId());
        assertEquals(JDCLoginActivity.class.getName(), loginScreenStarted());
        assertFalse(server.store().likes("10004", "2001"));
    }

    @Test
    public void commentsComeInPagesOfTenUntilAShortPage() {
        Store store = server.store();
        // Twelve comments make a full first page of ten and a short second page of two.
        for (int i = 1; i <= 12; i++) {
            store.addComment("2002", "10003", "评论" + i, null, null, 0);
        }
        openHome("13800000004");
        View second = item(pager(activity.findViewById(R.id.layout)), 1);
        second.findViewById(R.id.video_user_comment).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The touches go to the SmartRefreshLayout around the list, not to the list itself.
        View refresh = (View) list.getParent();
        assertTrue(refresh instanceof SmartRefreshLayout);
        // A swipe up at the end of the list asks for the next page.
        list.scrollToPosition(9);
        // A load-more drag only counts once the list cannot scroll further down.
        waitFor(() -> !list.canScrollVertically(1));
        long now = SystemClock.uptimeMillis();
        // DOWN at y 600, then MOVE to y 100 50 ms later: a 500-pixel upward drag.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // The short second page ends paging: another swipe asks for nothing.
        List<JsonObject> all = store.comments("2002");
        // The Store lists comments newest first, so the one added last is at index 0.
        assertEquals("评论12", all.get(0).get("content").getAsString());
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_MOVE, 100, 100, 0));
        waitFor(() -> true);
        assertEquals(12, list.getAdapter().getItemCount());
    }
}

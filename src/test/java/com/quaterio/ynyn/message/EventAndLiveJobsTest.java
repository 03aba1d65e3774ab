/*
 * Sets the event status on the test server, opens the main tab screen, and checks what the
 * hot-video button leads to. While the event runs, it shows a paged grid of entries. After the
 * event ends, it shows a list of prize videos. In both cases a tap hands a video list to the
 * player screen. openMain fills the shared controller and main fields that shown and the tests
 * read, so every test calls openMain before it looks up fragments. The live tab is checked for
 * sending a logged-out user to login first.
 */
package com.quaterio.ynyn.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.module.hot.HotVideo.HotVideoFragment;
import com.quaterio.ynyn.module.hot.finish.ActiveFinishFragment;
import com.quaterio.ynyn.module.live.LiveFragment;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.module.player.JDCPlayerActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The hot-video tab while the event runs (status "1") and after it (status "2"); the live tab. */
public class EventAndLiveJobsTest extends AppTest {
    private static final String XIAOYU = "13800000001";

    /**
     * Set by openMain. destroyScreen skips the teardown when a test never opened the screen and
     * the field is still null.
     */
    private ActivityController<JDCMainBottomActivity> controller;
    private JDCMainBottomActivity main;

    @After
    public void destroyScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The main screen once the event state is in (the hot-video button shows for "1"/"2"). */
    private JDCMainBottomActivity openMain(String status) {
        // The status is stored before the screen is built, so the screen reads it while it loads.
        // The wait ends once the hot-video button becomes visible.
        server.store().setActiveStatus(status);
        controller = Robolectric.buildActivity(JDCMainBottomActivity.class).setup();
        main = controller.get();
        waitFor(() -> main.findViewById(R.id.hot_video_btn).getVisibility() == View.VISIBLE);
        return main;
    }

    /**
     * Waits until a visible fragment of the type exists, then returns the first match. The
     * AssertionError is reached only if that fragment disappears between the wait and the loop.
     */
    private <F extends Fragment> F shown(Class<F> type) {
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.isVisible()));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError();
    }

    /**
     * getChildAt counts attached views, not adapter positions, so the row must be laid out; the
     * tests call list on the page again just before reading.
     */
    private static String info(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_info)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private List<VideoBean> playerList(Intent intent) {
        assertEquals(JDCPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(JDCPlayerActivity.TYPE_HOTVIDEO, intent.getIntExtra("type", -1));
        return (List<VideoBean>) intent.getSerializableExtra("videoList");
    }

    @Test
    public void runningEventListsEntriesPageByPageAndATapOpensThePlayer() {
        loginAs(XIAOYU);
        JsonObject entry = new JsonObject();
        entry.addProperty("title", "参赛新作");
        entry.addProperty("label_id", "1");
        // Adds an entry for user 10001, the XIAOYU account, and keeps the id the server assigned.
        // The test checks it later as the fifth of that user's own entries.
        long newId = server.store().addVideo("10001", entry).get("id").getAsLong();
        openMain("1").findViewById(R.id.hot_video_btn).performClick();
        View page = shown(HotVideoFragment.class).getView();
        RecyclerView grid = list(page, R.id.rv_hot_video);
        // The first page holds 12 entries; one drag loads the next page, which adds one entry for
        // 13 in all.
        waitFor(() -> grid.getAdapter().getItemCount() == 12);
        list(page, R.id.rv_hot_video);
        assertEquals("30", info(grid, 0));
        dragUp(grid);
        waitFor(() -> grid.getAdapter().getItemCount() == 13);

        list(page, R.id.rv_hot_video);
        grid.getChildAt(0).performClick();
        // Tapping the first row hands the player all 13 loaded entries, not just the tapped one,
        // with id 2009 first.
        List<VideoBean> played = playerList(shadowOf(main).getNextStartedActivity());
        assertEquals(13, played.size());
        assertEquals(2009L, played.get(0).getId());

        // Mine: 小鱼's own entries only.
        page.findViewById(R.id.rb_hot_mine).performClick();
        // The Mine filter lists the user's 5 entries, and the tap on child 4 should pass the newly
        // added entry at index 4.
        waitFor(() -> grid.getAdapter().getItemCount() == 5);
        list(page, R.id.rv_hot_video);
        grid.getChildAt(4).performClick();
        List<VideoBean> mine = playerList(shadowOf(main).getNextStartedActivity());
        assertEquals(newId, mine.get(4).getId());
    }

    @Test
    public void finishedEventShowsThePrizeVideos() {
        loginAs(XIAOYU);
        openMain("2").findViewById(R.id.hot_video_btn).performClick();
        View page = shown(ActiveFinishFragment.class).getView();
        RecyclerView results = list(page, R.id.rv_lottery);
        waitFor(() -> results.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, page.findViewById(R.id.layout_empty).getVisibility());
        list(page, R.id.rv_lottery);
        assertEquals("20", info(results, 1));
        results.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The player receives the whole list plus a position extra; the entry at that position
        // must be the tapped row's video, id 2005.
        assertEquals(2005L, playerList(intent).get(intent.getIntExtra("position", -1)).getId());
    }

    @Test
    public void liveTabNeedsLogin() {
        // With no user logged in, tapping the live button starts the login screen instead of
        // showing the tab.
        openMain("1").findViewById(R.id.live_btn).performClick();
        assertEquals(JDCLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        loginAs(XIAOYU);
        // ButterKnife takes one click per frame: the next one comes after the main looper ran.
        waitFor(() -> true);
        main.findViewById(R.id.live_btn).performClick();
        // After login, the same button shows the live fragment.
        assertTrue(shown(LiveFragment.class).getView().isShown());
    }
}

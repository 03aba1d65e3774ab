/*
 * Seeds likes, comments and a follow on the test server, then opens the main screen's message tab
 * as the logged-in user. It checks the three unread marks, the comment list's paging, and the
 * unread dot on the bottom bar as each kind is read. Opening a kind clears that kind's notices on
 * the server, and the tab shows the change on its next refresh. The second test posts
 * MessageEvents straight to EventBus to check which is_read values show the dot. destroyScreens
 * tears down both screens after each test so that no screen stays subscribed.
 */
package com.quaterio.ynyn.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.event.MessageEvent;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.module.message.fansList.JDCFansListActivity;
import com.quaterio.ynyn.module.message.messHome.MessageFragment;
import com.quaterio.ynyn.module.message.msgList.JDCMsgListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The message tab of the main screen: the kinds with their unread marks, a kind's pages, the dot. */
public class MessageJobsTest extends AppTest {
    private static final String XIAOYU = "13800000001";

    private ActivityController<JDCMainBottomActivity> controller;
    private JDCMainBottomActivity main;
    /**
     * Only the first test builds the list screen; elsewhere this stays null and destroyScreens
     * skips it.
     */
    private ActivityController<JDCMsgListActivity> listController;

    /** The screens a test started leave the event bus, so later tests meet none of them. */
    @After
    public void destroyScreens() {
        // The list screen is destroyed before the main screen that started it.
        for (ActivityController<?> started : new ActivityController<?>[]{listController, controller}) {
            if (started != null) {
                started.pause().stop().destroy();
            }
        }
    }

    /** The main screen with the user logged in, on the tab the button opens. */
    private Fragment openTab(int button, Class<? extends Fragment> type) {
        loginAs(XIAOYU);
        controller = Robolectric.buildActivity(JDCMainBottomActivity.class).setup();
        main = controller.get();
        // The tab fragment appears after the click, so its lookup waits until a visible fragment
        // of that type exists.
        main.findViewById(button).performClick();
        waitFor(() -> fragment(type) != null);
        return fragment(type);
    }

    private Fragment fragment(Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /** The unread mark of each label row (fans, praise, comment): true where it shows. */
    private static String marks(RecyclerView labels) {
        // Builds one character per attached row in order: for example, fans and praise unread with
        // comments read gives "110".
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < labels.getChildCount(); i++) {
            boolean shown = labels.getChildAt(i).findViewById(R.id.img_message).getVisibility() == View.VISIBLE;
            marks.append(shown ? "1" : "0");
        }
        return marks.toString();
    }

    @Test
    public void tabMarksUnreadKindsCommentsPageAndReadingClearsTheDot() {
        // 竹影 likes 小鱼's video and follows her; 山风 comments on it eleven times.
        server.store().like("10004", "2001");
        for (int i = 1; i <= 11; i++) {
            // Eleven comments make one full page of 10 plus a page of 1. The first row shown is
            // the newest comment.
            server.store().addComment("2001", "10002", "评论" + i, "山风", "", 0);
        }
        server.store().follow("10004", "10001");
        Fragment tab = openTab(R.id.message_btn, MessageFragment.class);
        View dot = main.findViewById(R.id.img_massage);
        RecyclerView labels = list(tab.getView(), R.id.rv_message_label);
        // The marks are polled until all three show, because the tab fills them after it opens.
        waitFor(() -> "111".equals(marks(list(tab.getView(), R.id.rv_message_label))));
        assertEquals(View.VISIBLE, dot.getVisibility());

        // Row 2 is the comment kind. Opening it starts the list screen and clears the comment
        // notices on the server, after which the tab shows "110".
        labels.getChildAt(2).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(JDCMsgListActivity.class.getName(), opened.getComponent().getClassName());
        waitFor(() -> !server.store().hasUnreadNotices("10001", "comment"));
        waitFor(() -> "110".equals(marks(list(tab.getView(), R.id.rv_message_label))));

        // The list screen is built from the intent the main screen sent, so it gets the same
        // extras.
        listController = Robolectric.buildActivity(JDCMsgListActivity.class, opened).setup();
        JDCMsgListActivity comments = listController.get();
        assertEquals("评论", ((TextView) comments.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = list(comments.getWindow().getDecorView(), R.id.rv_msg_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // Scrolls to the top so that child 0 is the first item.
        rows.scrollToPosition(0);
        View first = list(comments.getWindow().getDecorView(), R.id.rv_msg_list).getChildAt(0);
        assertEquals("评论11", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("山风", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        dragUp(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        // The short page was the last: another drag asks for nothing.
        dragUp(rows);
        // A condition that is true at once only gives pending work one pass, so the count below
        // sees any load the drag started.
        waitFor(() -> true);
        assertEquals(11, rows.getAdapter().getItemCount());

        // Praise, then fans (which opens the fans list): nothing is left unread, the dot goes.
        labels.getChildAt(1).performClick();
        assertEquals(JDCMsgListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> "100".equals(marks(list(tab.getView(), R.id.rv_message_label))));
        labels.getChildAt(0).performClick();
        assertEquals(JDCFansListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> "000".equals(marks(list(tab.getView(), R.id.rv_message_label))));
        assertFalse(server.store().hasUnreadMessages("10001"));
        assertEquals(View.GONE, dot.getVisibility());

        // A new like by another user marks praise again once the tab shows again (back from a list).
        server.store().like("10004", "2005");
        // Pausing and resuming makes the tab refresh the way it does on return from a list. Only
        // praise has a new notice, so the marks read "010".
        controller.pause().resume();
        waitFor(() -> "010".equals(marks(list(tab.getView(), R.id.rv_message_label))));
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    @Test
    public void onlyZeroShowsTheUnreadDot() {
        loginAs(XIAOYU);
        controller = Robolectric.buildActivity(JDCMainBottomActivity.class).setup();
        main = controller.get();
        View dot = main.findViewById(R.id.img_massage);
        // Each round first posts "0" so the dot starts visible, then posts the value under test.
        // Only the exact string "0" keeps the dot visible: "1", null, empty and "00" all hide it.
        String[] values = {"0", "1", null, "", "00"};
        int[] expected = {View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE};
        for (int i = 0; i < values.length; i++) {
            EventBus.getDefault().post(new MessageEvent("0"));
            EventBus.getDefault().post(new MessageEvent(values[i]));
            assertEquals("is_read " + values[i], expected[i], dot.getVisibility());
        }
    }
}

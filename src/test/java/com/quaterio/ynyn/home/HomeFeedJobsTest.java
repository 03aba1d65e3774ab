/*
 * Tests the home tab's video feed against the seeded server through the inherited helpers
 * openHome, pager, item, text and postPlayEvent. Each test opens home as a user and finds the feed
 * pager in the layout container. It then binds an item, clicks its controls, and checks both the
 * view and the server store. The cases cover feed paging and its request fields, like counts,
 * comments with an empty-input refusal and deletion, and following an author before reading the
 * followed tab. The login used is user 10004, as the likes and comments it makes show.
 */
package com.quaterio.ynyn.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.module.home.subject.SubjectFragment;
import com.quaterio.ynyn.server.Store;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home tab: the feed, likes, comments, following. */
public class HomeFeedJobsTest extends HomeTestBase {

    @Test
    public void feedBindsThePageAndLoadsTheNextWithTheServersCursor() {
        openHome("13800000004");
        ViewPager2 feed = pager(activity.findViewById(R.id.layout));
        // The first item binds video 2001 by 10001 with 12 likes, 3 comments and 4 shares.
        View first = item(feed, 0);
        assertEquals("清晨的湖面", text(first, R.id.video_title));
        assertEquals("小鱼", text(first, R.id.video_user_name));
        assertEquals("12", text(first, R.id.video_user_num));
        assertEquals("3", text(first, R.id.video_user_comment_num));
        assertEquals("4", text(first, R.id.video_share_num));
        // Near the end of the first page the next one is asked from the last item's last_index.
        // The feed loops over what it holds until the next page comes.
        item(feed, 11);
        // At least two feed calls: the first page, then the one asked near its end.
        waitFor(() -> server.store().feedCalls().size() >= 2);
        waitFor(() -> "雨后彩虹".equals(text(item(feed, 11), R.id.video_title)));
        List<JsonObject> calls = server.store().feedCalls();
        assertEquals("0", calls.get(0).get("last_index").getAsString());
        // The second call carries the last item's id 2010 as its cursor, the viewed position 11 as
        // look_index, and version v2.
        assertEquals("2010", calls.get(1).get("last_index").getAsString());
        assertEquals("11", calls.get(1).get("look_index").getAsString());
        assertEquals("v2", calls.get(1).get("version").getAsString());
        // A checked play (duration known) of a video is reported as a watch at once.
        startedLocationService();
        // A duration of 15000 ms with a position of 3000 ms makes this a checked play. It is
        // reported at once, so watch_number rises from 150 to 151.
        postPlayEvent("2001", 15_000, 3_000);
        waitFor(() -> server.store().video("2001").get("watch_number").getAsInt() == 151);
    }

    @Test
    public void likeAndUnlikeChangeTheHeartAndTheCount() {
        openHome("13800000004");
        View first = item(pager(activity.findViewById(R.id.layout)), 0);
        View heart = first.findViewById(R.id.video_user_like);
        Store store = server.store();
        // Liking raises point_number from 12 to 13 and selects the heart; the second click brings
        // both back to 12.
        heart.performClick();
        waitFor(() -> store.likes("10004", "2001") && "13".equals(text(first, R.id.video_user_num)));
        assertTrue(heart.isSelected());
        assertEquals(13, store.video("2001").get("point_number").getAsInt());
        heart.performClick();
        waitFor(() -> !store.likes("10004", "2001") && "12".equals(text(first, R.id.video_user_num)));
        assertFalse(heart.isSelected());
        assertEquals(12, store.video("2001").get("point_number").getAsInt());
    }

    @Test
    public void commentsListAddAndDeleteOwnAndAnEmptyOneIsRefused() {
        openHome("13800000004");
        View first = item(pager(activity.findViewById(R.id.layout)), 0);
        first.findViewById(R.id.video_user_comment).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Video 2001 has three seeded comments.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("3条评论", text(activity.findViewById(R.id.tv_comment_title), R.id.tv_comment_title));
        Store store = server.store();

        activity.findViewById(R.id.tv_info).performClick();
        EditText input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.et_info);
        // Sending with the field empty only shows the empty-content toast, and the store still
        // holds 3 comments.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitForToast("请输入评论内容");
        assertEquals(3, store.comments("2001").size());

        input.setText("第一次来");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("4条评论", text(activity.findViewById(R.id.tv_comment_title), R.id.tv_comment_title));
        // The store lists the new comment first, written by commentator 10004.
        JsonObject added = store.comments("2001").get(0);
        assertEquals("第一次来", added.get("content").getAsString());
        assertEquals("10004", added.get("commentator_id").getAsString());

        // A long press on the own comment offers deleting it; the deleted id reaches the server.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // Confirming the delete removes the comment from the store and the list, and the video's
        // comment_number falls back to 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_confirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertNull(store.comment(added.get("id").getAsString()));
        assertEquals(3, store.video("2001").get("comment_number").getAsInt());
    }

    @Test
    public void followingTheAuthorFromTheFeedListsTheirVideosOnTheFollowedTab() {
        openHome("13800000004");
        View first = item(pager(activity.findViewById(R.id.layout)), 0);
        // The follow button must show the followed mark. The flag is 1 because 10001 does not
        // follow 10004 back.
        first.findViewById(R.id.video_user_add_like).performClick();
        waitFor(() -> first.findViewById(R.id.video_is_focus).getVisibility() == View.VISIBLE);
        assertTrue(server.store().follows("10004", "10001"));
        assertEquals("1", server.store().followFlag("10004", "10001"));

        // btn_attention switches to the followed tab. The loop keeps the last SubjectFragment
        // among the home fragment's children.
        activity.findViewById(R.id.btn_attention).performClick();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.layout);
        Fragment followed = null;
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof SubjectFragment) {
                followed = page;
            }
        }
        // The followed tab starts with the author's newest video, and the home feed's first video
        // sits at index 3.
        View newest = item(pager(followed.getView()), 0);
        assertEquals("雨后彩虹", text(newest, R.id.video_title));
        assertEquals("清晨的湖面", text(item(pager(followed.getView()), 3), R.id.video_title));
    }
}

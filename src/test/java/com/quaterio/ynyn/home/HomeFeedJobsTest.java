package com.quaterio.ynyn.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.server.Store;

import java.util.List;

import org.junit.Test;

/** Jobs 1-4 of the home tab: the feed, likes, comments, following. */
public class HomeFeedJobsTest extends HomeTestBase {

    @Test
    public void feedBindsThePageAndLoadsTheNextWithTheServersCursor() {
        openHome("13800000004");
        ViewPager2 feed = pager(activity.findViewById(R.id.layout));
        View first = item(feed, 0);
        assertEquals("清晨的湖面", text(first, R.id.video_title));
        assertEquals("小鱼", text(first, R.id.video_user_name));
        assertEquals("12", text(first, R.id.video_user_num));
        assertEquals("3", text(first, R.id.video_user_comment_num));
        assertEquals("4", text(first, R.id.video_share_num));
        // Near the end of the first page the next one is asked from the last item's last_index.
        View last = item(feed, 11);
        assertEquals("雨后彩虹", text(last, R.id.video_title));
        List<JsonObject> calls = server.store().feedCalls();
        assertEquals("0", calls.get(0).get("last_index").getAsString());
        assertEquals("2010", calls.get(1).get("last_index").getAsString());
        assertEquals("11", calls.get(1).get("look_index").getAsString());
        assertEquals("v2", calls.get(1).get("version").getAsString());
    }

    @Test
    public void likeAndUnlikeChangeTheHeartAndTheCount() {
        openHome("13800000004");
        View first = item(pager(activity.findViewById(R.id.layout)), 0);
        View heart = first.findViewById(R.id.video_user_like);
        Store store = server.store();
        heart.performClick();
        waitFor(() -> store.likes("10004", "2001") && "13".equals(text(first, R.id.video_user_num)));
        assertTrue(heart.isSelected());
        assertEquals(13, store.video("2001").get("point_number").getAsInt());
        heart.performClick();
        waitFor(() -> !store.likes("10004", "2001") && "12".equals(text(first, R.id.video_user_num)));
        assertFalse(heart.isSelected());
        assertEquals(12, store.video("2001").get("point_number").getAsInt());
    }
}

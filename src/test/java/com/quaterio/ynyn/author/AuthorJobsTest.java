package com.quaterio.ynyn.author;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.module.home.author.authlike.AuthLikeFragment;
import com.quaterio.ynyn.module.home.author.authorInfo.JDCAuthorInfoActivity;
import com.quaterio.ynyn.module.home.author.authvideo.AuthVideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The author page, the player, full screen, goods, the advert page and the team page. */
public class AuthorJobsTest extends AppTest {
    private static final String XIAOYU = "13800000001";
    private static final String SHANFENG = "13800000002";

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The author page the feed opens: jumpTo's bundle carries USERID. */
    private static JDCAuthorInfoActivity authorPage(String userId) {
        Intent intent = new Intent().putExtra(JDCAuthorInfoActivity.USERID, userId);
        JDCAuthorInfoActivity page = open(JDCAuthorInfoActivity.class, intent);
        waitFor(() -> text(page, R.id.fragment_mine_nick_name).length() > 0);
        return page;
    }

    private static <F extends Fragment> RecyclerView grid(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.fragment_mine_recycler);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** An upward drag on the list's refresh layout, after scrolling the list to its end. */
    private static void dragUp(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        View refresh = (View) list.getParent();
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 1080, 600);
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 500, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 500, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 500, 100, 0));
    }

    @Test
    public void authorPageLoadsProfileListsPagesAndFollows() {
        loginAs(SHANFENG);
        for (int i = 0; i < 9; i++) {
            JsonObject fields = new JsonObject();
            fields.addProperty("title", "新作" + i);
            server.store().addVideo("10001", fields);
        }
        JDCAuthorInfoActivity page = authorPage("10001");
        assertEquals("小鱼", text(page, R.id.fragment_mine_nick_name));
        assertEquals("ID:100001", text(page, R.id.tv_id));
        assertEquals("12", text(page, R.id.fragment_mine_fans_num));
        assertEquals("取消关注", text(page, R.id.activity_btn_notice));

        RecyclerView videos = grid(page, AuthVideoFragment.class);
        waitFor(() -> videos.getAdapter().getItemCount() == 12);
        dragUp(videos);
        waitFor(() -> videos.getAdapter().getItemCount() == 13);
        RecyclerView liked = grid(page, AuthLikeFragment.class);
        waitFor(() -> liked.getAdapter().getItemCount() == 1);

        page.findViewById(R.id.activity_btn_notice).performClick();
        waitFor(() -> text(page, R.id.activity_btn_notice).equals("+ 关注"));
        assertFalse(server.store().follows("10002", "10001"));
        assertEquals("11", text(page, R.id.fragment_mine_fans_num));
    }
}

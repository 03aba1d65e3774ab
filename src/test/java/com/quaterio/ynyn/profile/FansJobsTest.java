/*
 * Robolectric tests of the fans and following lists: the two-tab screen opened for the logged-in
 * user or for another user, and the fans list reached from messages, which leads to the full fans
 * screen. Helpers tap and then idle the main looper, find a row by the nickname in its tv_name,
 * and read a row's follow button and the tab titles. Each test waits for a server-filled list,
 * acts on a row, then checks the button text, the counts in the tab titles and the follow
 * relations in the server store. For example, removing a fan moves the fans tab's count from 12 to
 * 11.
 */
package com.quaterio.ynyn.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.module.FansAttention.Concern.ConcernFragment;
import com.quaterio.ynyn.module.FansAttention.Fans.FansFragment;
import com.quaterio.ynyn.module.FansAttention.FansOrAttention.JDCFansOrAttentionActivity;
import com.quaterio.ynyn.module.message.fansList.JDCFansListActivity;
import com.quaterio.ynyn.module.user.fans.fansList.JDCFansActivity;
import com.quaterio.ynyn.server.Store;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Fans and following lists against the stand-in server. Seed: 小鱼 (10001) follows 海鸥 (10003),
 * who follows back; 山风 (10002) follows 小鱼; 竹影 (10004) follows nobody.
 */
public class FansJobsTest extends AppTest {
    /**
     * Id of the user loginAs signs in, used in the store's follow checks.
     */
    private static final String ME = "10001";

    /**
     * Idling after the tap runs the work the click posted to the main looper before the next
     * lookup.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The row of the list showing that nickname. */
    private static View row(View root, int listId, String name) {
        // Searches only the recycler's current child views, so a row not yet laid out is not found
        // and fails the test.
        RecyclerView recycler = list(root, listId);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String button(View row) {
        return ((TextView) row.findViewById(R.id.btn_concern)).getText().toString();
    }

    /**
     * The adapter's item count, which does not depend on layout.
     */
    private static int count(View root, int listId) {
        return list(root, listId).getAdapter().getItemCount();
    }

    /**
     * Throws rather than returning null, so a missing fragment fails at once instead of later on a
     * null.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * In these tests index 0 is the following tab and index 1 the fans tab.
     */
    private static String tab(FragmentActivity activity, int index) {
        return ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(index).getText().toString();
    }

    private static JDCFansOrAttentionActivity open(UserBean owner, int type, int page) {
        // Extras the screen reads: the start page, a type (0 for the own user, 1 for another in
        // these tests) and the owner's user bean. The explicit class name makes the intent name
        // the component.
        Intent intent = new Intent().putExtra("page", page).putExtra("type", type).putExtra("userBean", owner);
        intent.setClassName("com.quaterio.ynyn", JDCFansOrAttentionActivity.class.getName());
        return Robolectric.buildActivity(JDCFansOrAttentionActivity.class, intent).setup().get();
    }

    @Test
    public void fansAndFollowingFromTheMineTab() {
        UserBean me = loginAs("13800000001");
        Store store = server.store();
        // Own lists, type 0, opened on page 1, where the fans fragment is looked up.
        JDCFansOrAttentionActivity activity = open(me, 0, 1);
        View fans = fragment(activity, FansFragment.class).getView();
        waitFor(() -> count(fans, R.id.recycler) == 2);
        assertEquals("粉丝12", tab(activity, 1));
        // A fan not followed back shows the plain follow label; a mutual fan shows the other
        // label.
        assertEquals(activity.getString(R.string.fans_btn_notice), button(row(fans, R.id.recycler, "山风")));
        assertEquals(activity.getString(R.string.fans_btn_other_notice), button(row(fans, R.id.recycler, "海鸥")));

        // Follow back: both now follow each other; the concern count goes up.
        click(row(fans, R.id.recycler, "山风").findViewById(R.id.btn_concern));
        String mutual = activity.getString(R.string.fans_btn_other_notice);
        // The button changes only after the follow call returns, so it is polled.
        waitFor(() -> mutual.equals(button(row(fans, R.id.recycler, "山风"))));
        assertTrue(store.follows(ME, "10002"));
        assertEquals("关注4", tab(activity, 0));

        // Remove a fan through the row's menu.
        click(row(fans, R.id.recycler, "海鸥").findViewById(R.id.btn_more));
        // The first item of the row's menu removes the fan.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        waitFor(() -> count(fans, R.id.recycler) == 1);
        assertFalse(store.follows("10003", ME));
        assertEquals("粉丝11", tab(activity, 1));

        // The following tab (loaded when the screen opened): unfollow 海鸥.
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(0);
        // Lets the pager finish switching before the following fragment is looked up.
        ShadowLooper.idleMainLooper();
        View concern = fragment(activity, ConcernFragment.class).getView();
        waitFor(() -> count(concern, R.id.recycler) == 1);
        click(row(concern, R.id.recycler, "海鸥").findViewById(R.id.btn_concern));
        String notFollowing = activity.getString(R.string.fans_btn_notice);
        waitFor(() -> notFollowing.equals(button(row(concern, R.id.recycler, "海鸥"))));
        assertFalse(store.follows(ME, "10003"));
        // Unfollowing lowers the following count from 4 to 3.
        assertEquals("关注3", tab(activity, 0));
    }

    @Test
    public void anAuthorsFansHideRemovalAndTheOwnRowsButton() {
        loginAs("13800000001");
        // The owner bean carries only an id and a fan count of 1, which matches the one fan the
        // list must load.
        UserBean author = new UserBean();
        author.setId("10003");
        author.setFans_number(1);
        JDCFansOrAttentionActivity activity = open(author, 1, 1);
        View fans = fragment(activity, FansFragment.class).getView();
        waitFor(() -> count(fans, R.id.recycler) == 1);
        View self = row(fans, R.id.recycler, "小鱼");
        // On another user's fans list, the row of the logged-in user hides both the follow button
        // and the menu.
        assertEquals(View.GONE, self.findViewById(R.id.btn_concern).getVisibility());
        assertEquals(View.GONE, self.findViewById(R.id.btn_more).getVisibility());
    }

    @Test
    public void fansListFromMessagesAndAllFans() {
        loginAs("13800000001");
        JDCFansListActivity activity = Robolectric.buildActivity(JDCFansListActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Both lists on the messages screen must load two rows before any row is used.
        waitFor(() -> count(root, R.id.fans_list) == 2 && count(root, R.id.tjfans_list) == 2);
        View other = row(root, R.id.tjfans_list, "竹影");
        // This user has no fans, shown with a space between label and count.
        assertEquals("粉丝 0", ((TextView) other.findViewById(R.id.tv_fans_number)).getText().toString());
        click(other.findViewById(R.id.btn_concern));
        String followed = activity.getString(R.string.fans_btn_followed);
        waitFor(() -> followed.equals(button(row(root, R.id.tjfans_list, "竹影"))));
        assertTrue(server.store().follows(ME, "10004"));

        click(activity.findViewById(R.id.ll_all));
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(JDCFansActivity.class.getName(), all.getComponent().getClassName());
        // Built from the started intent, so the screen gets the same extras.
        JDCFansActivity fansActivity = Robolectric.buildActivity(JDCFansActivity.class, all).setup().get();
        View fans = fragment(fansActivity, FansFragment.class).getView();
        waitFor(() -> count(fans, R.id.recycler) == 2);
        // The empty layout must stay hidden once fans are loaded.
        assertTrue(fans.findViewById(R.id.layout_empty).getVisibility() != View.VISIBLE);
    }
}

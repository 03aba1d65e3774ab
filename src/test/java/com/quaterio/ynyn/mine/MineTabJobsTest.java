/*
 * Robolectric tests drive the main screen's mine tab, and the screens reached from it, against the
 * test server, checking shown texts, started activities, toasts, stored preferences and the
 * server's records. Helpers build the main screen with the mine tab open, wait for the tab's child
 * fragments, collect the texts under a view, pop the next started activity and find the teenager
 * prompt among the shown dialogs. Constants.activeState is static state shared across tests:
 * mineTab sets it to "0" and the @After method clears it. Tests that need a user call loginAs
 * first, and values filled in by server calls are polled with waitFor rather than read once.
 */
package com.quaterio.ynyn.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.bean.Version;
import com.quaterio.ynyn.module.advertweb.JDCAdvertWebActivity;
import com.quaterio.ynyn.module.friends.friendsmain.JDCFriendsMainActivity;
import com.quaterio.ynyn.module.hot.HotInviter.JDCHotInviterActivity;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.module.scan.JDCScanQRActivity;
import com.quaterio.ynyn.module.user.level.JDCUserLevelActivity;
import com.quaterio.ynyn.module.user.menu.RightMenuFragmentFragment;
import com.quaterio.ynyn.module.user.mycard.JDCMyCardActivity;
import com.quaterio.ynyn.module.user.mylike.MyLikeFragment;
import com.quaterio.ynyn.module.user.mymovie.MyMovieFragment;
import com.quaterio.ynyn.module.user.purse.JDCMyPurseActivity;
import com.quaterio.ynyn.module.user.setting.JDCSettingActivity;
import com.quaterio.ynyn.module.user.today.TodayDevotionFragment;
import com.quaterio.ynyn.module.user.userMain.UserMainFragment;
import com.quaterio.ynyn.module.user.young.JDCTeenagersActivity;
import com.quaterio.ynyn.module.user.young.JDCTeenagersUtilActivity;
import com.quaterio.ynyn.module.webview.JDCWebViewActivity;
import com.quaterio.ynyn.utils.QRCodeUtil;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.bgabanner.BGABanner;

/** The mine tab (user 10001 of the seed: 4 videos, likes video 2003) and the screens it opens. */
public class MineTabJobsTest extends AppTest {
    /**
     * Mobile number passed to loginAs; server.userByMobile with it reaches the same account, whose
     * profile some tests edit before opening a screen.
     */
    private static final String MOBILE = "13800000001";

    @After
    public void restoreActiveStateAndRunTheFrames() {
        // Cleared first because mineTab sets this static field and it would otherwise carry into
        // later tests run in the same process.
        Constants.activeState = "";
        // Pending view traversals hold back the main looper's messages (ButterKnife's click
        // debounce, Rx deliveries) until their frame runs: let the clock run so none is left over.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The main screen with the mine tab opened (adverts on: activeState "0"). */
    private JDCMainBottomActivity main;

    /**
     * Marks the protocol agreed and stores the current time as the last teenager prompt, which
     * keeps the prompt back (see the eight-hour test below). Builds the main screen into main,
     * then taps the mine button and polls until a UserMainFragment is attached.
     */
    private UserMainFragment mineTab() {
        SharedPreferenceUtil.setAgreeProtocol(true);
        SharedPreferenceUtil.setTeenagerTime(System.currentTimeMillis());
        main = Robolectric.buildActivity(JDCMainBottomActivity.class).setup().get();
        // Set before the tap that opens the tab, so the tab sees it when it loads.
        Constants.activeState = "0";
        main.findViewById(R.id.mine_btn).performClick();
        waitFor(() -> child(main.getSupportFragmentManager().getFragments(), UserMainFragment.class) != null);
        return child(main.getSupportFragmentManager().getFragments(), UserMainFragment.class);
    }

    /**
     * Returns the first fragment of the type in list order, or null when none matches (an empty
     * list included); callers treat null as not attached yet.
     */
    private static <T> T child(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Polls the mine tab's child fragment manager, then looks the fragment up a second time
     * because the lambda's result is not kept.
     */
    private static <T> T tab(UserMainFragment mine, Class<T> type) {
        waitFor(() -> child(mine.getChildFragmentManager().getFragments(), type) != null);
        return child(mine.getChildFragmentManager().getFragments(), type);
    }

    /** Every TextView text under the view. */
    private static List<String> texts(View view) {
        // Depth first in child index order, so list positions follow the layout order and indexOf
        // can compare rows. A TextView is added whole and its subclasses count too; only
        // ViewGroups are descended into.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Each of the mine tab's list fragments holds its RecyclerView under fragment_mine_recycler.
     * The adapter is null until set, which is why one wait checks it for null first.
     */
    private static RecyclerView.Adapter<?> adapterOf(Fragment fragment) {
        return ((RecyclerView) fragment.getView().findViewById(R.id.fragment_mine_recycler)).getAdapter();
    }

    /**
     * Each call takes one intent off the shadow's queue, so successive calls read successive
     * starts; null means nothing was started since the last read.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The teenager prompt among the dialogs shown (the main screen may show others), or null. */
    private static Dialog teenPrompt() {
        // The prompt is recognised by holding a tv_teenager_set view; the first such dialog is
        // returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.tv_teenager_set) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Calls the scan screen's private decode(Bitmap) through reflection; invoke with a null target
     * works only because the method is static. Returns the text read from the image.
     */
    private static String scan(Bitmap bitmap) throws Exception {
        Method decode = JDCScanQRActivity.class.getDeclaredMethod("decode", Bitmap.class);
        decode.setAccessible(true);
        return (String) decode.invoke(null, bitmap);
    }

    @Test
    public void mineTabShowsTheRefreshedUserAndTheBannerAdverts() throws Exception {
        // Logged out, the mine button asks to log in.
        SharedPreferenceUtil.setAgreeProtocol(true);
        // A fresh main screen with no loginAs: the mine button must send the guest to the login
        // screen.
        JDCMainBottomActivity guest = Robolectric.buildActivity(JDCMainBottomActivity.class).setup().get();
        guest.findViewById(R.id.mine_btn).performClick();
        assertEquals(com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity.class.getName(), next(guest));
        loginAs(MOBILE);
        // The profile is changed on the server after login, so the new nickname can only appear if
        // the tab refreshes the user from the server.
        server.userByMobile(MOBILE).profile().addProperty("nick_name", "小鱼儿");
        server.userByMobile(MOBILE).profile().addProperty("level_type", 1);
        UserMainFragment mine = mineTab();
        View view = mine.getView();
        waitFor(() -> "小鱼儿".equals(text(view, R.id.fragment_mine_nick_name)));
        assertEquals("ID:100001", text(view, R.id.tv_id));
        assertEquals("12", text(view, R.id.fragment_mine_fans_num));
        // The refreshed user is also written back to the stored login user.
        assertEquals("小鱼儿", SharedPreferenceUtil.getLoginUser().getNickName());
        BGABanner banner = view.findViewById(R.id.bn_mine_advert);
        // The banner's adverts arrive from a server call, hence the wait for both visibility and
        // two items.
        waitFor(() -> banner.getVisibility() == View.VISIBLE && banner.getItemCount() == 2);
        banner.getItemImageView(0).performClick();
        Intent advert = shadowOf(main).getNextStartedActivity();
        assertEquals(JDCAdvertWebActivity.class.getName(), advert.getComponent().getClassName());
        // The advert travels as the serializable extra "lb"; its jump URL is built on the server's
        // origin.
        assertEquals(server.store().origin() + "adDetail?id=3001",
                ((com.quaterio.ynyn.bean.AdvertisingBean.ListsBean) advert.getSerializableExtra("lb")).getJump_url());
    }

    @Test
    public void myVideosListWithTheDraftBoxAndUnlikingRemovesALike() {
        loginAs(MOBILE);
        // A liked video the audit has taken down: the list offers to remove it.
        server.store().video("2003").addProperty("audit_status", -1);
        UserMainFragment mine = mineTab();
        MyMovieFragment movies = tab(mine, MyMovieFragment.class);
        // The draft box entry, then the user's 4 videos (one page of 9).
        waitFor(() -> adapterOf(movies) != null && adapterOf(movies).getItemCount() == 5);
        MyLikeFragment likes = tab(mine, MyLikeFragment.class);
        waitFor(() -> adapterOf(likes).getItemCount() == 1);
        RecyclerView recycler = likes.getView().findViewById(R.id.fragment_mine_recycler);
        // Measuring and laying out makes the RecyclerView create view holders; without it
        // findViewHolderForAdapterPosition returns null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a video the audit has taken down shows this dialog instead of opening the video.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("视频已失效", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_title));
        dialog.findViewById(R.id.tv_delete).performClick();
        // The like is checked in the server store first, then the list must empty and show its
        // empty layout.
        waitFor(() -> !server.store().likes("10001", "2003"));
        waitFor(() -> adapterOf(likes).getItemCount() == 0);
        assertEquals(View.VISIBLE, likes.getView().findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void todaysContributionListsTheRecordsAndTheWallet() {
        loginAs(MOBILE);
        // A reward record of 7 added on the server, dated later than the seed's records.
        server.store().addReward("10001", 0, "邀请好友", "2026-12-17 08:00:00", 7);
        TodayDevotionFragment today = tab(mineTab(), TodayDevotionFragment.class);
        RecyclerView recycler = today.getView().findViewById(R.id.fragment_mine_recycler);
        // The wallet head and the 4 own records, newest first.
        waitFor(() -> recycler.getAdapter().getItemCount() == 5);
        recycler.measure(0, 0);
        // A tall layout so all five rows are bound before their texts are read.
        recycler.layout(0, 0, 1080, 4000);
        List<String> shown = texts(recycler);
        assertTrue(shown.toString(), shown.contains("19"));
        // The added record must come before the seed's record, matching the newest-first order.
        assertTrue(shown.toString(), shown.indexOf("邀请好友") < shown.indexOf("观看视频"));
        assertTrue(shown.toString(), shown.contains("-3点"));
    }

    @Test
    public void sideMenuOpensItsScreensShowsTheVersionMarkAndLogsOut() {
        loginAs(MOBILE);
        UserMainFragment mine = mineTab();
        RightMenuFragmentFragment menu = tab(mine, RightMenuFragmentFragment.class);
        View view = menu.getView();
        // The server has a release (number 2) above the installed build.
        waitFor(() -> view.findViewById(R.id.img_tag).getVisibility() == View.VISIBLE);
        // Parallel arrays: tapping entries[i][0] must start screens[i]; since next consumes one
        // intent per tap, a tap that starts nothing fails on null.
        int[][] entries = {{R.id.slide_video_setting}, {R.id.slide_user_wallet}, {R.id.add_friend},
                {R.id.slide_user_protecd_child}, {R.id.slide_user_card}, {R.id.slide_user_aboutus}};
        String[] screens = {JDCSettingActivity.class.getName(), JDCMyPurseActivity.class.getName(),
                JDCFriendsMainActivity.class.getName(), JDCTeenagersUtilActivity.class.getName(),
                JDCMyCardActivity.class.getName(), JDCWebViewActivity.class.getName()};
        for (int i = 0; i < entries.length; i++) {
            view.findViewById(entries[i][0]).performClick();
            assertEquals(screens[i], next(main));
        }
        // The cache entry starts no screen; it only shows a toast.
        view.findViewById(R.id.slide_user_clear).performClick();
        assertEquals("缓存已清理", toast());
        // Read before logout, because logout clears the stored token (the next test checks it
        // becomes empty).
        String token = SharedPreferenceUtil.getJWT();
        view.findViewById(R.id.slide_user_logout).performClick();
        waitFor(() -> !SharedPreferenceUtil.getLogin());
        // The server must have invalidated the token, not just the app forgetting it.
        assertFalse(server.tokenValid(token));
        // Logout restarts the main screen.
        assertEquals(JDCMainBottomActivity.class.getName(), next(main));
    }

    @Test
    public void logoutClearsTheLoginEvenWhenTheServerRefuses() {
        loginAs(MOBILE);
        RightMenuFragmentFragment menu = tab(mineTab(), RightMenuFragmentFragment.class);
        // The session has already ended on the server: loginOut answers 401.
        server.store().dropToken(SharedPreferenceUtil.getJWT());
        menu.getView().findViewById(R.id.slide_user_logout).performClick();
        waitFor(() -> !SharedPreferenceUtil.getLogin());
        // Even with the server refusing, the stored token and user id are emptied.
        assertEquals("", SharedPreferenceUtil.getJWT());
        assertEquals("", SharedPreferenceUtil.getLoginUser().getId());
        assertEquals("退出登录", toast());
    }

    @Test
    public void versionMarkShowsOnlyForAHigherNumberWithAnotherName() {
        loginAs(MOBILE);
        RightMenuFragmentFragment menu = tab(mineTab(), RightMenuFragmentFragment.class);
        View mark = menu.getView().findViewById(R.id.img_tag);
        // Waits for the mark set by the server's own release, so the later onDataLoad calls
        // replace that result.
        waitFor(() -> mark.getVisibility() == View.VISIBLE);
        assertEquals("1.0.0", text(menu.getView(), R.id.tv_app_version));
        // Build number and name of the installed app as the assertions assume; the shown name was
        // just checked.
        int installed = 1;
        String name = "1.0.0";
        Version same = new Version();
        same.setNumber(installed);
        same.setVersion_number("9.9.9");
        // Cases: number equal to the installed one hides the mark; number 2 with another name
        // shows it; null hides it; number 2 under the installed name hides it.
        menu.onDataLoad(same);
        assertEquals(View.INVISIBLE, mark.getVisibility());
        Version higher = new Version();
        higher.setNumber(installed + 1);
        higher.setVersion_number("9.9.9");
        menu.onDataLoad(higher);
        assertEquals(View.VISIBLE, mark.getVisibility());
        menu.onDataLoad(null);
        assertEquals(View.INVISIBLE, mark.getVisibility());
        // A higher number under the installed name: already the latest, a tap only says so.
        Version sameName = new Version();
        sameName.setNumber(installed + 1);
        sameName.setVersion_number(name);
        menu.onDataLoad(sameName);
        assertEquals(View.INVISIBLE, mark.getVisibility());
        // With the mark hidden, tapping the version row only shows the already-latest toast.
        menu.getView().findViewById(R.id.layout_version).performClick();
        assertEquals("你已经是最新版了", toast());
    }

    @Test
    public void settingSwitchesStoreTheirValues() {
        // No login: settings are local preferences.
        JDCSettingActivity setting = Robolectric.buildActivity(JDCSettingActivity.class).setup().get();
        // Soft decoding stores 1, the safe surface stores 1, and hard decoding stores decode 0
        // again, each on its own tap.
        setting.findViewById(R.id.rb_soft).performClick();
        assertEquals(1, SharedPreferenceUtil.getVideoDecode());
        setting.findViewById(R.id.rb_safe).performClick();
        assertEquals(1, SharedPreferenceUtil.getVideoSurfaceType());
        setting.findViewById(R.id.rb_hard).performClick();
        assertEquals(0, SharedPreferenceUtil.getVideoDecode());
        assertEquals("保存成功", toast());
        // A new instance reads the stored surface type back, so the safe radio button starts
        // checked.
        JDCSettingActivity again = Robolectric.buildActivity(JDCSettingActivity.class).setup().get();
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.rb_safe)).isChecked());
    }

    @Test
    public void myCardShowsTheNameAndAQrCodeTheScanScreenReadsBack() throws Exception {
        loginAs(MOBILE);
        // The controller is kept so the screen can be destroyed at the end, which stops its timer.
        org.robolectric.android.controller.ActivityController<JDCMyCardActivity> controller =
                Robolectric.buildActivity(JDCMyCardActivity.class).setup();
        JDCMyCardActivity card = controller.get();
        assertEquals("小鱼", text(card.getWindow().getDecorView(), R.id.tv_name));
        // The screen redraws the code on a one-second Rx timer, whose ticks the paused main looper
        // of the test does not deliver: the code is made here as a tick makes it (link of the
        // user, avatar as logo) and read back by the scan screen's decoder.
        ImageView head = card.findViewById(R.id.img_head);
        // Building the drawing cache makes getDrawingCache return a bitmap of the avatar, used
        // below as the code's logo.
        head.buildDrawingCache();
        // (A fixed origin: with its one-module quiet zone, not every code is found by the reader.)
        String link = "http://127.0.0.1:8080/webMy?user_id=10001";
        assertEquals(link, scan(QRCodeUtil.createQRCodeWithLogo(link, head.getDrawingCache())));
        // A second round trip without a logo, with non-ASCII text in the payload.
        assertEquals("https://example.org/?q=中文", scan(QRCodeUtil.createQRCode("https://example.org/?q=中文")));
        card.findViewById(R.id.tv_scan).performClick();
        assertEquals(JDCScanQRActivity.class.getName(), next(card));
        // Ends the timer.
        controller.pause().stop().destroy();
    }

    @Test
    public void purseShowsTheWalletFiguresTheInviteLinkAndTheBanner() {
        loginAs(MOBILE);
        JDCMyPurseActivity purse = Robolectric.buildActivity(JDCMyPurseActivity.class).setup().get();
        View root = purse.getWindow().getDecorView();
        // The total of 20 is the personal 12 plus the team 8 checked next.
        waitFor(() -> "20".equals(text(root, R.id.tv_total_points)));
        assertEquals("12", text(root, R.id.tv_person_points));
        assertEquals("8", text(root, R.id.tv_team_points));
        BGABanner banner = purse.findViewById(R.id.bn_purse_advert);
        waitFor(() -> banner.getVisibility() == View.VISIBLE && banner.getItemCount() == 2);
        // The invite action copies the registration link; the clip is set after a server call, so
        // it is polled.
        purse.findViewById(R.id.tv_invite).performClick();
        ClipboardManager clipboard = (ClipboardManager) purse.getSystemService(Context.CLIPBOARD_SERVICE);
        waitFor(() -> clipboard.getPrimaryClip() != null);
        assertEquals(server.store().origin() + "share/register",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void levelInviterAndFriendsScreensShowWhatTheirCallsReturn() throws Exception {
        loginAs(MOBILE);
        JDCUserLevelActivity level = Robolectric.buildActivity(JDCUserLevelActivity.class).setup().get();
        RecyclerView levels = level.findViewById(R.id.recyclerView);
        // Two levels and the "coming soon" card.
        waitFor(() -> levels.getAdapter().getItemCount() == 3);
        levels.measure(0, 0);
        // A wide layout so all three cards are bound before their texts are read.
        levels.layout(0, 0, 4000, 1920);
        assertTrue(texts(levels).toString(), texts(levels).contains("宝宝"));

        JDCFriendsMainActivity friends = Robolectric.buildActivity(JDCFriendsMainActivity.class).setup().get();
        friends.findViewById(R.id.layout_invite).performClick();
        assertEquals(JDCHotInviterActivity.class.getName(), next(friends));
        // Robolectric does not run the started activity, so the inviter screen is built
        // separately.
        JDCHotInviterActivity inviter = Robolectric.buildActivity(JDCHotInviterActivity.class).setup().get();
        String link = server.store().origin() + "share/register";
        waitFor(() -> link.equals(text(inviter.getWindow().getDecorView(), R.id.tv_url)));
        ImageView qr = inviter.findViewById(R.id.img_qr);
        // The shown code must be pixel for pixel the one QRCodeUtil makes from the same link.
        assertTrue(((BitmapDrawable) qr.getDrawable()).getBitmap().sameAs(QRCodeUtil.createQRCode(link)));
    }

    @Test
    public void teenagerPromptOpensTheModeWhichTheUtilScreenTurnsOff() {
        loginAs(MOBILE);
        SharedPreferenceUtil.setAgreeProtocol(true);
        JDCMainBottomActivity home = Robolectric.buildActivity(JDCMainBottomActivity.class).setup().get();
        // Setting up the teenager mode from the prompt opens the teenager screen.
        teenPrompt().findViewById(R.id.tv_teenager_set).performClick();
        assertEquals(JDCTeenagersActivity.class.getName(), next(home));
        JDCTeenagersActivity teen = Robolectric.buildActivity(JDCTeenagersActivity.class).setup().get();
        // Turning the mode on updates both the stored login user and the server profile, then
        // closes the screen.
        teen.findViewById(R.id.tv_open).performClick();
        waitFor(teen::isFinishing);
        assertTrue(SharedPreferenceUtil.getLoginUser().isTeenagers_status());
        assertTrue(server.userByMobile(MOBILE).profile().get("teenagers_status").getAsBoolean());
        // In teenager mode the mine tab hides the user's videos behind the teenager panel.
        MyMovieFragment movies = tab(mineTab(), MyMovieFragment.class);
        waitFor(() -> movies.getView().findViewById(R.id.ll_teenager).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, movies.getView().findViewById(R.id.refresh).getVisibility());

        JDCTeenagersUtilActivity util = Robolectric.buildActivity(JDCTeenagersUtilActivity.class).setup().get();
        // On the util screen the same button id turns the mode off, again locally and on the
        // server.
        util.findViewById(R.id.tv_open).performClick();
        waitFor(() -> !SharedPreferenceUtil.getLoginUser().isTeenagers_status());
        assertFalse(server.userByMobile(MOBILE).profile().get("teenagers_status").getAsBoolean());
        assertEquals("青少年模式已关闭", toast());
    }

    @Test
    public void teenagerPromptComesBackOnlyAfterEightHours() {
        loginAs(MOBILE);
        SharedPreferenceUtil.setAgreeProtocol(true);
        long hour = 3_600_000L;
        // Last prompt times: never (0), 9 hours ago, 8 hours ago and 1 hour ago; the expected
        // results pair with them in order.
        long[] lastPrompt = {0L, System.currentTimeMillis() - 9 * hour, System.currentTimeMillis() - 8 * hour,
                System.currentTimeMillis() - hour};
        boolean[] prompts = {true, true, false, false};
        for (int i = 0; i < lastPrompt.length; i++) {
            // Clears the shown dialogs so teenPrompt sees only this round's main screen.
            ShadowDialog.reset();
            SharedPreferenceUtil.setTeenagerTime(lastPrompt[i]);
            Robolectric.buildActivity(JDCMainBottomActivity.class).setup();
            assertEquals("last prompt #" + i, prompts[i], teenPrompt() != null);
        }
        // "Later" puts the next prompt 8 hours off; teenager mode on never prompts.
        ShadowDialog.reset();
        SharedPreferenceUtil.setTeenagerTime(0L);
        Robolectric.buildActivity(JDCMainBottomActivity.class).setup();
        // The prompt's tv_sure button stores the current time as the last prompt.
        teenPrompt().findViewById(R.id.tv_sure).performClick();
        assertTrue(System.currentTimeMillis() - SharedPreferenceUtil.getTeenagerTime() < 60_000);
        ShadowDialog.reset();
        SharedPreferenceUtil.setTeenagerTime(0L);
        // Teenager mode on in the stored user, with the last prompt at 0, must still show no
        // prompt.
        com.quaterio.ynyn.bean.UserBean user = SharedPreferenceUtil.getLoginUser();
        user.setTeenagers_status(true);
        SharedPreferenceUtil.setLoginUser(user);
        Robolectric.buildActivity(JDCMainBottomActivity.class).setup();
        assertNull(teenPrompt());
    }
}

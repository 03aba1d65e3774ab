/*
 * Drives the app through Robolectric from the intent Android's launcher sends: each test builds
 * the welcome screen, lets its server requests and countdown run, and follows the intents it
 * starts to the main screen. The tests then check the main screen's tabs, dialogs and
 * server-backed jobs against the test server's store. The launch and main helpers destroy every
 * screen they build, either at once or after the test, so no screen's EventBus subscriptions reach
 * later tests. Started intents are popped off Robolectric's shadow, skipping any without a
 * component. Tabs and dialogs are read only after the main looper has been idled, so work posted
 * by a click has already run.
 */
package com.quaterio.ynyn.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.bean.AdvertisingBean;
import com.quaterio.ynyn.bean.CacheSign;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.VideoPostBean;
import com.quaterio.ynyn.event.MallPageHideEvent;
import com.quaterio.ynyn.module.advertweb.JDCAdvertWebActivity;
import com.quaterio.ynyn.module.angelCommune.AngelCommuneFragment;
import com.quaterio.ynyn.module.home.homeMain.HomeMainFragment;
import com.quaterio.ynyn.module.hot.HotVideo.HotVideoFragment;
import com.quaterio.ynyn.module.hot.finish.ActiveFinishFragment;
import com.quaterio.ynyn.module.life.LifeFragment;
import com.quaterio.ynyn.module.live.LiveFragment;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.module.message.messHome.MessageFragment;
import com.quaterio.ynyn.module.user.singShare.JDCSingShareActivity;
import com.quaterio.ynyn.module.user.userMain.UserMainFragment;
import com.quaterio.ynyn.module.welcome.JDCWelcomeActivity;
import com.quaterio.ynyn.shortvideo.JDCVideoRecordActivity;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.view.ad.PermissionUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The app started from its launcher, the welcome screen and the main screen's jobs. */
public class StartJobsTest extends AppTest {
    /**
     * The mobile number every login in these tests uses; loggedIn and several tests pass it to
     * loginAs, and the server's store answers for the user it names.
     */
    private static final String MOBILE = "13800000001";

    /** The screens a test started, destroyed after it (no stale EventBus subscribers). */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Runs after each test and takes each recorded controller through pause, stop and destroy, the
     * order Android uses. A screen a test ended with finish() is still in the list, so its
     * lifecycle is completed here.
     */
    @After
    public void destroyScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /**
     * Builds the welcome screen from a MAIN/LAUNCHER intent naming its class, so it starts the way
     * the launcher starts it.
     */
    private ActivityController<JDCWelcomeActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.quaterio.ynyn", JDCWelcomeActivity.class.getName());
        // setup runs create, start, post-create, resume and visible in turn. The controller is
        // then recorded so destroyScreens can tear the screen down.
        ActivityController<JDCWelcomeActivity> welcome = Robolectric.buildActivity(JDCWelcomeActivity.class, launcher).setup();
        screens.add(welcome);
        return welcome;
    }

    /** The main screen as the welcome screen's countdown or skip starts it. */
    private ActivityController<JDCMainBottomActivity> main() {
        ActivityController<JDCWelcomeActivity> controller = launch();
        JDCWelcomeActivity welcome = controller.get();
        // Waits until the countdown label ends in S, which shows the countdown is running, before
        // clicking the label as the skip.
        waitFor(() -> text(welcome, R.id.tv_wel_time).endsWith("S"));
        welcome.findViewById(R.id.tv_wel_time).performClick();
        // Finished: Android destroys it, which ends its countdown.
        screens.remove(controller);
        controller.pause().stop().destroy();
        // started(welcome) pops the newest intent that has a component, which is the skip's start
        // of the main screen. Building from it gives the main screen the same extras the skip put
        // on the intent.
        ActivityController<JDCMainBottomActivity> main =
                Robolectric.buildActivity(JDCMainBottomActivity.class, started(welcome)).setup();
        screens.add(main);
        // Started intents are kept app-wide, newest first: drop the welcome screens' ones.
        while (started(welcome) != null) {
        }
        return main;
    }

    /** The next screen started, waiting for background work. */
    private static String waitStarted(Activity activity) {
        // A one-element array lets the lambda store the class name it reads, because a lambda
        // cannot assign a local. The name is kept from the same poll that finds it, since
        // started() consumes each intent it reads.
        String[] name = new String[1];
        waitFor(() -> (name[0] = startedClass(activity)) != null);
        return name[0];
    }

    /**
     * Pops started intents until one names a component, dropping implicit ones that have no class
     * set. Returns null once none are left. Each call consumes what it reads, so a second call
     * never returns the same intent.
     */
    private static Intent started(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /**
     * Null when nothing with a component was started; otherwise the class name of the target
     * screen.
     */
    private static String startedClass(Activity activity) {
        Intent intent = started(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The one tab fragment shown. */
    private static Fragment shown(JDCMainBottomActivity main) {
        // Idles the main looper first, so any fragment transaction a tab click posted has run
        // before the fragments are read.
        ShadowLooper.idleMainLooper();
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the tab container count. The assertion fails if two of them are
            // unhidden, and the result is null if none is.
            if (fragment.getId() == R.id.layout && !fragment.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = fragment;
            }
        }
        return shown;
    }

    /** The shown dialogs holding a view with that id. */
    private static List<Dialog> dialogsWith(int id) {
        // Idling first lets posted show calls run. ShadowDialog keeps every dialog that was ever
        // shown, so isShowing filters out the dismissed ones.
        ShadowLooper.idleMainLooper();
        List<Dialog> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                found.add(dialog);
            }
        }
        return found;
    }

    /**
     * Logs in with MOBILE, then overrides the cached user's auth type and angel flag and saves the
     * user again. It also marks the protocol agreed and sets the teenager prompt time to now, so
     * neither dialog opens on a main screen built afterwards.
     */
    private UserBean loggedIn(int authType, int isAngel) {
        UserBean user = loginAs(MOBILE);
        user.setAuth_type(authType);
        user.setIs_angel(isAngel);
        SharedPreferenceUtil.setLoginUser(user);
        SharedPreferenceUtil.setAgreeProtocol(true);
        SharedPreferenceUtil.setTeenagerTime(System.currentTimeMillis());
        return user;
    }

    /**
     * Today as yyyy-MM-dd, the form in which the sign cache stores its date, so the result can be
     * compared with CacheSign.getDate.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(new Date());
    }

    @Test
    public void coldStartShowsTheServersSplashAdvertAndATapOpensTheAdvertPage() {
        // Cleared first, so the wait below shows that the welcome screen's own request set the
        // flag.
        Constants.showGame = false;
        JDCWelcomeActivity welcome = launch().get();
        android.widget.ImageView splash = welcome.findViewById(R.id.splash_holder);
        // The wait ends when the drawable's intrinsic width equals the view's width, meaning the
        // cover has loaded at the view's size.
        waitFor(() -> splash.getDrawable() != null && splash.getDrawable().getIntrinsicWidth() == splash.getWidth());
        // game status 0 turns the game on
        waitFor(() -> Constants.showGame);
        // With a cover to show, the ad container stays hidden.
        assertEquals(View.GONE, welcome.findViewById(R.id.ad_container).getVisibility());
        // Matches a space, a digit from 0 to 2 and S, for example " 2S", so the countdown has
        // already ticked down before the click.
        waitFor(() -> text(welcome, R.id.tv_wel_time).matches(" [0-2]S"));

        splash.performClick();
        Intent page = started(welcome);
        assertEquals(JDCAdvertWebActivity.class.getName(), page.getComponent().getClassName());
        // The advert page receives the clicked advert as the serializable extra lb. Id 1001 is the
        // advert the server's store serves, and its cover URL points at that server.
        assertEquals(1001, ((AdvertisingBean.ListsBean) page.getSerializableExtra("lb")).getId());
        assertTrue(((AdvertisingBean.ListsBean) page.getSerializableExtra("lb")).getCover().startsWith(server.origin()));
        assertTrue(welcome.isFinishing());
        // The countdown was cancelled: it does not open the main screen as well.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(started(welcome));
    }

    @Test
    public void theCountdownAndTheSkipTextGoOnToTheMainScreenAndComingBackSkipsAhead() {
        // Three launches cover the three ways off the welcome screen: letting the countdown run
        // out, clicking the countdown text, and leaving the screen and coming back.
        JDCWelcomeActivity counted = launch().get();
        waitFor(() -> shadowOf(counted).peekNextStartedActivity() != null);
        Intent toMain = started(counted);
        assertEquals(JDCMainBottomActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals("welcome", toMain.getStringExtra("typePage"));
        assertEquals(1001, toMain.getIntExtra("advertId", 0));

        JDCWelcomeActivity skipped = launch().get();
        skipped.findViewById(R.id.tv_wel_time).performClick();
        assertEquals(JDCMainBottomActivity.class.getName(), startedClass(skipped));
        assertTrue(skipped.isFinishing());

        ActivityController<JDCWelcomeActivity> left = launch();
        // Stopping and restarting the screen, as switching away and back does, makes it start the
        // main screen at once and finish, without the typePage extra.
        left.pause().stop().restart();
        Intent back = started(left.get());
        assertEquals(JDCMainBottomActivity.class.getName(), back.getComponent().getClassName());
        assertNull(back.getStringExtra("typePage"));
        assertTrue(left.get().isFinishing());
    }

    @Test
    public void withoutAnAdvertTheAdStandInHasNoneAndTheScreenGoesOnToTheMainScreen() {
        // With the server's adverts removed, the welcome request finds none to show.
        server.store().removeAdverts(1);
        // Grants the permissions PermissionUtil lists before launch, so no permission request
        // stands between the screen and its ad container.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.PERMISSIONS);
        JDCWelcomeActivity welcome = launch().get();
        waitFor(() -> welcome.findViewById(R.id.ad_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, welcome.findViewById(R.id.splash_holder).getVisibility());
        assertEquals(View.GONE, welcome.findViewById(R.id.tv_wel_time).getVisibility());

        // Two seconds of looper time lets the screen's delayed start of the main screen run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent toMain = started(welcome);
        assertEquals(JDCMainBottomActivity.class.getName(), toMain.getComponent().getClassName());
        assertNull(toMain.getStringExtra("typePage"));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void theMainScreenShowsHomeReportsTheAdvertAndAsksForTheProtocolUntilAgreed() {
        JDCMainBottomActivity first = main().get();
        assertTrue(shown(first) instanceof HomeMainFragment);
        assertTrue(((CompoundButton) first.findViewById(R.id.home_btn)).isChecked());
        // The main screen reports the welcome advert to the server. The wait ends once the store
        // holds exactly one entry for advert 1001, and the next line checks that entry's type and
        // click flag.
        waitFor(() -> server.store().advertActions("1001").getAsJsonArray("clicks").size() == 1);
        assertEquals("[{\"type\":\"1\",\"is_click\":\"0\"}]", server.store().advertActions("1001").getAsJsonArray("clicks").toString());
        Dialog protocol = dialogsWith(R.id.sprotocal_user_agreement).get(0);
        protocol.findViewById(R.id.tv_sure).performClick();
        assertTrue(SharedPreferenceUtil.getAgreeProtocol());
        assertFalse(protocol.isShowing());

        // Agreed and logged in (teenager mode off, never prompted): the teenager prompt instead.
        ShadowDialog.reset();
        // A login with the protocol already agreed and a teenager time of 0 makes the next main
        // screen owe the teenager prompt instead of the protocol dialog.
        loginAs(MOBILE);
        SharedPreferenceUtil.setTeenagerTime(0);
        JDCMainBottomActivity second = main().get();
        assertTrue(dialogsWith(R.id.sprotocal_user_agreement).isEmpty());
        dialogsWith(R.id.tv_teenager_set).get(0).findViewById(R.id.tv_sure).performClick();
        assertTrue(SharedPreferenceUtil.getTeenagerTime() > 0);
        second.finish();

        // Prompted less than 8 hours ago: no prompt.
        ShadowDialog.reset();
        main();
        assertTrue(dialogsWith(R.id.tv_teenager_set).isEmpty());
    }

    /** Receives what the main screen tells the mall page. */
    public static class MallPage {
        /**
         * Each posted MallPageHideEvent appends its isHide value in arrival order. Tests clear the
         * list before building a main screen and read its first entry.
         */
        final List<Boolean> hides = new ArrayList<>();

        @Subscribe
        public void onEvent(MallPageHideEvent event) {
            hides.add(event.isHide());
        }
    }

    @Test
    public void theEventStateSwitchesBetweenTheShopAndTheHotVideoTab() {
        MallPage mall = new MallPage();
        // Registered on the default bus for the whole test; the finally block unregisters it, so
        // it receives nothing from later tests.
        EventBus.getDefault().register(mall);
        try {
            String[] statuses = {"0", "1", "2"};
            for (String status : statuses) {
                // A fresh main screen for each status the server answers with. Status 0 shows the
                // shop button and tells the mall page true. Statuses 1 and 2 show the hot-video
                // button and tag, whose tab is the hot video list for 1 and the finished page for
                // 2.
                server.store().setActiveStatus(status);
                mall.hides.clear();
                JDCMainBottomActivity main = main().get();
                waitFor(() -> !mall.hides.isEmpty());
                boolean shop = "0".equals(status);
                assertEquals(status, Constants.activeState);
                assertEquals(shop, mall.hides.get(0));
                assertEquals(shop ? View.VISIBLE : View.GONE, main.findViewById(R.id.shop_btn).getVisibility());
                assertEquals(shop ? View.GONE : View.VISIBLE, main.findViewById(R.id.hot_video_btn).getVisibility());
                assertEquals(shop ? View.GONE : View.VISIBLE, main.findViewById(R.id.img_tag).getVisibility());
                if (!shop) {
                    main.findViewById(R.id.hot_video_btn).performClick();
                    Class<?> tab = "1".equals(status) ? HotVideoFragment.class : ActiveFinishFragment.class;
                    assertEquals(tab, shown(main).getClass());
                }
                main.finish();
            }
            // A missing status leaves the bar as it is, and the mine tab still opens.
            server.store().setActiveStatus(null);
            // The mine tab is login-guarded, so a user is logged in before this last main screen
            // is built.
            loggedIn(1, 0);
            mall.hides.clear();
            JDCMainBottomActivity main = main().get();
            waitFor(() -> !mall.hides.isEmpty());
            assertNull(Constants.activeState);
            main.findViewById(R.id.mine_btn).performClick();
            assertTrue(shown(main) instanceof UserMainFragment);
        } finally {
            EventBus.getDefault().unregister(mall);
        }
    }

    @Test
    public void loginGuardedTabsSendALoggedOutUserToLoginAndOpenOnceLoggedIn() {
        // With the protocol agreed, no dialog covers the screen while the tabs are clicked.
        SharedPreferenceUtil.setAgreeProtocol(true);
        ActivityController<JDCMainBottomActivity> controller = main();
        JDCMainBottomActivity main = controller.get();
        // Each guarded tab clicked while logged out starts the login screen and leaves home as the
        // shown tab.
        int[] guarded = {R.id.message_btn, R.id.live_btn, R.id.shop_btn, R.id.mine_btn};
        for (int id : guarded) {
            main.findViewById(id).performClick();
            assertEquals(JDCLoginActivity.class.getName(), startedClass(main));
            assertTrue(shown(main) instanceof HomeMainFragment);
        }

        loggedIn(1, 0);
        // Running onResume again after the login makes the screen show the mine tab, the last
        // guarded tab that was clicked.
        controller.pause().resume();
        assertTrue(shown(main) instanceof UserMainFragment);
        Object[][] tabs = {{R.id.message_btn, MessageFragment.class}, {R.id.live_btn, LiveFragment.class},
                {R.id.shop_btn, LifeFragment.class}, {R.id.home_btn, HomeMainFragment.class}};
        for (Object[] tab : tabs) {
            main.findViewById((Integer) tab[0]).performClick();
            assertEquals(tab[1], shown(main).getClass());
        }
        // With is_angel set to 1, the shop button is relabelled and opens the angel commune tab
        // instead of the life tab.
        loggedIn(1, 1);
        controller.pause().resume();
        assertEquals("天使公社", text(main, R.id.shop_btn));
        main.findViewById(R.id.shop_btn).performClick();
        assertTrue(shown(main) instanceof AngelCommuneFragment);

        // The first back press only shows the exit hint toast and leaves the screen open; the
        // second one finishes it.
        main.onBackPressed();
        assertEquals("再点击一次，退出应用", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theAddButtonChecksTheIcpAndOpensRecording() {
        // Logged in with auth type 1, the add button's check passes and recording opens. Calling
        // onVideoPost directly with status 1 then takes the allowed branch a second time.
        loggedIn(1, 0);
        JDCMainBottomActivity main = main().get();
        main.findViewById(R.id.add_video).performClick();
        assertEquals(JDCVideoRecordActivity.class.getName(), waitStarted(main));

        // Posting allowed (status 1): the length hint counts down over the bottom bar, then
        // recording opens.
        VideoPostBean allowed = new VideoPostBean();
        allowed.setStatus(1);
        main.onVideoPost(allowed);
        assertEquals(JDCVideoRecordActivity.class.getName(), waitStarted(main));
    }

    @Test
    public void theAddButtonsBranches() {
        // Logged out: the ICP check answers 451, which clears the login and opens the login screen.
        SharedPreferenceUtil.setAgreeProtocol(true);
        SharedPreferenceUtil.setJWT("stale");
        JDCMainBottomActivity main = main().get();
        main.findViewById(R.id.add_video).performClick();
        assertEquals(JDCLoginActivity.class.getName(), waitStarted(main));
        assertEquals("", SharedPreferenceUtil.getJWT());
        assertFalse(SharedPreferenceUtil.getLogin());

        // Logged in without real-name verification: the real-name dialog, no recording.
        loggedIn(0, 0);
        main.findViewById(R.id.add_video).performClick();
        waitFor(() -> !dialogsWith(R.id.tv_real_auth).isEmpty());
        assertEquals(main.getString(R.string.real_auth_dialog_message),
                ((TextView) dialogsWith(R.id.tv_real_auth).get(0).findViewById(R.id.tv_message)).getText().toString());
        // No screen was started: the real-name dialog takes the place of opening recording.
        assertNull(startedClass(main));
    }

    @Test
    public void onResumeTheRewardsOpenTheirDialogsAndTheSignQueryOpensTheSignDialog() {
        UserBean user = loggedIn(1, 0);
        // Two reward messages for this user. On resume they open a points dialog showing 5 and a
        // dialog with a share-register link, next to the sign dialog from the sign query.
        server.store().addRewardMessage(user.getId(), "register", "注册奖励", "5");
        server.store().addRewardMessage(user.getId(), "invitation", "邀请奖励", "8");
        JDCMainBottomActivity main = main().get();
        waitFor(() -> !dialogsWith(R.id.tv_points).isEmpty() && !dialogsWith(R.id.tv_url).isEmpty()
                && !dialogsWith(R.id.layout_sign).isEmpty());
        // Only one points dialog opens for the two messages.
        assertEquals(1, dialogsWith(R.id.tv_points).size());
        assertEquals("+5贡献度", ((TextView) dialogsWith(R.id.tv_points).get(0).findViewById(R.id.tv_points)).getText().toString());
        assertTrue(((TextView) dialogsWith(R.id.tv_url).get(0).findViewById(R.id.tv_url)).getText().toString()
                .startsWith(server.origin() + "share/register"));
        assertEquals(View.VISIBLE, dialogsWith(R.id.layout_sign).get(0).findViewById(R.id.layout_sign).getVisibility());
        // The sign query stored its result: signed, today's date and this user's id. Together
        // these are what let a later resume on the same day skip the query.
        CacheSign cache = SharedPreferenceUtil.getSignState();
        assertTrue(cache.isSign());
        assertEquals(today(), cache.getDate());
        assertEquals(user.getId(), cache.getUserId());

        // Back from the share-to-sign screen: watching the sign ad finds no ad on the stand-in,
        // so there is no reward to report (onSignAd is not reached).
        shadowOf(main).callOnActivityResult(333, JDCSingShareActivity.RESULT_SHARED, null);
        Dialog share = dialogsWith(R.id.tv_real_auth).get(0);
        assertEquals(main.getString(R.string.share_success), ((TextView) share.findViewById(R.id.tv_message)).getText().toString());
        // Its button starts loading the sign ad; the wait ends on the load-failure toast.
        share.findViewById(R.id.tv_real_auth).performClick();
        waitFor(() -> "广告加载失败,请稍后重试".equals(toast()));
    }

    @Test
    public void theSignQueryRunsForAnotherUserAnotherDayOrUnsigned() {
        UserBean user = loggedIn(1, 0);
        ActivityController<JDCMainBottomActivity> controller = main();
        // The first resume runs the sign query and opens one sign dialog, leaving the cache
        // signed, for today and for this user.
        waitFor(() -> dialogsWith(R.id.layout_sign).size() == 1);
        // Four caches set in turn: signed today for this user, unsigned, another user's id, and an
        // old date. Only the first matches what the query left, so only it lets resume skip the
        // query.
        String[][] caches = {{"true", today(), user.getId()}, {"false", today(), user.getId()},
                {"true", today(), "10002"}, {"true", "2020-01-01", user.getId()}};
        int shown = 1;
        for (String[] values : caches) {
            CacheSign cache = new CacheSign();
            cache.setSign(Boolean.parseBoolean(values[0]));
            cache.setDate(values[1]);
            cache.setUserId(values[2]);
            SharedPreferenceUtil.setSignState(cache);
            controller.pause().resume();
            // Compares rows by reference, which is false for the first row only.
            boolean queried = values != caches[0];
            if (queried) {
                int expected = ++shown;
                // The count ignores isShowing, so earlier sign dialogs still count. Each query
                // raises the total by one, giving 2, 3 and 4.
                waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.layout_sign) != null).count() == expected);
                // A query rewrites the cache date to today; for the last row this replaces the old
                // date.
                assertEquals(today(), SharedPreferenceUtil.getSignState().getDate());
            }
        }
        // The first case (this user, today, signed) did not query: one dialog per other case.
        assertEquals(4, shown);
    }

    @Test
    public void aNewIntentOfTypeHomeReturnsToTheHomeTab() {
        loggedIn(1, 0);
        ActivityController<JDCMainBottomActivity> controller = main();
        JDCMainBottomActivity main = controller.get();
        main.findViewById(R.id.message_btn).performClick();
        // A new intent whose type is not home leaves the message tab shown. Type home switches
        // back to the home tab and checks its button.
        controller.newIntent(new Intent().putExtra("type", "other"));
        assertTrue(shown(main) instanceof MessageFragment);
        controller.newIntent(new Intent().putExtra("type", "home"));
        assertTrue(shown(main) instanceof HomeMainFragment);
        assertTrue(((CompoundButton) main.findViewById(R.id.home_btn)).isChecked());
    }
}

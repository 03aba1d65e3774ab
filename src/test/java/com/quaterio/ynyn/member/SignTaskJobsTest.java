/*
 * Drives the sign-in and daily-task screens and the app's sign request against the test server,
 * and checks both what the screens show and what the server's sign record holds afterwards.
 * addSign calls the request directly and turns either outcome into one returned object: a SignBean
 * on success, or the error body's message string on failure, so tests can use instanceof or
 * assertEquals on either. record reads the server-side state for a mobile number: repair cards,
 * signed days and the ad day. Each test logs in with loginAs first. Screens opened through open or
 * screen are torn down by the base class after each test.
 */
package com.quaterio.ynyn.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.SignBean;
import com.quaterio.ynyn.event.RewardMegEvent;
import com.quaterio.ynyn.http.impl.AppPresent;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.module.user.singShare.JDCSingShareActivity;
import com.quaterio.ynyn.module.user.task.JDCEveryDayTaskActivity;
import com.quaterio.ynyn.server.MemberEndpoints;
import com.quaterio.ynyn.widget.InviteDialog;
import com.quaterio.ynyn.widget.PrizeDialog;
import com.quaterio.ynyn.widget.SignDialog;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.HttpException;

/** Daily tasks, signing in (SignDialog, repair cards), the share-to-sign screen, prize and invite dialogs. */
public class SignTaskJobsTest extends MemberTestBase {

    /** add_sign as SignDialog sends it (AppPresent): the new SignBean, or the error's message. */
    private static Object addSign(int isRepair) {
        // A one-element array lets both lambdas store the outcome, since a lambda may only capture
        // effectively final locals. The wait ends once either the success or the error callback
        // has filled the slot.
        Object[] out = new Object[1];
        AppPresent.getInstance().addSign(isRepair).subscribe(bean -> out[0] = bean, e -> out[0] = message(e));
        waitFor(() -> out[0] != null);
        return out[0];
    }

    /**
     * Reads the "message" field of the JSON error body. An error that is not an HttpException, or
     * a body that cannot be read, fails the test with the original throwable as the cause.
     */
    private static String message(Throwable e) {
        try {
            String body = ((HttpException) e).response().errorBody().string();
            return JsonParser.parseString(body).getAsJsonObject().get("message").getAsString();
        } catch (IOException | ClassCastException ex) {
            throw new AssertionError(e);
        }
    }

    /**
     * Finds the user by mobile number and returns the store's sign record for that user's id,
     * which the tests treat as the server-side truth.
     */
    private static MemberEndpoints.SignRecord record(String mobile) {
        return server.store().signRecord(server.userByMobile(mobile).id());
    }

    /**
     * Opens the task screen through its jumpTo method, then waits until the list holds the 5 task
     * rows. The tests index rows 3 and 4 only after this wait.
     */
    private JDCEveryDayTaskActivity taskScreen() {
        JDCEveryDayTaskActivity tasks = open(JDCEveryDayTaskActivity.class, JDCEveryDayTaskActivity::jumpTo);
        RecyclerView list = tasks.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        return tasks;
    }

    /**
     * Reads the state label of one row in the sign dialog's 7-day list. Position 6 is today and
     * each lower position is one day earlier: position 3 is today minus 3 days, as the repair test
     * below confirms.
     */
    private static String dayState(RecyclerView days, int position) {
        return text(row(days, position), R.id.tv_state);
    }

    @Test
    public void dailyTasksShowRewardTasksAndReasonsAndASignedUserGoesOnToShareAndTheAd() {
        // Signing first means the task screen opens with today already signed, which is why the
        // sign entry later leads to the share screen instead of the sign dialog.
        loginAs(MEMBER);
        assertTrue(addSign(0) instanceof SignBean);
        JDCEveryDayTaskActivity tasks = taskScreen();
        assertEquals("5", text(tasks, R.id.tv_number));
        RecyclerView list = tasks.findViewById(R.id.recyclerView);
        assertEquals("绑定主平台账户", text(row(list, 3), R.id.tv_task_name));
        assertEquals("已完成", text(row(list, 3), R.id.tv_finish));
        assertEquals("去完成", text(row(list, 4), R.id.tv_finish));

        tasks.findViewById(R.id.tv_show_reason).performClick();
        // The popup field is read by reflection and is only set once the screen has built the
        // popup, so the test waits for it before asserting.
        waitFor(() -> tasks.getWindow() != null && field(tasks, "rewardReasonPopupWindow") != null);
        PopupWindow reasons = field(tasks, "rewardReasonPopupWindow");
        assertTrue(reasons.isShowing());
        RecyclerView reasonList = reasons.getContentView().findViewById(R.id.rcv_main);
        assertEquals("未实名认证", text(row(reasonList, 0), R.id.tv_content));

        // signed already and not shared: the sign entry opens the share screen with the picture
        tasks.findViewById(R.id.img_sign).performClick();
        // Drains every activity started for result and keeps the one aimed at the share screen,
        // since other starts may come before it. The loop runs inside waitFor, so a start that
        // arrives late is still caught.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            for (ShadowActivity.IntentForResult next; (next = shadowOf(tasks).getNextStartedActivityForResult()) != null; ) {
                if (next.intent.getComponent().getClassName().equals(JDCSingShareActivity.class.getName())) {
                    started[0] = next.intent;
                }
            }
            return started[0] != null;
        });
        Intent share = started[0];
        // The picture address carries the MEMBER account's invite code as a query parameter.
        assertTrue(share.getStringExtra(JDCSingShareActivity.IMG_ADDRESS).contains("share/register?invite_code=YN1002"));
        // back from it without a share: the ad offer; the ad stand-in has no ad, nothing is rewarded
        shadowOf(tasks).receiveResult(share, 0, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_real_auth).performClick();
        waitForToast("广告加载失败,请稍后重试");
        // An empty ad day in the store shows that the failed ad load gave no reward.
        assertEquals(null, record(MEMBER).adDay());
    }

    @Test
    public void signDialogSignsTodayRepairsAMissedDayWithACardAndTheShareScreenEndsWithoutAShare() {
        loginAs(MEMBER);
        JDCEveryDayTaskActivity tasks = taskScreen();
        tasks.findViewById(R.id.img_sign).performClick();
        // The click sets the dialog field, which is read by reflection once it is no longer null.
        waitFor(() -> field(tasks, "signDialog") != null);
        SignDialog sign = field(tasks, "signDialog");
        Dialog dialog = sign.getDialog();
        assertEquals("连续签到有更多惊喜哦", text(dialog.getWindow().getDecorView(), R.id.tv_notice));
        RecyclerView days = dialog.findViewById(R.id.recyclerView);
        assertEquals(7, days.getAdapter().getItemCount());
        // Position 0 is a missed day that offers a repair, and position 6 (today) is still
        // unsigned for this account.
        assertEquals("补签", dayState(days, 0));
        assertEquals("未签", dayState(days, 6));
        // Ticking all four check boxes is what makes the dialog send today's sign; there is no
        // separate submit click, so the test waits for the success toast instead.
        for (int id : new int[]{R.id.check1, R.id.check2, R.id.check3, R.id.check4}) {
            ((CheckBox) dialog.findViewById(id)).setChecked(true);
        }
        waitForToast("签到成功");
        assertEquals("您今日已领取5点贡献度", text(dialog.getWindow().getDecorView(), R.id.tv_notice));
        assertEquals("已签", dayState(days, 6));
        assertTrue(record(MEMBER).signed(LocalDate.now()));

        // Position 3 maps to 6 − 3 = 3 days before today. Repairing it uses up the account's one
        // repair card, leaving 0.
        row(days, 3).findViewById(R.id.tv_state).performClick();
        waitFor(() -> "已签".equals(dayState(days, 3)));
        assertTrue(record(MEMBER).signed(LocalDate.now().minusDays(3)));
        assertEquals(0, record(MEMBER).repairCards());

        // the share-to-sign screen: the share stand-in never finishes a share, so no result
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JDCSingShareActivity.class)
                .putExtra(JDCSingShareActivity.IMG_ADDRESS, "http://127.0.0.1/share.png");
        // The share screen is built directly from an intent carrying a local picture URL, and the
        // base class still destroys it after the test.
        JDCSingShareActivity share = screen(JDCSingShareActivity.class, intent);
        share.findViewById(R.id.tv_wechat).performClick();
        // Waits for any toast starting with the share prefix, then checks that it is not the
        // success text and that the screen neither finished nor set the shared result.
        waitFor(() -> toast() != null && toast().startsWith("分享"));
        assertNotEquals("分享成功", toast());
        assertFalse(share.isFinishing());
        assertNotEquals(JDCSingShareActivity.RESULT_SHARED, shadowOf(share).getResultCode());
    }

    @Test
    public void signRepairCountRules() {
        loginAs(MEMBER);
        // The MEMBER account starts with exactly one repair card.
        assertEquals(1, record(MEMBER).repairCards());
        // today, and a position outside the missed days, are not repairs; no card is used
        assertEquals("该日无需补签", addSign(6));
        assertEquals("该日无需补签", addSign(-1));
        assertEquals(1, record(MEMBER).repairCards());
        // Position 2 is four days before today. The returned list shows that day with state 1, the
        // card count falls to 0, and the top-level state stays 1.
        SignBean repaired = (SignBean) addSign(2);
        assertEquals(1, repaired.getSignlist().get(2).getState());
        assertEquals(0, repaired.getRepair_card_num());
        assertEquals(1, repaired.getState());            // a repair does not sign today
        assertEquals("该日无需补签", addSign(2));          // already signed
        assertEquals("补签卡不足", addSign(4));             // no card left: the day stays missed
        // Position 4 maps to two days back, which is the day checked here.
        assertFalse(record(MEMBER).signed(LocalDate.now().minusDays(2)));
        assertEquals(0, record(MEMBER).repairCards());
        // 0 is today's sign, once a day
        assertEquals(0, ((SignBean) addSign(0)).getState());
        assertEquals("今日已签到", addSign(0));

        // cards are per user; a user without a TMG account signs for no contribution and is told why
        loginAs(PLAIN);
        // This account's repair of position 3 succeeds even though the other account just spent
        // its card. The response has type "1", a "0" contribution for that day and a non-empty
        // msg_info.
        SignBean plain = (SignBean) addSign(3);
        assertEquals(0, plain.getRepair_card_num());
        assertEquals("1", plain.getType());
        assertEquals("0", plain.getSignlist().get(3).getConnum());
        assertFalse(plain.getMsg_info().isEmpty());
    }

    @Test
    public void prizeDialogShowsTheRewardsPointsAndInviteDialogTheShareUrl() {
        loginAs(PLAIN);
        // The main screen is started through screen, so the base class destroys it after the test.
        JDCMainBottomActivity main = screen(JDCMainBottomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JDCMainBottomActivity.class));
        RewardMegEvent prize = new RewardMegEvent();
        prize.setType("register");
        prize.setType_desc("注册成功");
        prize.setPoints("10");
        RewardMegEvent invite = new RewardMegEvent();
        invite.setType("invitation");
        // The prize reward comes first and shows at once; the invite dialog only follows after it,
        // hence the wait below.
        main.getRewardList(Arrays.asList(prize, invite));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof PrizeDialog);
        assertEquals("+10贡献度", text(shown.getWindow().getDecorView(), R.id.tv_points));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof InviteDialog);
        Dialog inviteDialog = ShadowDialog.getLatestDialog();
        String url = text(inviteDialog.getWindow().getDecorView(), R.id.tv_url);
        // The invite link is built on the test server's origin.
        assertEquals(server.origin() + "share/register", url);
        // Copy puts the shown URL on the clipboard and also closes the invite dialog.
        inviteDialog.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(inviteDialog.isShowing());
        // performClick returns true only when a click listener ran, so this asserts that the
        // confirm button has one, and the next line checks that it closes the prize dialog.
        assertTrue(shown.findViewById(R.id.tv_sure).performClick());
        assertFalse(shown.isShowing());
    }
}

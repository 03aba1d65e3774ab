/*
 * Drives the profile edit, nickname, invite-code and fans screens under Robolectric against the
 * test server. Each test checks what the screen shows and what the server store holds afterwards.
 * Each test first logs in as a seeded mobile number and builds the activity. It then waits for the
 * server's replies before asserting, because they arrive later than the tap that asks for them.
 */
package com.quaterio.ynyn.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.module.FansAttention.FansOrAttention.JDCFansOrAttentionActivity;
import com.quaterio.ynyn.module.user.edit.invite.JDCEditInviteCodeActivity;
import com.quaterio.ynyn.module.user.edit.nickname.JDCEditNickNameActivity;
import com.quaterio.ynyn.module.user.edit.userInfo.JDCEditUserInfoActivity;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The rules the profile and fans jobs rest on: what the edit form sends, refusals, follow errors. */
public class ProfileRulesTest extends AppTest {
    /**
     * performClick only queues work that the click posts. Idling the main looper runs that work,
     * so a dialog or toast raised by the tap exists before the next ShadowDialog or toast lookup.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static JDCEditUserInfoActivity editScreen() {
        JDCEditUserInfoActivity edit = Robolectric.buildActivity(JDCEditUserInfoActivity.class).setup().get();
        // The id number field fills only once the user info reply has arrived, so asserting
        // earlier would read the form before its data is in.
        waitFor(() -> !text(edit, R.id.tv_id_number).isEmpty());
        return edit;
    }

    @Test
    public void theFormSendsOnlyWhatChangedAndTheScreenReadsItBack() {
        // 山风 has a city but no address, birthday or inviter on file.
        loginAs("13800000002");
        JDCEditUserInfoActivity edit = editScreen();
        assertEquals("点击设置", text(edit, R.id.tv_area));
        assertEquals("点击设置", text(edit, R.id.tv_birth));
        assertEquals("补充邀请码", text(edit, R.id.tv_invite_code));
        assertEquals("复旦大学", text(edit, R.id.tv_school));

        // Back with nothing changed closes without asking or saving.
        edit.onBackPressed();
        // Finishing straight after back, with no dialog to answer, shows that an unchanged form
        // asks nothing and sends nothing.
        assertTrue(edit.isFinishing());

        // Only the sex changed: no location fields go out, so the city stays.
        JDCEditUserInfoActivity again = editScreen();
        click(again.findViewById(R.id.layout_gender));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_man));
        // With a change pending, back raises a confirm dialog instead of finishing, and its tv_yes
        // button sends the form.
        again.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        // The screen finishes only after the server has answered the save, so this waits for the
        // reply rather than for the tap.
        waitFor(again::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals(1, server.userByMobile("13800000002").profile().get("sex").getAsInt());
        assertEquals("上海", server.userByMobile("13800000002").profile().get("city").getAsString());
        // profileForm is the last form the server received for user 10002. Having no address key
        // shows that unchanged location fields were left out, not sent empty.
        assertFalse(server.store().profileForm("10002").has("address"));
    }

    @Test
    public void refusedEdits() {
        loginAs("13800000001");
        // Blank text passes the screen's empty check; the server refuses it and the screen stays.
        Activity nick = Robolectric.buildActivity(JDCEditNickNameActivity.class,
                new Intent().putExtra("name", "小鱼")).setup().get();
        ((EditText) nick.findViewById(R.id.et_content)).setText("   ");
        click(nick.findViewById(R.id.tv_save));
        waitFor(() -> "昵称不能为空".equals(toast()));
        assertFalse(nick.isFinishing());
        // The server still holds the old nickname, so the refused blank name was never stored.
        assertEquals("小鱼", server.userByMobile("13800000001").nickName());
        // Without a name handed in, the field starts empty and saving it is stopped on the screen.
        Activity unnamed = Robolectric.buildActivity(JDCEditNickNameActivity.class).setup().get();
        assertEquals("", text(unnamed, R.id.et_content));
        click(unnamed.findViewById(R.id.tv_save));
        // No waitFor is needed here, since the empty check runs on the screen before any request
        // goes out.
        assertEquals("请输入昵称", toast());
        assertFalse(unnamed.isFinishing());

        // One's own id number is no invite code.
        JDCEditInviteCodeActivity invite = Robolectric.buildActivity(JDCEditInviteCodeActivity.class).setup().get();
        ((EditText) invite.findViewById(R.id.et_content)).setText("100001");
        click(invite.findViewById(R.id.tv_save));
        // The server's refusal comes as a dialog rather than a toast. Right after the tap the
        // latest dialog may be null or lack tv_content, so both are polled.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertEquals("邀请码不存在，请核对后重新输入",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // The stored form has no inviter key, so the refused code was not saved.
        assertFalse(server.store().profileForm("10001").has("inviter"));
    }

    /**
     * Fragments may be attached after the activity starts, so the recycler is looked up again on
     * each call. When no FansFragment is present, the result is null.
     */
    private static RecyclerView fansList(Activity activity) {
        RecyclerView recycler = null;
        for (androidx.fragment.app.Fragment fragment : ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.quaterio.ynyn.module.FansAttention.Fans.FansFragment) {
                recycler = list(fragment.getView(), R.id.recycler);
            }
        }
        return recycler;
    }

    @Test
    public void followErrors() {
        UserBean me = loginAs("13800000001");
        Intent intent = new Intent().putExtra("page", 1).putExtra("type", 0).putExtra("userBean", me);
        Activity activity = Robolectric.buildActivity(JDCFansOrAttentionActivity.class, intent).setup().get();
        // The logged-in user 10001 has two seeded fans, so a count of two means the first page has
        // loaded.
        waitFor(() -> fansList(activity).getAdapter().getItemCount() == 2);

        // 海鸥 (second row) stopped following meanwhile: removing answers an error, the row stays.
        server.store().unfollow("10003", "10001");
        click(fansList(activity).getChildAt(1).findViewById(R.id.btn_more));
        // Item 0 of the row's menu dialog is the remove action.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        waitFor(() -> "该用户不是你的粉丝".equals(toast()));
        assertEquals(2, fansList(activity).getAdapter().getItemCount());

        // An ended session: following answers 401 and the stored login is cleared.
        server.store().dropToken(SharedPreferenceUtil.getJWT());
        click(fansList(activity).getChildAt(0).findViewById(R.id.btn_concern));
        waitFor(() -> "登录已失效，请重新登录".equals(toast()));
        // An empty JWT and a false login flag show that the 401 reply cleared the stored session.
        assertEquals("", SharedPreferenceUtil.getJWT());
        assertFalse(SharedPreferenceUtil.getLogin());
        assertFalse(server.store().follows("10001", "10002"));
        // No screen was started after the session cleared, so the 401 does not open another
        // activity here.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

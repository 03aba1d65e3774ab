/*
 * Robolectric tests of the profile edit screens: single-field editors for nickname, signature and
 * school, the full form of gender, birth date and area, the avatar pick and upload, and the invite
 * code. openEditScreen builds the edit screen and waits until the id number shows, the sign that
 * the profile has loaded. editAndSave taps a row, checks which screen was asked for, builds it
 * from the same intent, types into et_content and taps save. Results are checked in the server
 * user's profile, in the form the server stored, and in the texts the screens show after saving or
 * on reopening. click idles the main looper after each tap so dialogs and posted work appear
 * before the next lookup.
 */
package com.quaterio.ynyn.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.module.user.edit.invite.JDCEditInviteCodeActivity;
import com.quaterio.ynyn.module.user.edit.nickname.JDCEditNickNameActivity;
import com.quaterio.ynyn.module.user.edit.person.JDCEditPersonInfoActivity;
import com.quaterio.ynyn.module.user.edit.school.JDCEditSchoolActivity;
import com.quaterio.ynyn.module.user.edit.userInfo.JDCEditUserInfoActivity;
import com.quaterio.ynyn.module.user.userMain.UserMainFragment;
import com.quaterio.ynyn.server.User;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The profile edit screens against the stand-in server (user_masg_update, my_info_h5, the avatar upload). */
public class ProfileEditJobsTest extends AppTest {
    private static final String MOBILE = "13800000001";

    private static void click(android.view.View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** MineToast's text. */
    private static String profile(String field) {
        // Reads the field from the server's record of the user, not the app's stored login user,
        // so it shows what the save calls sent.
        return server.userByMobile(MOBILE).profile().get(field).getAsString();
    }

    private JDCEditUserInfoActivity openEditScreen() {
        JDCEditUserInfoActivity edit = Robolectric.buildActivity(JDCEditUserInfoActivity.class).setup().get();
        // The id number is filled from a server call, so its arrival marks the profile as loaded.
        waitFor(() -> text(edit, R.id.tv_id_number).equals("100001"));
        return edit;
    }

    /** Starts the screen the edit screen asked for, types the text and saves. */
    private static Activity editAndSave(Activity from, int row, Class<? extends Activity> screen, String newText) {
        click(from.findViewById(row));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Robolectric does not run started activities; building the screen from the same intent
        // keeps its extras.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText(newText);
        click(activity.findViewById(R.id.tv_save));
        return activity;
    }

    @Test
    public void nicknameSignatureAndSchoolAreSavedAndShown() {
        loginAs(MOBILE);
        // A bare FragmentActivity hosts the mine tab directly; the controller is kept so the host
        // can be paused and resumed later.
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, UserMainFragment.newInstance()).commitNow();
        waitFor(() -> text(host.get(), R.id.fragment_mine_nick_name).equals("小鱼"));
        JDCEditUserInfoActivity edit = openEditScreen();
        assertEquals("小鱼", text(edit, R.id.tv_nick_name));

        // An empty nickname only shows a toast, and the editor stays open.
        Activity empty = editAndSave(edit, R.id.layout_nick_name, JDCEditNickNameActivity.class, "");
        assertEquals("请输入昵称", toast());
        assertFalse(empty.isFinishing());

        Activity nick = editAndSave(edit, R.id.layout_nick_name, JDCEditNickNameActivity.class, "大鱼");
        waitFor(nick::isFinishing);
        Activity info = editAndSave(edit, R.id.layout_brief_info, JDCEditPersonInfoActivity.class, "爱旅行");
        waitFor(info::isFinishing);
        Activity school = editAndSave(edit, R.id.layout_school, JDCEditSchoolActivity.class, "北京大学");
        waitFor(school::isFinishing);

        assertEquals("大鱼", profile("nick_name"));
        assertEquals("爱旅行", profile("personal_profile"));
        assertEquals("北京大学", profile("school_name"));
        // The edit screen shows the saved values without being reopened.
        assertEquals("大鱼", text(edit, R.id.tv_nick_name));
        assertEquals("爱旅行", text(edit, R.id.tv_brief_info));
        assertEquals("北京大学", text(edit, R.id.tv_school));
        // Back on the mine tab, which reloads my_info when it resumes.
        host.pause().resume();
        waitFor(() -> text(host.get(), R.id.fragment_mine_nick_name).equals("大鱼"));
    }

    /**
     * Taps an item of the latest list dialog; the area choice takes three picks, each opening the
     * next list.
     */
    private static void pick(int item) {
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        ShadowLooper.idleMainLooper();
    }

    /** Back with changes asks to save; yes saves. */
    private static void saveOnBack(Activity edit) {
        // Back with unsaved changes shows a dialog, and its yes button saves the form.
        edit.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
    }

    @Test
    public void fullFormIsSavedAsType10AndShownAgain() {
        loginAs(MOBILE);
        JDCEditUserInfoActivity edit = openEditScreen();
        assertEquals("男", text(edit, R.id.tv_gender));

        click(edit.findViewById(R.id.layout_gender));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman));
        click(edit.findViewById(R.id.layout_birth));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March, which is what the later checks
        // expect.
        date.updateDate(2001, 2, 5);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(edit.findViewById(R.id.layout_area));
        pick(2); // 广东省
        pick(1); // 深圳市
        pick(1); // 南山区
        assertEquals("广东省深圳市南山区", text(edit, R.id.tv_area));

        saveOnBack(edit);
        waitFor(edit::isFinishing);
        // Choosing woman is stored as sex "2".
        assertEquals("2", profile("sex"));
        assertEquals("深圳市", profile("city"));
        // The birthday field holds the age in whole years from the chosen date to today, computed
        // the same way here.
        assertEquals(String.valueOf(java.time.Period.between(java.time.LocalDate.of(2001, 3, 5), java.time.LocalDate.now()).getYears()),
                profile("birthday"));
        JsonObject form = server.store().profileForm(server.userByMobile(MOBILE).id());
        // The form the server stored also keeps the id of the picked district.
        assertEquals("440305", form.get("area_id").getAsString());

        JDCEditUserInfoActivity again = openEditScreen();
        assertEquals("女", text(again, R.id.tv_gender));
        assertEquals("2001-03-05", text(again, R.id.tv_birth));
        assertEquals("广东省深圳市南山区", text(again, R.id.tv_area));
    }

    @Test
    public void avatarIsUploadedThroughQiniuAndSaved() throws Exception {
        loginAs(MOBILE);
        JDCEditUserInfoActivity edit = openEditScreen();
        click(edit.findViewById(R.id.layout_head));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        // Choosing the album starts a pick activity for a result instead of opening a screen.
        Intent pickIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());

        File picture = File.createTempFile("avatar", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        // Delivers the temporary file's Uri as the picked image, as the pick would.
        shadowOf(edit).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        saveOnBack(edit);
        waitFor(edit::isFinishing);
        String image = profile("image");
        String origin = server.origin();
        // The stored address is on the server's origin, under the user id, and ends in the head
        // folder and the file's own name.
        assertTrue(image, image.startsWith(origin + "10001/") && image.endsWith("/head/" + picture.getName()));
        // The server must hold exactly the bytes written to the file, so the upload passes them
        // unchanged.
        assertArrayEquals(bytes, server.store().image(image.substring(origin.length())));
    }

    @Test
    public void inviteCodeIsLookedUpConfirmedAndSaved() {
        loginAs(MOBILE);
        JDCEditInviteCodeActivity invite = Robolectric.buildActivity(JDCEditInviteCodeActivity.class).setup().get();
        EditText field = invite.findViewById(R.id.et_content);

        field.setText("999999");
        click(invite.findViewById(R.id.tv_save));
        // An unknown code answers with a dialog after a server call, hence the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog notFound = ShadowDialog.getLatestDialog();
        assertEquals("邀请码不存在，请核对后重新输入", ((TextView) notFound.findViewById(R.id.tv_content)).getText().toString());
        click(notFound.findViewById(R.id.tv_sure));

        field.setText("100002");
        click(invite.findViewById(R.id.tv_save));
        // The confirmation is a new dialog, so the wait is for one other than the not-found
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != notFound);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("邀请人：山风，确认后不可修改", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        click(confirm.findViewById(R.id.tv_sure));
        waitFor(invite::isFinishing);

        User user = server.userByMobile(MOBILE);
        // Confirming stores the inviter in the server's profile form.
        assertEquals("100002", server.store().profileForm(user.id()).get("inviter").getAsString());
        JDCEditUserInfoActivity edit = openEditScreen();
        assertEquals("100002", text(edit, R.id.tv_invite_code));
        // A code on file: the row no longer opens the invite screen.
        click(edit.findViewById(R.id.layout_invite_code));
        // No intent queued means the tap started nothing.
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
    }
}

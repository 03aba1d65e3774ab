/*
 * Runs real-name verification end to end against the test server that AppTest provides. Each test
 * logs in, picks images through the chooser and the gallery result, fills in the form and submits.
 * It then checks the stored login user, the server's record and the uploaded bytes. The ID-card
 * test reopens its screen to see the state loaded back from the server. The passport test enters
 * through the main screen's publish action and leaves through it once verified.
 */
package com.quaterio.ynyn.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.module.authentication.identitycard.JDCIdentityCardActivity;
import com.quaterio.ynyn.module.authentication.passport.JDCPassPortActivity;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Real-name verification: ID card and passport screens, the image upload and the auth_type they set. */
public class RealAuthJobsTest extends AppTest {

    /** A picture file as the gallery hands it over. */
    static File picture(String name) throws Exception {
        // Written to the cache dir with content built from the name, so each picture's bytes
        // differ and an upload can be matched to its source file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), ("image " + name).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Taps the image slot, "album" in the chooser, and returns the picked file as the gallery does. */
    static void pick(Activity screen, int slot, File file) {
        // ButterKnife takes one click a frame: let the frame pass as a user would.
        ShadowLooper.idleMainLooper();
        screen.findViewById(slot).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The album choice must start ACTION_PICK for a result. The reply carrying the file's URI
        // is then delivered as the gallery would deliver it.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static byte[] uploaded(JsonObject record, String name) {
        // The record holds a full URL; cutting off server.origin() leaves the path the store keys
        // its images by.
        String url = record.get(name).getAsString();
        return server.store().image(url.substring(server.origin().length()));
    }

    @Test
    public void idCardVerificationUploadsBothImagesAndTheStateComesBackLocked() throws Exception {
        String id = loginAs("13800000001").getId();
        JDCIdentityCardActivity screen = Robolectric.buildActivity(JDCIdentityCardActivity.class).setup().get();
        File front = picture("front.jpg");
        // Each slot gets its own file, and the second slot's delete mark shows once it holds an
        // image.
        pick(screen, R.id.img_1, front);
        pick(screen, R.id.img_2, picture("back.jpg"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_del2).getVisibility());
        type(screen, R.id.et_name, "王小鱼");
        type(screen, R.id.et_id_card, "11010119900307123X");
        assertTrue(screen.findViewById(R.id.btn_auth).isEnabled());
        // Idling first lets the frame pass, so this click is not swallowed as a second tap in the
        // same frame.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_auth).performClick();
        // Submitting asks for confirmation, and tv_delete is that dialog's confirming button. The
        // screen finishes once the request returns.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        waitFor(screen::isFinishing);

        assertEquals("实名认证信息提交成功", toast());
        // auth_type 1 marks ID-card verification in both the stored login user and the server
        // profile, just as 2 does for the passport.
        assertEquals(1, SharedPreferenceUtil.getLoginUser().getAuth_type());
        assertTrue(screen.isRealAuth());
        JsonObject record = server.store().realAuth(id);
        assertEquals("王小鱼", record.get("real_name").getAsString());
        // The front image is stored under just_key, and its bytes must equal the picked file's.
        assertArrayEquals(Files.readAllBytes(front.toPath()), uploaded(record, "just_key"));
        assertEquals(1, server.store().userById(id).profile().get("auth_type").getAsInt());

        // Opened again, the screen asks the server and shows the verification locked.
        JDCIdentityCardActivity again = Robolectric.buildActivity(JDCIdentityCardActivity.class).setup().get();
        // The verified state comes back from a server request, so the test waits until the form
        // section is hidden.
        waitFor(() -> again.findViewById(R.id.layout_auth).getVisibility() == View.GONE);
        EditText name = again.findViewById(R.id.et_name);
        assertEquals("王小鱼", name.getText().toString());
        assertFalse(name.isEnabled());
        // The link to the passport screen is hidden too once the user is verified.
        assertEquals(View.GONE, again.findViewById(R.id.tv_right).getVisibility());
    }

    @Test
    public void passportVerificationSetsAuthType2AndTheDialogPromptsOnlyTheUnverified() throws Exception {
        String id = loginAs("13800000002").getId();
        com.quaterio.ynyn.module.main.JDCMainBottomActivity main =
                Robolectric.buildActivity(com.quaterio.ynyn.module.main.JDCMainBottomActivity.class).setup().get();
        // Publishing asks for verification first: the dialog leads to the ID card screen,
        // whose "other" link switches to the passport.
        main.addVideoEvent();
        // An unverified user gets the verification dialog instead of the recorder.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.real_auth_dialog_message), message.getText().toString());
        // Drains the main screen's queue, so the next intent read is the one the dialog's tap
        // starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started on its own
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_real_auth).performClick();
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(JDCIdentityCardActivity.class.getName(), card.getComponent().getClassName());
        // Built from the intent the dialog started, so the screen sees the same extras.
        JDCIdentityCardActivity cardScreen = Robolectric.buildActivity(JDCIdentityCardActivity.class, card).setup().get();
        ShadowLooper.idleMainLooper();
        cardScreen.findViewById(R.id.tv_right).performClick();
        Intent passportIntent = shadowOf(cardScreen).getNextStartedActivity();
        assertEquals(JDCPassPortActivity.class.getName(), passportIntent.getComponent().getClassName());

        JDCPassPortActivity screen = Robolectric.buildActivity(JDCPassPortActivity.class, passportIntent).setup().get();
        type(screen, R.id.et_sur_name, "LI");
        type(screen, R.id.et_name, "SHANFENG");
        type(screen, R.id.et_passport, "E12345678");
        // The names and number alone leave the button disabled; it also needs the passport image
        // and the expiry date.
        assertFalse(screen.findViewById(R.id.btn_auth).isEnabled());
        File passport = picture("passport.jpg");
        pick(screen, R.id.img_passport, passport);
        type(screen, R.id.et_expire_date, "2030-01-01");
        assertTrue(screen.findViewById(R.id.btn_auth).isEnabled());
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_auth).performClick();
        waitFor(screen::isFinishing);

        assertEquals(2, SharedPreferenceUtil.getLoginUser().getAuth_type());
        JsonObject record = server.store().realAuth(id);
        // real_name joins the surname and the given name with no separator: LI + SHANFENG.
        assertEquals("LISHANFENG", record.get("real_name").getAsString());
        assertEquals("2030-01-01", record.get("expire_date").getAsString());
        // The passport image is stored under back_key.
        assertArrayEquals(Files.readAllBytes(passport.toPath()), uploaded(record, "back_key"));

        // Verified: publishing goes straight to recording.
        main.addVideoEvent();
        assertEquals("com.quaterio.ynyn.shortvideo.JDCVideoRecordActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

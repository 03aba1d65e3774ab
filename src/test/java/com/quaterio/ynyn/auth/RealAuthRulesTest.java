/*
 * Drives the real-name verification rules through Robolectric against the test server that the
 * base class provides. The first test walks a table of auth_type values through the web view page.
 * For each value it checks isRealAuth, where the "authentication" message and the dialog's button
 * lead, and whether "publish" starts recording or raises a dialog. The second test fills the ID
 * card form with the pick, picture and type helpers shared with RealAuthJobsTest, then checks when
 * submit enables, the local number check, and a refused upload after the server drops the session
 * token.
 */
package com.quaterio.ynyn.auth;

import static com.quaterio.ynyn.auth.RealAuthJobsTest.pick;
import static com.quaterio.ynyn.auth.RealAuthJobsTest.picture;
import static com.quaterio.ynyn.auth.RealAuthJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.module.authentication.identitycard.JDCIdentityCardActivity;
import com.quaterio.ynyn.module.authentication.passport.JDCPassPortActivity;
import com.quaterio.ynyn.module.webview.JDCWebViewActivity;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.widget.RealAuthDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The auth_type rule and the ID card form's own paths for a missing image, name or bad number. */
public class RealAuthRulesTest extends AppTest {

    /**
     * Precondition: a user must already be logged in, because the stored login user is
     * dereferenced directly. The new auth_type is written back to storage, so it only takes effect
     * on screens built afterwards.
     */
    private static void setAuthType(int authType) {
        UserBean user = SharedPreferenceUtil.getLoginUser();
        user.setAuth_type(authType);
        SharedPreferenceUtil.setLoginUser(user);
    }

    /**
     * Pops the next started activity from the shadow's queue, so each call consumes one start.
     * Returns its class name, or null when nothing was started; null is how the table marks
     * "publish" as not starting anything.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void onlyAuthType1Or2IsVerifiedAndEachEntryRoutesByIt() {
        loginAs("13800000001");
        Bundle bundle = new Bundle();
        bundle.putString("type", "accountAndSafe");
        String card = JDCIdentityCardActivity.class.getName();
        String passport = JDCPassPortActivity.class.getName();
        String record = "com.quaterio.ynyn.shortvideo.JDCVideoRecordActivity";
        // auth_type → verified, where verification opens, where the page's "publish" goes
        Object[][] cases = {{0, false, card, null}, {1, true, card, record}, {2, true, passport, record},
                {3, false, passport, null}};
        // Example row {1, true, card, record}: auth_type 1 counts as verified, both verification
        // entries open the ID card screen, and "publish" starts recording without a new dialog.
        // Rows 0 and 3 are both unverified, yet 3 routes to the passport screen like 2 does.
        for (Object[] c : cases) {
            setAuthType((Integer) c[0]);
            // A fresh page is built for each row after setAuthType, so its setup reads the value
            // just stored.
            JDCWebViewActivity web = Robolectric.buildActivity(JDCWebViewActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), JDCWebViewActivity.class).putExtras(bundle)).setup().get();
            assertEquals("auth_type " + c[0], c[1], web.isRealAuth());
            web.onMessage("authentication");
            // started() consumed this start, so the next check sees only the start caused by the
            // dialog's button.
            assertEquals(c[2], started(web));
            new RealAuthDialog(web).show();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_real_auth).performClick();
            assertEquals(c[2], started(web));

            // The RealAuthDialog just shown is kept as the baseline, so a new latest dialog after
            // "publish" means a prompt was raised.
            Dialog before = ShadowDialog.getLatestDialog();
            web.onMessage("publish");
            assertEquals(c[3], started(web));
            // Not verified: the dialog prompts instead.
            assertEquals(c[3] == null, ShadowDialog.getLatestDialog() != before);
        }
    }

    @Test
    public void idCardFormWaitsForAllFourRejectsABadNumberAndShowsAnUploadRefusal() throws Exception {
        loginAs("13800000001");
        JDCIdentityCardActivity screen = Robolectric.buildActivity(JDCIdentityCardActivity.class).setup().get();
        pick(screen, R.id.img_1, picture("front.jpg"));
        pick(screen, R.id.img_2, picture("back.jpg"));
        // Three of the four inputs are now filled; submit must stay disabled until the name is
        // typed as well.
        type(screen, R.id.et_id_card, "110101199003071234");
        assertFalse("no name yet", screen.findViewById(R.id.btn_auth).isEnabled());
        type(screen, R.id.et_name, "王小鱼");
        assertTrue(screen.findViewById(R.id.btn_auth).isEnabled());
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.img_del2).performClick();
        assertFalse("second image removed", screen.findViewById(R.id.btn_auth).isEnabled());
        pick(screen, R.id.img_2, picture("back.jpg"));
        // A 14-digit number, shorter than the 18-digit one used elsewhere, is rejected on the form
        // with a toast. The unchanged latest dialog shows no confirmation was opened.
        type(screen, R.id.et_id_card, "11010119900307");
        Dialog before = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_auth).performClick();
        assertEquals("身份证号码格式不正确", toast());
        assertEquals(before, ShadowDialog.getLatestDialog());

        // A session the server no longer knows: the upload token is refused and the screen stays.
        type(screen, R.id.et_id_card, "110101199003071234");
        // Removes the stored JWT from the server's store, so the next request made with it is
        // refused.
        server.store().dropToken(SharedPreferenceUtil.getJWT());
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_auth).performClick();
        // Submitting opens a dialog, and its tv_delete view is clicked to go on with the upload.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        waitFor(() -> "登录已失效，请重新登录".equals(toast()));
        assertFalse(screen.isFinishing());
        // No real-auth record was stored and the local auth_type is still 0, so the refusal
        // changed neither side.
        assertNull(server.store().realAuth(SharedPreferenceUtil.getLoginUser().getId()));
        assertEquals(0, SharedPreferenceUtil.getLoginUser().getAuth_type());
    }
}

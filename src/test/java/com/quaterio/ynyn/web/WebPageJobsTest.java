/*
 * Opens the generic web screen with type accountAndSafe and calls its bridge methods the way page
 * script would, checking each effect on the app. The effects checked are token hand-over, the
 * loading dialog, toasts, the stored young-mode value, screen launches, the share link, and the
 * publish and authentication messages. The file also holds two helpers the other web tests import:
 * get, a plain HTTP GET returning status and body, and field, a reflective read of a private
 * field.
 */
package com.quaterio.ynyn.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.module.authentication.identitycard.JDCIdentityCardActivity;
import com.quaterio.ynyn.module.home.author.authorInfo.JDCAuthorInfoActivity;
import com.quaterio.ynyn.module.player.JDCPlayerActivity;
import com.quaterio.ynyn.module.webview.JDCWebViewActivity;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.umeng.socialize.media.BaseMediaObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The in-app web pages: a page served by the stand-in server and its bridge calls into the app. */
public class WebPageJobsTest extends AppTest {

    /** Status and body of a GET on the stand-in server. */
    public static String get(String url) throws Exception {
        // For status 400 and up, the body is read from the error stream, because getInputStream
        // throws for those. The result is the status, a space, then the body as UTF-8, so callers
        // test it with startsWith("200 ") or startsWith("400 ").
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        int status = connection.getResponseCode();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return status + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Only fields declared on type itself are found, not inherited ones, so callers pass the
     * declaring class, as with BaseMediaObject for umWeb's url. Reflection failures become
     * AssertionError, so the test fails without needing checked exceptions.
     */
    public static Object field(Object object, Class<?> type, String name) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void webPageLoadsAndItsBridgeCallsReachTheApp() throws Exception {
        loginAs("13800000001");
        // The type extra chooses the page: accountAndSafe must load Constants.HTTP +
        // "accountAndSafe".
        Bundle bundle = new Bundle();
        bundle.putString("type", "accountAndSafe");
        JDCWebViewActivity activity = Robolectric.buildActivity(JDCWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JDCWebViewActivity.class).putExtras(bundle)).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        String url = Constants.HTTP + "accountAndSafe";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The served page must contain both bridge calls that the test later drives by hand.
        String page = get(url);
        assertTrue(page, page.startsWith("200 ") && page.contains("Android.getJwt()")
                && page.contains("Android.onMessage('authentication')"));

        // Before the page starts (or on a page of another host) the token stays in the app.
        assertNull(activity.getJwt());
        // Robolectric loads no page, so onPageStarted is invoked directly. Only after it does
        // getJwt return a value: "Bearer " plus a token, whose part from index 7 the server must
        // accept.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        String jwt = activity.getJwt();
        assertTrue(jwt, jwt.startsWith("Bearer ") && server.tokenValid(jwt.substring(7)));

        // The loading dialog is taken as the latest dialog right after showLoading, so nothing may
        // open another dialog in between.
        activity.showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        activity.hideLoading();
        assertFalse(loading.isShowing());
        activity.showInfoHint("已保存");
        assertEquals("已保存", toast());

        // changeStatus must store its argument where SharedPreferenceUtil.getYoung reads it.
        activity.changeStatus("1");
        assertEquals("1", SharedPreferenceUtil.getYoung());
        // Type user opens the author screen, with the id passed under
        // JDCAuthorInfoActivity.USERID.
        activity.checkTypeToActivity("user", "10002");
        Intent author = shadowOf(activity).getNextStartedActivity();
        assertEquals(JDCAuthorInfoActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("10002", author.getExtras().getString(JDCAuthorInfoActivity.USERID));

        // The data array has two entries, so the player must get a two-item videoList. The launch
        // comes later, hence the wait before reading it. An empty data array must show the
        // empty-data toast instead.
        activity.jumpToPlayList("{\"data\":[{\"id\":\"7\"},{\"id\":\"8\"}],\"position\":1,\"videoThumb\":\"\"}");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(JDCPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(2, ((java.util.List<?>) player.getExtras().getSerializable("videoList")).size());
        activity.jumpToPlayList("{\"data\":[]}");
        waitFor(() -> "数据为空不能跳转".equals(toast()));

        // The share link (get_register_share_url + the AES-encrypted id_number) opens the
        // server's invite page for this user; the share stand-in reports a cancel.
        waitFor(() -> field(activity, JDCWebViewActivity.class, "umWeb") != null);
        // umWeb is set only once the share URL is known, hence the wait above. Its url field sits
        // on BaseMediaObject. The link must not contain the plain id 100001, which
        // ShareIdCipherTest pairs with this user's name, only its encrypted form.
        String link = (String) field(field(activity, JDCWebViewActivity.class, "umWeb"), BaseMediaObject.class, "url");
        assertTrue(link, link.startsWith(Constants.HTTP + "share/register?id_number=") && !link.contains("100001"));
        assertTrue(get(link).contains("小鱼 邀请你加入"));
        activity.toShare();
        waitFor(() -> "分享取消".equals(toast()));

        // The page's publish message, sent on the bridge's own thread, for a user without
        // real-name authentication: the dialog that asks for it opens on the main thread.
        Dialog beforePublish = ShadowDialog.getLatestDialog();
        // onMessage runs on a separate thread and is joined, as the JavaScript bridge calls it off
        // the main thread. The dialog check then waits for the main-thread work, and compares with
        // the earlier dialog so an old one cannot pass.
        Thread bridge = new Thread(() -> activity.onMessage("publish"));
        bridge.start();
        bridge.join();
        waitFor(() -> ShadowDialog.getLatestDialog() != beforePublish
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_real_auth) != null);

        // authentication must start the identity-card screen and finish this one.
        activity.onMessage("authentication");
        assertEquals(JDCIdentityCardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

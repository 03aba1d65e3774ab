package com.quaterio.ynyn.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.module.login.CountryChoose.JDCCountryChooseActivity;
import com.quaterio.ynyn.module.login.ForgetPwd.JDCForgetPwdActivity;
import com.quaterio.ynyn.module.login.ForgetSetPwd.JDCForgetSetPwdActivity;
import com.quaterio.ynyn.module.login.Registe.JDCRegisteActivity;
import com.quaterio.ynyn.module.login.TaiMuGuRegister.JDCTaiMuGuRegisterActivity;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.module.login.testingCode.JDCTestingCodeActivity;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.module.user.bindTmg.JDCBindTMGActivity;
import com.quaterio.ynyn.server.Store;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Signing in, the country choice, registering, resetting a password, the TMG pages, the WeChat callback. */
public class LoginJobsTest extends AppTest {
    private static final String PHONE = "13800000001";

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the started intent names, built from that intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static JDCLoginActivity loginScreen() {
        return open(JDCLoginActivity.class, new Intent().putExtra("type", "mine"));
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A tap; the looper then runs, as between a user's taps (ButterKnife ignores a second tap before). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** Types the phone and password on the login screen and taps login; the screen is returned. */
    private static JDCLoginActivity loginWith(String phone, String password) {
        JDCLoginActivity login = loginScreen();
        type(login, R.id.activity_login_phone_num, phone);
        type(login, R.id.activity_login_phone_password, password);
        click(login, R.id.activity_login_btn);
        return login;
    }

    private static void assertLoggedInAs(String nickName) {
        assertTrue(SharedPreferenceUtil.getLogin());
        assertTrue(server.tokenValid(SharedPreferenceUtil.getJWT()));
        assertEquals(nickName, SharedPreferenceUtil.getLoginUser().getNickName());
    }

    @Test
    public void passwordLoginStoresTokenAndUserAndCloses() {
        JDCLoginActivity login = loginWith(PHONE, "123456");
        waitFor(login::isFinishing);
        assertLoggedInAs("小鱼");
        assertEquals("登录成功", toast());
    }

    @Test
    public void pickedCountryCodeReachesTheLoginAndForgotScreens() {
        JDCLoginActivity login = loginScreen();
        click(login, R.id.activity_login_phone_forget_password);
        JDCForgetPwdActivity forget = follow(login, JDCForgetPwdActivity.class);
        click(login, R.id.tv_country);
        JDCCountryChooseActivity chooser = follow(login, JDCCountryChooseActivity.class);
        RecyclerView list = chooser.findViewById(R.id.country_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        View hongKong = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            if (name.getText().toString().equals("中国香港  +852")) {
                hongKong = list.getChildAt(i);
            }
        }
        hongKong.performClick();
        assertTrue(chooser.isFinishing());
        assertEquals("+852", text(login, R.id.tv_country));
        assertEquals("+852", text(login, R.id.tv_code_country));
        assertEquals("+852", text(forget, R.id.tv_country));
    }

    @Test
    public void smsCodeLoginSendsACodeAndLogsInWithIt() {
        JDCLoginActivity login = loginScreen();
        click(login, R.id.activity_login_use_code);
        type(login, R.id.activity_login_code_inputNum, PHONE);
        click(login, R.id.activity_login_btn);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        JDCTestingCodeActivity codeScreen = follow(login, JDCTestingCodeActivity.class);
        assertEquals("+86 " + PHONE, text(codeScreen, R.id.tv_phone));
        type(codeScreen, R.id.et_code, server.lastCode(PHONE));
        click(codeScreen, R.id.btn_login);
        waitFor(codeScreen::isFinishing);
        assertLoggedInAs("小鱼");
        assertEquals(JDCMainBottomActivity.class.getName(),
                shadowOf(codeScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registeringMakesAnAccountThatLogsIn() {
        JDCLoginActivity login = loginScreen();
        click(login, R.id.activity_login_regist_from_phone);
        JDCRegisteActivity registe = follow(login, JDCRegisteActivity.class);
        type(registe, R.id.et_phone, "13900000009");
        click(registe, R.id.btn_code);
        waitFor(() -> server.lastCode("13900000009") != null);
        type(registe, R.id.et_code, server.lastCode("13900000009"));
        type(registe, R.id.et_password, "pass999");
        click(registe, R.id.btn_registe);
        waitFor(registe::isFinishing);
        assertLoggedInAs("用户0009");

        JDCLoginActivity again = loginWith("13900000009", "pass999");
        waitFor(again::isFinishing);
        assertLoggedInAs("用户0009");
    }

    @Test
    public void forgottenPasswordIsReplacedByTheNewOne() {
        JDCLoginActivity login = loginScreen();
        click(login, R.id.activity_login_phone_forget_password);
        JDCForgetPwdActivity forget = follow(login, JDCForgetPwdActivity.class);
        type(forget, R.id.et_phone, PHONE);
        click(forget, R.id.btn_code);
        waitFor(forget::isFinishing);
        JDCForgetSetPwdActivity setPwd = follow(forget, JDCForgetSetPwdActivity.class);
        type(setPwd, R.id.et_code, server.lastCode(PHONE));
        type(setPwd, R.id.et_password, "newpass1");
        click(setPwd, R.id.btn_confirm);
        waitFor(setPwd::isFinishing);
        assertEquals("密码修改成功", toast());

        JDCLoginActivity old = loginWith(PHONE, "123456");
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(old.isFinishing());
        JDCLoginActivity fresh = loginWith(PHONE, "newpass1");
        waitFor(fresh::isFinishing);
        assertLoggedInAs("小鱼");
    }

    @Test
    public void taiMuGuSignInPageLoadsTheServersLoginPage() {
        JDCLoginActivity login = loginScreen();
        click(login, R.id.activity_login_use_taimugu);
        JDCTaiMuGuRegisterActivity page = follow(login, JDCTaiMuGuRegisterActivity.class);
        WebView web = page.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(server.origin() + "tmg/login", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void bindTmgPageLoadsTheServersBindPageForTheUser() {
        loginAs(PHONE);
        JDCBindTMGActivity page = open(JDCBindTMGActivity.class, new Intent());
        WebView web = page.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.origin() + "tmg/bind?ticket="));
        String ticket = url.substring(url.indexOf('=') + 1);
        assertEquals("10001", server.store().userByTicket(ticket).id());
    }

    @Test
    public void weChatCallbackClosesAtOnce() {
        assertTrue(open(WXEntryActivity.class, new Intent()).isFinishing());
    }
}

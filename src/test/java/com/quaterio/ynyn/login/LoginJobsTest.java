/*
 * Drives the sign-in screens end to end against the test server: password and SMS-code login, the
 * country-code picker, registering, resetting a password, and the TMG sign-in and bind web pages.
 * Each test opens an activity, types into its fields, taps with click so the main looper runs
 * between taps, follows the activities it starts, and checks SharedPreferenceUtil and the server's
 * store. The later tests cover refusals: bad fields, wrong, replaced or used codes, a rejected
 * token, and bridge calls made while the WebView reports another page. For the web pages, submit
 * posts a form over HTTP and pulls the Android.method("arg") call out of the answer, and bridge
 * invokes that method on the activity by reflection in place of the page's script.
 */
package com.quaterio.ynyn.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.module.login.CountryChoose.JDCCountryChooseActivity;
import com.quaterio.ynyn.module.login.ForgetPwd.JDCForgetPwdActivity;
import com.quaterio.ynyn.module.login.ForgetSetPwd.JDCForgetSetPwdActivity;
import com.quaterio.ynyn.module.login.Registe.JDCRegisteActivity;
import com.quaterio.ynyn.module.login.TaiMuGuRegister.JDCTaiMuGuRegisterActivity;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.module.login.testingCode.JDCTestingCodeActivity;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.module.user.bindTmg.JDCBindTMGActivity;
import com.quaterio.ynyn.module.user.userMain.UserMainFragmentConstants;
import com.quaterio.ynyn.module.user.userMain.UserMainPresenter;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Signing in, the country choice, registering, resetting a password, the TMG pages, the WeChat callback. */
public class LoginJobsTest extends AppTest {
    /**
     * The registered account most tests use: password 123456 signs it in, and the server knows it
     * as user 10001.
     */
    private static final String PHONE = "13800000001";

    /**
     * A new login screen with an empty intent, so it gets no extras.
     */
    private static JDCLoginActivity loginScreen() {
        return open(JDCLoginActivity.class, new Intent());
    }

    /**
     * Sets the text directly; text watchers still fire, but no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A tap; the looper then runs, as between a user's taps (ButterKnife ignores a second tap before). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs only the work already posted on the main thread; answers from the server
        // come later, so callers still wait for toasts or finishing.
        ShadowLooper.idleMainLooper();
    }

    /** Types the phone and password on the login screen and taps login; the screen is returned. */
    private static JDCLoginActivity loginWith(String phone, String password) {
        // Each call builds a new login screen, so a later loginWith shares no field state with an
        // earlier one.
        JDCLoginActivity login = loginScreen();
        type(login, R.id.activity_login_phone_num, phone);
        type(login, R.id.activity_login_phone_password, password);
        click(login, R.id.activity_login_btn);
        return login;
    }

    /**
     * Checks the saved login flag, that the server accepts the stored JWT, and the nickname of the
     * stored user.
     */
    private static void assertLoggedInAs(String nickName) {
        assertTrue(SharedPreferenceUtil.getLogin());
        assertTrue(server.tokenValid(SharedPreferenceUtil.getJWT()));
        assertEquals(nickName, SharedPreferenceUtil.getLoginUser().getNickName());
    }

    @Test
    public void passwordLoginStoresTokenAndUserAndCloses() {
        JDCLoginActivity login = loginWith(PHONE, "123456");
        // The screen finishes only after storing the token and user, so waiting for that orders
        // the checks after the save.
        waitFor(login::isFinishing);
        assertLoggedInAs("小鱼");
        assertEquals("登录成功", toast());
    }

    @Test
    public void pickedCountryCodeReachesTheLoginAndForgotScreens() {
        JDCLoginActivity login = loginScreen();
        // The forgot screen is opened first and kept open, so the test can check that a country
        // picked later on the login screen also reaches it.
        click(login, R.id.activity_login_phone_forget_password);
        JDCForgetPwdActivity forget = follow(login, JDCForgetPwdActivity.class);
        click(login, R.id.tv_country);
        JDCCountryChooseActivity chooser = follow(login, JDCCountryChooseActivity.class);
        RecyclerView list = chooser.findViewById(R.id.country_list);
        // measure(0, 0) leaves the size unspecified; laying out 20000 pixels tall binds enough
        // rows to reach the wanted country without scrolling.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        View hongKong = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            // Matches the row text exactly, two spaces before the dialing code included; if no row
            // matches, hongKong stays null and the click throws.
            if (name.getText().toString().equals("中国香港  +852")) {
                hongKong = list.getChildAt(i);
            }
        }
        hongKong.performClick();
        assertTrue(chooser.isFinishing());
        // One pick updates both country fields of the login screen and the one on the forgot
        // screen.
        assertEquals("+852", text(login, R.id.tv_country));
        assertEquals("+852", text(login, R.id.tv_code_country));
        assertEquals("+852", text(forget, R.id.tv_country));
    }

    @Test
    public void smsCodeLoginSendsACodeAndLogsInWithIt() {
        JDCLoginActivity login = loginScreen();
        // Switches to code mode, where the same login button sends a code and opens the code
        // screen.
        click(login, R.id.activity_login_use_code);
        type(login, R.id.activity_login_code_inputNum, PHONE);
        click(login, R.id.activity_login_btn);
        // Sending the code is asynchronous, so the test waits for the started code screen before
        // following it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        JDCTestingCodeActivity codeScreen = follow(login, JDCTestingCodeActivity.class);
        assertEquals("+86 " + PHONE, text(codeScreen, R.id.tv_phone));
        // The server keeps the last code it made for each number; typing it stands in for the SMS.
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
        // The code is typed only after the server has made it.
        click(registe, R.id.btn_code);
        waitFor(() -> server.lastCode("13900000009") != null);
        type(registe, R.id.et_code, server.lastCode("13900000009"));
        type(registe, R.id.et_password, "pass999");
        click(registe, R.id.btn_registe);
        waitFor(registe::isFinishing);
        assertLoggedInAs("用户0009");
        assertEquals(JDCMainBottomActivity.class.getName(),
                shadowOf(registe).getNextStartedActivity().getComponent().getClassName());

        // A new login screen with the password chosen at registration proves the account was
        // stored.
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
        // On this screen the code button sends the code and moves on: the screen finishes and
        // starts the set-password screen.
        click(forget, R.id.btn_code);
        waitFor(forget::isFinishing);
        JDCForgetSetPwdActivity setPwd = follow(forget, JDCForgetSetPwdActivity.class);
        type(setPwd, R.id.et_code, server.lastCode(PHONE));
        type(setPwd, R.id.et_password, "newpass1");
        click(setPwd, R.id.btn_confirm);
        waitFor(setPwd::isFinishing);
        assertEquals("密码修改成功", toast());

        // The old password is refused by the server; the screen shows the toast and stays open.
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
        // The page comes from the test server: its origin plus tmg/login.
        assertEquals(server.origin() + "tmg/login", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void bindTmgPageLoadsTheServersBindPageForTheUser() {
        loginAs(PHONE);
        JDCBindTMGActivity page = open(JDCBindTMGActivity.class, new Intent());
        WebView web = page.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is the assertion message; the ticket is everything after the first '=' and must
        // lead the server back to user 10001.
        assertTrue(url, url.startsWith(server.origin() + "tmg/bind?ticket="));
        String ticket = url.substring(url.indexOf('=') + 1);
        assertEquals("10001", server.store().userByTicket(ticket).id());
    }

    // ---- the rules the jobs rest on

    private static void resend(Activity codeScreen) {
        // Clearing the toasts makes the wait below see only the toast of this tap.
        ShadowToast.reset();
        click(codeScreen, R.id.tv_resend);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码已发送", toast());
    }

    @Test
    public void loginRefusesEmptyFieldsWrongPasswordAndUnknownPhone() {
        // An empty phone fails the format check before the password is looked at; these local
        // checks need no wait, unlike the server's answers below.
        JDCLoginActivity login = loginWith("", "123456");
        assertEquals("手机号格式不正确", toast());
        type(login, R.id.activity_login_phone_num, PHONE);
        type(login, R.id.activity_login_phone_password, "");
        click(login, R.id.activity_login_btn);
        assertEquals("手机号或密码不能为空", toast());
        type(login, R.id.activity_login_phone_password, "654321");
        click(login, R.id.activity_login_btn);
        waitFor(() -> "密码错误".equals(toast()));
        type(login, R.id.activity_login_phone_num, "13812345678");
        click(login, R.id.activity_login_btn);
        waitFor(() -> "该手机号未注册".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(SharedPreferenceUtil.getLogin());
        // No failed attempt left a token behind.
        assertEquals("", SharedPreferenceUtil.getJWT());

        // an SMS code login and a password reset say so too, and send no code
        ShadowToast.reset();
        // Code mode refuses the unknown number as well.
        click(login, R.id.activity_login_use_code);
        type(login, R.id.activity_login_code_inputNum, "13812345678");
        click(login, R.id.activity_login_btn);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该手机号未注册", toast());
        ShadowToast.reset();
        JDCForgetPwdActivity forget = open(JDCForgetPwdActivity.class, new Intent());
        type(forget, R.id.et_phone, "13812345678");
        click(forget, R.id.btn_code);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该手机号未注册", toast());
        // Neither path made a code for the unknown number, and the login screen started no
        // activity.
        assertNull(server.lastCode("13812345678"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void codesAreRefusedWhenWrongReplacedOrUsedAndNotSentToARegisteredNumberOnRegistering() {
        // The countryTel extra gives the screen its dialing code, as the login screen would pass
        // it.
        JDCRegisteActivity registe = open(JDCRegisteActivity.class, new Intent().putExtra("countryTel", "86"));
        type(registe, R.id.et_phone, PHONE);
        click(registe, R.id.btn_code);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // A registered number is refused before any code is sent.
        assertEquals("该手机号已注册", toast());
        assertNull(server.lastCode(PHONE));

        // The code screen is opened directly with the extras the login screen gives it: type,
        // dialing code and phone.
        JDCTestingCodeActivity codeScreen = open(JDCTestingCodeActivity.class,
                new Intent().putExtra("type", "login").putExtra("countryTel", "86").putExtra("phone", PHONE));
        click(codeScreen, R.id.btn_login);
        // An empty code is refused without a request.
        assertEquals("请输入验证码", toast());
        resend(codeScreen);
        String first = server.lastCode(PHONE);
        resend(codeScreen);
        // After two resends, the first try is a code other than the first one (111111 when the
        // first was 000000), then the first code itself; both are refused because the second
        // resend replaced it.
        for (String code : new String[]{"000000".equals(first) ? "111111" : "000000", first}) {
            ShadowToast.reset();
            type(codeScreen, R.id.et_code, code);
            click(codeScreen, R.id.btn_login);
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("验证码错误", toast());
        }
        // The latest code logs in, and the server then refuses to use it again.
        String second = server.lastCode(PHONE);
        type(codeScreen, R.id.et_code, second);
        click(codeScreen, R.id.btn_login);
        waitFor(codeScreen::isFinishing);
        assertFalse(server.store().useCode(PHONE, second));
    }

    @Test
    public void anExpiredOrMissingTokenAnswers401AndTheAppClearsTheLogin() {
        loginAs(PHONE);
        server.store().dropToken(SharedPreferenceUtil.getJWT());
        // A one-element array lets the handler lambda set the flag.
        boolean[] sentToLogin = {false};
        // A Proxy stands in for the view: it notes whether the presenter calls reLogin and returns
        // null for every call.
        UserMainFragmentConstants.MvpView view = (UserMainFragmentConstants.MvpView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{UserMainFragmentConstants.MvpView.class},
                (proxy, method, args) -> {
                    sentToLogin[0] |= method.getName().equals("reLogin");
                    return null;
                });
        // The presenter uses the app's own HTTP service manager, so the handling of the 401 answer
        // is the app's.
        new UserMainPresenter(new CompositeDisposable(), view, MyApplication.getAppComponent().httpServiceManager())
                .getUserInfo();
        waitFor(() -> sentToLogin[0]);
        assertFalse(SharedPreferenceUtil.getLogin());
        assertEquals("", SharedPreferenceUtil.getJWT());
        assertEquals("", SharedPreferenceUtil.getLoginUser().getId());

        // With the login cleared, the bind page shows the expired-login toast and loads no URL.
        JDCBindTMGActivity page = open(JDCBindTMGActivity.class, new Intent());
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("登录已失效，请重新登录", toast());
        assertNull(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Posts the page's form as the WebView would and returns the bridge call its answer makes. */
    private static String[] submit(String action, String form) throws Exception {
        // Posts to the test server as the WebView would post the page's form.
        HttpURLConnection http = (HttpURLConnection) new URL(server.origin() + action).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        String html = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Captures a method name and one double-quoted argument; only the first match in the HTML
        // is used.
        Matcher call = Pattern.compile("Android\\.(\\w+)\\(\"([^\"]*)\"\\)").matcher(html);
        assertTrue(html, call.find());
        return new String[]{call.group(1), call.group(2)};
    }

    /** The page's script calls the activity's "Android" interface. */
    private static void bridge(Activity page, String[] call) throws Exception {
        // The method must be public and take one String; idling then runs what it posts.
        page.getClass().getMethod(call[0], String.class).invoke(page, call[1]);
        ShadowLooper.idleMainLooper();
    }

    private static WebView pageLoaded(Activity page) {
        WebView web = page.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The test reports the page start to the page's WebViewClient itself, so the activity
        // knows which URL is showing.
        started(web, shadowOf(web).getLastLoadedUrl());
        return web;
    }

    private static void started(WebView web, String url) {
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
    }

    @Test
    public void tmgSignInTakesATokenOnlyFromItsOwnPage() throws Exception {
        JDCTaiMuGuRegisterActivity page = open(JDCTaiMuGuRegisterActivity.class, new Intent());
        WebView web = pageLoaded(page);
        // A wrong password gives a bridge call that shows the failure toast and logs nobody in.
        bridge(page, submit("tmg/login", "account=tmg_guest&password=wrong"));
        assertEquals("绑定失败", toast());
        // The good answer is held while the WebView reports a page on another origin; the same
        // call is then ignored and nothing is logged in.
        String[] jump = submit("tmg/login", "account=tmg_guest&password=tmg123456");
        started(web, "http://other.example/page");
        bridge(page, jump);
        assertFalse(SharedPreferenceUtil.getLogin());
        // Once the page's own login URL is reported again, the held call logs in and the page
        // finishes.
        started(web, server.origin() + "tmg/login");
        bridge(page, jump);
        waitFor(page::isFinishing);
        assertLoggedInAs("tmg_guest");
    }

    @Test
    public void tmgBindingRefusesAnAccountBoundElsewhereAndBindsAFreeOne() throws Exception {
        loginAs(PHONE);
        JDCBindTMGActivity page = open(JDCBindTMGActivity.class, new Intent());
        String url = shadowOf(pageLoaded(page)).getLastLoadedUrl();
        // The ticket from the loaded URL goes back in each bind form, naming the user to bind.
        String ticket = "ticket=" + url.substring(url.indexOf('=') + 1);
        // An account already bound to another user is refused with a toast.
        bridge(page, submit("tmg/bind", ticket + "&account=tmg_shanfeng&password=tmg654321"));
        assertEquals("主平台账号已与其他有男有女账号绑定，请重新输入", toast());
        // A free account binds: the page finishes, the server records it on the user, and the
        // stored JWT stays valid.
        bridge(page, submit("tmg/bind", ticket + "&account=tmg_free&password=tmg000000"));
        assertTrue(page.isFinishing());
        assertEquals("tmg_free", server.userByMobile(PHONE).tmgAccount());
        assertTrue(server.tokenValid(SharedPreferenceUtil.getJWT()));
    }
}

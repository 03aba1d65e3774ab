/*
 * Second step of login by SMS code. It shows the number passed in the intent, lets the user type
 * the code or ask for it again, and logs in with it. CodePresentImpl and LoginPwdPresentImpl
 * report back through the CodeView and LoginView callbacks below. A successful login runs as a
 * chain: loginResult saves the token and requests the user's info, then getUserInfo stores the
 * user, posts events and opens the main screen.
 */
package com.quaterio.ynyn.module.login.testingCode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.BetaHelper;
import com.quaterio.ynyn.bean.LoginRequestBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.event.AnimEvent;
import com.quaterio.ynyn.event.RefreshInfoEvent;
import com.quaterio.ynyn.http.impl.CodePresentImpl;
import com.quaterio.ynyn.http.impl.LoginPwdPresentImpl;
import com.quaterio.ynyn.http.iview.CodeView;
import com.quaterio.ynyn.http.iview.LoginView;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.root.AbstractActivity;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.vondear.rxtool.RxActivityTool;

import org.greenrobot.eventbus.EventBus;

/**
 * 短信验证码登录：登录页已为手机号发送验证码（type 2），这里输入验证码登录，也可重新发送
 */
public class JDCTestingCodeActivity extends AbstractActivity implements CodeView, LoginView {

    /**
     * 登录验证码类型
     */
    private static final String CODE_TYPE_LOGIN = "2";

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_resend)
    TextView tvResend;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * These are the defaults used before initView runs; initView applies the same defaults to null
     * extras.
     */
    private String phone = "";
    private String countryTel = "86";

    private CodePresentImpl codePresent;
    private LoginPwdPresentImpl loginPresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_testing_code;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected void initView() {
        // Each missing extra falls back to its default; for example, phone "5550100" with no
        // countryTel shows "+86 5550100".
        phone = getIntent().getStringExtra("phone") == null ? "" : getIntent().getStringExtra("phone");
        countryTel = getIntent().getStringExtra("countryTel") == null ? "86" : getIntent().getStringExtra("countryTel");
        tvPhone.setText("+" + countryTel + " " + phone);
    }

    @Override
    protected void initData() {
        codePresent = new CodePresentImpl(this);
        loginPresent = new LoginPwdPresentImpl(this);
    }

    @Override
    protected void onDestroy() {
        // The null checks cover a destroy that comes before initData has created the presenters,
        // and nulling each reference keeps this method from releasing one twice.
        if (codePresent != null) {
            codePresent.release();
            codePresent = null;
        }
        if (loginPresent != null) {
            loginPresent.release();
            loginPresent = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.layout_back, R.id.tv_resend, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_resend:
                // Resending reuses the number from the intent with the login code type; only the
                // click debounce limits how often it can be pressed.
                codePresent.getCode(phone, countryTel, CODE_TYPE_LOGIN);
                break;
            case R.id.btn_login:
                String code = etCode.getText().toString();
                // Only an empty field is refused here; any other text, including spaces, is sent
                // exactly as typed.
                if (code.isEmpty()) {
                    MineToast.error(getResources().getString(R.string.code_empty_notice));
                    return;
                }
                LoginRequestBean loginRequestBean = new LoginRequestBean();
                // The numeric login type 2 goes on the request, separate from the string code type
                // used when sending the code.
                loginRequestBean.setType(2);
                loginRequestBean.setMobile(phone);
                loginRequestBean.setCode(code);
                loginRequestBean.setInternational_code(countryTel);
                loginPresent.loginPwd(loginRequestBean);
                break;
        }
    }

    @Override
    public void codeResult() {
        MineToast.info(getResources().getString(R.string.code_send_success));
    }

    @Override
    public void loginResult(String token) {
        // The token is saved first, and login is marked as done only later in getUserInfo, so a
        // failed user-info request reaches onError with the token stored but the login flag unset.
        SharedPreferenceUtil.setJWT(token);
        loginPresent.getUserInfo();
    }

    @Override
    public void getUserInfo(UserBean userBean) {
        SharedPreferenceUtil.setLogin(true);
        SharedPreferenceUtil.setLoginUser(userBean);
        MineToast.info(getResources().getString(R.string.login_success_notice));
        // Other parts of the app that subscribe on the default EventBus receive these events; the
        // refresh event carries only this tag string.
        EventBus.getDefault().post(new RefreshInfoEvent("loginRefresh"));
        EventBus.getDefault().post(new AnimEvent(false));
        BetaHelper.setUserId(this, userBean);
        // The main screen is brought back to the front, closing the login screen above it.
        RxActivityTool.skipActivity(this, JDCMainBottomActivity.class);
        finish();
    }

    @Override
    public void onError(String msg) {
        MineToast.error(msg);
    }
}

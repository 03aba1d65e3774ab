/*
 * Registers a phone number, then logs the user in. A code click validates the number and asks the
 * injected RegistePresenter whether it is already registered; for a free number it then requests a
 * code. A register click validates the code and the password and sends them through
 * RegisterPresentImpl. When the token comes back, the screen stores the JWT, fetches the user,
 * saves the login, broadcasts a refresh and opens the main screen. The dial code comes from the
 * intent and later from CountryEvent on the main thread.
 */
package com.quaterio.ynyn.module.login.Registe;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.BetaHelper;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.RegisterBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.event.CountryEvent;
import com.quaterio.ynyn.event.RefreshInfoEvent;
import com.quaterio.ynyn.http.impl.RegisterPresentImpl;
import com.quaterio.ynyn.http.iview.RegisterView;
import com.quaterio.ynyn.module.login.CountryChoose.JDCCountryChooseActivity;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.MD5Util;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.StringUtil;
import com.vondear.rxtool.RxActivityTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机号注册：校验手机号、获取验证码、设置密码并注册，注册成功后直接登录
 */
public class JDCRegisteActivity extends AbstractMvpActivity<RegisteConstants.RegisteView, RegisteConstants.RegistePresenter>
        implements RegisteConstants.RegisteView, RegisterView {

    /**
     * 注册验证码类型
     */
    private static final String CODE_TYPE_REGISTER = "1";

    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_registe)
    Button btnRegiste;

    /**
     * Set only when the code button is clicked, so registration uses the number the code was
     * requested for, not what the field holds now.
     */
    private String phone = "";
    /**
     * Dial code without the "+", "86" by default; only this value gets the mobile-format check.
     */
    private String countryTel = "86";

    /**
     * Second presenter, used for the RegisterView callbacks; the Dagger-injected mPresenter
     * handles the RegisteView ones.
     */
    private RegisterPresentImpl present;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registe;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void initComponent() {
        // Sets mPresenter, which the code button and isVerifyMobileCode call.
        DaggerRegisteComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .registeModule(new RegisteModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // A missing extra leaves "86". For example, an extra of "44" makes the label show "+44".
        countryTel = getIntent().getStringExtra("countryTel") == null ? "86" : getIntent().getStringExtra("countryTel");
        tvCountry.setText("+" + countryTel);
    }

    @Override
    public void initData() {
        present = new RegisterPresentImpl(this);
    }

    @Override
    protected void onDestroy() {
        if (present != null) {
            present.release();
            present = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountryEvent(CountryEvent event) {
        // Replaces only the dial code; a phone number already captured stays and is then used with
        // the new code.
        if (event != null) {
            countryTel = event.getCountry().getTel();
            tvCountry.setText("+" + countryTel);
        }
    }

    @OnClick({R.id.layout_back, R.id.tv_country, R.id.btn_code, R.id.btn_registe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_country:
                RxActivityTool.skipActivity(this, JDCCountryChooseActivity.class);
                break;
            case R.id.btn_code:
                phone = etPhone.getText().toString();
                if (phone.isEmpty()) {
                    MineToast.info(getResources().getString(R.string.activity_login_type_phone_num));
                } else if ("86".equals(countryTel) && !StringUtil.isMobileNum(phone)) {
                    MineToast.info(getResources().getString(R.string.phone_error_notice));
                } else {
                    // This only checks whether the number is taken; the code itself is requested
                    // in isVerifyMobileCode once the answer is false.
                    mPresenter.getVerifyMobileCode(phone, CODE_TYPE_REGISTER);
                }
                break;
            case R.id.btn_registe:
                String code = etCode.getText().toString();
                String pwd = etPassword.getText().toString();
                // The phone number stays empty until a code has been requested, so registering
                // before that shows the code-empty message even if a code was typed.
                if (phone.isEmpty() || code.isEmpty()) {
                    MineToast.error(getResources().getString(R.string.code_empty_notice));
                } else if (pwd.isEmpty()) {
                    MineToast.error(getResources().getString(R.string.pwd_empty_notice));
                } else {
                    RegisterBean registerBean = new RegisterBean();
                    registerBean.setMobile(phone);
                    registerBean.setCode(code);
                    // Same suffix, MD5 and lowercase recipe as the password reset screen, so the
                    // server receives the same hash for the same password on both paths.
                    registerBean.setPassword(MD5Util.getMD5Str(pwd + "ynynlogin").toLowerCase());
                    registerBean.setInternational_code(countryTel);
                    present.register(registerBean);
                }
                break;
        }
    }

    @Override
    public void isVerifyMobileCode(boolean isValid) {
        // false: the number is free, so the code is sent
        if (!isValid) {
            // Sends the number and dial code captured at the code click, with the registration
            // type and an empty ticket_info.
            mPresenter.getCode(phone, countryTel, CODE_TYPE_REGISTER, "");
        } else {
            MineToast.error(getResources().getString(R.string.phone_registered_notice));
        }
    }

    @Override
    public void codeResult() {
        MineToast.info(getResources().getString(R.string.code_send_success));
    }

    @Override
    public void registerResult() {
        MineToast.info(getResources().getString(R.string.registe_success_notice));
    }

    /**
     * 注册接口返回的登录token
     */
    @Override
    public void loginCodeResult(String token) {
        // The token is saved before the user info is fetched; getUserInfo finishes the login once
        // the user arrives.
        SharedPreferenceUtil.setJWT(token);
        present.getUserInfo();
    }

    @Override
    public void getUserInfo(UserBean userBean) {
        // The login flag and the user are saved before the refresh event is posted, so any
        // subscriber that reads them sees the new user.
        SharedPreferenceUtil.setLogin(true);
        SharedPreferenceUtil.setLoginUser(userBean);
        EventBus.getDefault().post(new RefreshInfoEvent("loginRefresh"));
        BetaHelper.setUserId(this, userBean);
        // As after a code login: the main screen comes back to the front, closing the login screen.
        RxActivityTool.skipActivity(this, JDCMainBottomActivity.class);
        // Closing this screen removes the registration step from the back stack.
        finish();
    }

    @Override
    public void onError(String msg) {
        MineToast.error(msg);
    }
}

/*
 * Login screen that offers a password login and an SMS-code login, with a country-code picker and
 * a panel for choosing the HTTP environment. Password logins go through a hand-built
 * LoginPwdPresentImpl (present): loginPwd returns a token to loginResult, which stores it and asks
 * for the user profile, and getUserInfo saves the profile and closes the screen. Code logins go
 * through the Dagger-injected mPresenter instead: getVerifyMobileCode answers in
 * isVerifyMobileCode, a false result triggers getCode, and codeResult opens the code-entry screen.
 * The phone number and the countryTel field are shared by both paths.
 */
package com.quaterio.ynyn.module.login.loginaty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.BetaHelper;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.LoginRequestBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.event.AnimEvent;
import com.quaterio.ynyn.event.CountryEvent;
import com.quaterio.ynyn.event.RefreshInfoEvent;
import com.quaterio.ynyn.http.impl.LoginPwdPresentImpl;
import com.quaterio.ynyn.http.iview.LoginView;
import com.quaterio.ynyn.module.login.CountryChoose.JDCCountryChooseActivity;
import com.quaterio.ynyn.module.login.ForgetPwd.JDCForgetPwdActivity;
import com.quaterio.ynyn.module.login.Registe.JDCRegisteActivity;
import com.quaterio.ynyn.module.login.TaiMuGuRegister.JDCTaiMuGuRegisterActivity;
import com.quaterio.ynyn.module.login.testingCode.JDCTestingCodeActivity;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.MD5Util;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.StringUtil;
import com.quaterio.ynyn.utils.TimeUtil;
import com.quaterio.ynyn.widget.LoadingDialog;
import com.vondear.rxtool.RxActivityTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JDCLoginActivity extends AbstractMvpActivity<LoginConstants.LoginView, LoginConstants.LoginPresenter> implements LoginConstants.LoginView, LoginView {

    @BindView(R.id.activity_login_help)
    TextView activity_login_help;
    @BindView(R.id.activity_login_title)
    TextView activity_login_title;
    @BindView(R.id.activity_login_type_phone)
    LinearLayout activity_login_type_phone;
    @BindView(R.id.activity_login_phone_num)
    TextView activity_login_phone_num;
    @BindView(R.id.activity_login_phone_password)
    EditText activity_login_phone_password;
    @BindView(R.id.activity_login_phone_forget_password)
    TextView activity_login_phone_forget_password;
    @BindView(R.id.activity_login_type_code)
    LinearLayout activity_login_type_code;
    @BindView(R.id.activity_login_code_inputNum)
    TextView activity_login_code_inputNum;
    @BindView(R.id.activity_login_btn)
    TextView activity_login_btn;
    @BindView(R.id.activity_login_use_password)
    TextView activity_login_use_password;
    @BindView(R.id.activity_login_use_taimugu)
    TextView activity_login_use_taimugu;
    @BindView(R.id.activity_login_use_code)
    TextView activity_login_use_code;
    @BindView(R.id.activity_login_regist_from_phone)
    TextView activity_login_regist_from_phone;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_code_country)
    TextView tvCodeCountry;
    @BindView(R.id.bt_http_state)
    Button btHttpState;
    @BindView(R.id.ly_http_state)
    LinearLayout lyHttpState;

    /**
     * Selects which form the login button submits: 0 is password, 2 is SMS code.
     * changeLoginView(1) resets this to 0, so 1 is never kept.
     */
    private int loginType = 0;
    private String phone = "";
    private String pwd = "";
    /**
     * Neither account nor accountPwd is read or written anywhere else in this class.
     */
    private String account = "";
    private String accountPwd = "";
    /**
     * Country dialling code without the plus sign. The phone-format check applies only while this
     * is "86", and onCountryEvent replaces it.
     */
    private String countryTel = "86";
    /**
     * Holds the "type" intent extra read in initView. When it is non-empty, back simply finishes;
     * when it is empty, back opens the main screen.
     */
    private String hotType = "";

    /**
     * Serves the password-login path and the profile fetch. It is created in initData and released
     * and nulled in onDestroy, separately from the injected mPresenter.
     */
    private LoginPwdPresentImpl present;

    /**
     * A new dialog is created on each password submit. The result callbacks dismiss it, so they
     * need the null check until the first submit.
     */
    private LoadingDialog dialog;

    /**
     * 没有参数的activity跳转 无anim
     *
     * @param from 跳转的源
     */
    public static void jumpTo(Context from) {
        Intent intent = new Intent(from, JDCLoginActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    public void initComponent() {
        // Builds the activity-scoped component with the app component and a LoginModule bound to
        // this view. inject fills in the mPresenter used by the code-login path.
        DaggerLoginComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        hotType = getIntent().getStringExtra("type");
    }

    /**
     * Runs on the main thread because it writes to two TextViews. The phone form and the code form
     * each show the code, so both labels are updated to the same "+" prefixed value. Example: tel
     * "44" gives "+44".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountryEvent(CountryEvent event) {
        if (event != null) {
            countryTel = event.getCountry().getTel();
            tvCodeCountry.setText("+" + countryTel);
            tvCountry.setText("+" + countryTel);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Opening this screen logs the user out first: the token, the login flag and the stored
        // user are all reset before any new login.
        clearUserInfo();
        present = new LoginPwdPresentImpl(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy, and the field is nulled so that no
        // later callback can reach a released presenter.
        if (present != null) {
            present.release();
            present = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.activity_login_help, R.id.activity_login_phone_forget_password, R.id.activity_login_btn, R.id.activity_login_use_password,
            R.id.activity_login_use_taimugu, R.id.activity_login_use_code, R.id.activity_login_regist_from_phone, R.id.layout_back,
            R.id.tv_country, R.id.tv_code_country, R.id.bt_http_state, R.id.bt_http_dev, R.id.bt_http_ptest, R.id.bt_http_prelease, R.id.bt_http_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                onBackPressed();
                break;
            case R.id.tv_country:
            case R.id.tv_code_country:
                // Both country labels open the same picker. Its choice comes back through
                // onCountryEvent, not through an activity result.
                RxActivityTool.skipActivity(JDCLoginActivity.this, JDCCountryChooseActivity.class);
                break;
            case R.id.activity_login_help:
                MineToast.error("点击了帮助");
                break;
            case R.id.activity_login_phone_forget_password:
                // The current dialling code is passed on, so the forgot-password screen starts
                // with the same country.
                Bundle forgetPwdBundle = new Bundle();
                forgetPwdBundle.putString("countryTel", countryTel);
                RxActivityTool.skipActivity(JDCLoginActivity.this, JDCForgetPwdActivity.class, forgetPwdBundle);
                break;
            case R.id.activity_login_use_password:
                changeLoginView(0);//change是不可见，但位置被占的
                break;
            case R.id.activity_login_use_taimugu:
                changeLoginView(1);
                break;
            case R.id.activity_login_use_code:
                changeLoginView(2);
                break;
            case R.id.activity_login_regist_from_phone:
                Bundle registBundle = new Bundle();
                registBundle.putString("countryTel", countryTel);
                RxActivityTool.skipActivity(JDCLoginActivity.this, JDCRegisteActivity.class, registBundle);
                break;
            case R.id.activity_login_btn:
                // The button label is changed by changeLoginView, but what the button does depends
                // only on loginType.
                switch (loginType) {
                    case 0:
                        phone = activity_login_phone_num.getText().toString();
                        pwd = activity_login_phone_password.getText().toString();

                        // The format check runs only for "86". For another code, such as "1" with
                        // phone "123", it is skipped and only the empty check below applies.
                        if ("86".equals(countryTel) && !StringUtil.isMobileNum(phone)) {
                            MineToast.error(getResources().getString(R.string.phone_error_notice));
                            return;
                        }

                        if (!phone.isEmpty() && !pwd.isEmpty()) {
                            // The plain password is overwritten with the lowercase MD5 hex of the
                            // password plus a fixed suffix, so only the hash goes into the
                            // request. Example: typed "abc" is sent as md5("abc" + suffix) in
                            // lowercase.
                            pwd = MD5Util.getMD5Str(pwd + "ynynlogin").toLowerCase();
                            LoginRequestBean loginRequestBean = new LoginRequestBean();
                            // Type 1 is the value this request sets for the password login; any
                            // meaning beyond that is left to the server.
                            loginRequestBean.setType(1);
                            loginRequestBean.setMobile(phone);
                            loginRequestBean.setPassword(pwd);
                            loginRequestBean.setInternational_code(countryTel);
                            // The page shows its loading state before the network call, and the
                            // dialog object exists before any callback can dismiss it.
                            changePageStatus(Status.PAGE_STATUS_LOADING);
                            dialog = new LoadingDialog(JDCLoginActivity.this);
                            present.loginPwd(loginRequestBean);
                        } else {
                            MineToast.error(getResources().getString(R.string.phone_or_pwd_empty));
                        }
                        break;
                    // Cannot occur, because changeLoginView never leaves loginType at 1.
                    case 1:

                        break;
                    case 2:
                        // The code path reads its own input field, not activity_login_phone_num,
                        // and keeps the value in phone for the later getCode call and for
                        // codeResult.
                        phone = activity_login_code_inputNum.getText().toString();
                        if ("86".equals(countryTel)) {
                            if (StringUtil.isMobileNum(phone)) {
                                mPresenter.getVerifyMobileCode(phone, "2");//注意这里是type=2
                            } else {
                                MineToast.error(getResources().getString(R.string.phone_error_notice));
                            }
                        } else {
                            // For codes other than "86", the number is sent on without any format
                            // check, even when it is empty.
                            mPresenter.getVerifyMobileCode(phone, "2");
                        }
                        break;
                }
                break;
            //这里是Debug级别调试http的功能的
            case R.id.bt_http_state:
                lyHttpState.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_http_dev:
                showHttpStateResult(SharedPreferenceUtil.setHttpState("dev"));
                break;
            case R.id.bt_http_ptest:
                showHttpStateResult(SharedPreferenceUtil.setHttpState("ptest"));
                break;
            case R.id.bt_http_prelease:
                showHttpStateResult(SharedPreferenceUtil.setHttpState("prelease"));
                break;
            case R.id.bt_http_release:
                showHttpStateResult(SharedPreferenceUtil.setHttpState("release"));
                break;
        }
    }

    private void changeLoginView(int type) {
        // Assigned before the branches. In branch 1 it is set back to 0, so the password form
        // stays active while the other screen opens.
        loginType = type;
        if (type == 0) {
            // In each mode, the switch link to the active mode and the taimugu link are made
            // INVISIBLE, not GONE, so they keep their space in the layout, and only the other
            // mode's link stays visible.
            activity_login_use_password.setVisibility(View.INVISIBLE);
            activity_login_use_taimugu.setVisibility(View.INVISIBLE);
            activity_login_use_code.setVisibility(View.VISIBLE);
            activity_login_type_phone.setVisibility(View.VISIBLE);
            activity_login_type_code.setVisibility(View.GONE);
            activity_login_btn.setText(getString(R.string.activity_login_btn));//点击登录按钮
            activity_login_title.setText(getString(R.string.activity_login_title_phone));//手机快捷
        } else if (type == 1) {
            loginType = 0;
            RxActivityTool.skipActivity(JDCLoginActivity.this, JDCTaiMuGuRegisterActivity.class);
        } else if (type == 2) {
            activity_login_use_password.setVisibility(View.VISIBLE);
            activity_login_use_taimugu.setVisibility(View.INVISIBLE);
            activity_login_use_code.setVisibility(View.INVISIBLE);
            activity_login_type_phone.setVisibility(View.GONE);
            activity_login_type_code.setVisibility(View.VISIBLE);
            activity_login_btn.setText(getString(R.string.activity_login_btn_getcode));//点击登录按钮
            activity_login_title.setText(getString(R.string.activity_login_title_code));//短信快捷
        }
    }

    @Override
    public void loginResult(String token) {
        SharedPreferenceUtil.setJWT(token);
        Log.i("ynyn_video", "登录耗时：" + TimeUtil.timeStamp2Date(System.currentTimeMillis(), ""));
        present.getUserInfo();
    }

    @Override
    public void getUserInfo(UserBean userBean) {
        // Success path: the dialog is dismissed, the login flag and user are saved, a notice is
        // shown, a refresh event and an AnimEvent(false) are posted, the user id is given to
        // BetaHelper, and the screen finishes.
        if (dialog != null) {
            dialog.dismiss();
        }
        Log.i("ynyn_video", "登录耗时：" + TimeUtil.timeStamp2Date(System.currentTimeMillis(), ""));
        SharedPreferenceUtil.setLogin(true);
        SharedPreferenceUtil.setLoginUser(userBean);

        MineToast.info(getResources().getString(R.string.login_success_notice));
        EventBus.getDefault().post(new RefreshInfoEvent("loginRefresh"));
        EventBus.getDefault().post(new AnimEvent(false));
        BetaHelper.setUserId(this, userBean);
        finish();
    }

    @Override
    public void onError(String errMsg) {
        if (dialog != null) {
            dialog.dismiss();
        }
        MineToast.error(errMsg);
    }

    @Override
    public void isVerifyMobileCode(boolean result) {
        if (!result) {
            mPresenter.getCode(phone, countryTel, "2", "");
        }
    }

    @Override
    public void codeResult() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "login");
        bundle.putString("countryTel", countryTel);
        bundle.putString("phone", phone);
        RxActivityTool.skipActivity(this, JDCTestingCodeActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(hotType)) {
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("type", "home");
            RxActivityTool.skipActivity(JDCLoginActivity.this, JDCMainBottomActivity.class, bundle);
            super.onBackPressed();
        }
    }

    private void showHttpStateResult(boolean saved) {
        // Only the result of the save is shown. The restart hint suggests that the new environment
        // is not applied while the app keeps running.
        if (saved) {
            MineToast.info("设置成功，请退出APP并杀死进程，重启");
        } else {
            MineToast.info("设置失败，请重试");
        }
    }

    /**
     * 清除用户信息
     */
    private void clearUserInfo() {
        // Resets the stored login state to an empty token, a false flag and a blank UserBean, not
        // to null.
        SharedPreferenceUtil.setJWT("");
        SharedPreferenceUtil.setLogin(false);
        SharedPreferenceUtil.setLoginUser(new UserBean());
    }
}

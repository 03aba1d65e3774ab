/*
 * Second step of password reset: it shows the number passed in from the previous screen, takes the
 * code and a new password, and sends them through ForgetPresentImpl. initView reads the intent and
 * initData creates the presenter. A confirm click validates the fields and submits them, and
 * forgetPwd or onError reports the server's answer. The presenter is released in onDestroy.
 */
package com.quaterio.ynyn.module.login.ForgetSetPwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.RegisterBean;
import com.quaterio.ynyn.http.impl.ForgetPresentImpl;
import com.quaterio.ynyn.http.iview.ForgetView;
import com.quaterio.ynyn.root.AbstractActivity;
import com.quaterio.ynyn.utils.MD5Util;
import com.quaterio.ynyn.utils.MineToast;

/**
 * 忘记密码第二步：输入JDCForgetPwdActivity发送到手机的验证码和新密码
 */
public class JDCForgetSetPwdActivity extends AbstractActivity implements ForgetView {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Filled from the "phone" extra in initView and sent unchanged as the mobile number.
     */
    private String phone = "";
    /**
     * Dial code without the "+"; it stays "86" unless the intent carries "countryTel".
     */
    private String countryTel = "86";

    private ForgetPresentImpl present;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_set_pwd;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected void initView() {
        // A missing extra gives "" for the phone and "86" for the dial code. For example, a phone
        // of "123" with dial code "44" shows "+44 123", and no extras at all show "+86 ".
        phone = getIntent().getStringExtra("phone") == null ? "" : getIntent().getStringExtra("phone");
        countryTel = getIntent().getStringExtra("countryTel") == null ? "86" : getIntent().getStringExtra("countryTel");
        tvPhone.setText("+" + countryTel + " " + phone);
    }

    @Override
    protected void initData() {
        present = new ForgetPresentImpl(this);
    }

    @Override
    protected void onDestroy() {
        // Released and set to null before the base class tears down.
        if (present != null) {
            present.release();
            present = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.layout_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_confirm:
                String code = etCode.getText().toString();
                String pwd = etPassword.getText().toString();
                // The code is checked before the password, so with both empty only the code
                // message shows. Neither field is trimmed, so a lone space passes the check.
                if (code.isEmpty()) {
                    MineToast.error(getResources().getString(R.string.code_empty_notice));
                } else if (pwd.isEmpty()) {
                    MineToast.error(getResources().getString(R.string.pwd_empty_notice));
                } else {
                    RegisterBean registerBean = new RegisterBean();
                    registerBean.setMobile(phone);
                    registerBean.setCode(code);
                    // The password is never sent as typed: a fixed suffix is appended, then the
                    // MD5 is taken and lowercased. JDCRegisteActivity uses the same recipe, so the
                    // two must change together.
                    registerBean.setPassword(MD5Util.getMD5Str(pwd + "ynynlogin").toLowerCase());
                    registerBean.setInternational_code(countryTel);
                    present.forgetPwd(registerBean);
                }
                break;
        }
    }

    @Override
    public void forgetPwd() {
        MineToast.info(getResources().getString(R.string.reset_pwd_success));
        finish();
    }

    @Override
    public void onError(String msg) {
        MineToast.error(msg);
    }
}

/*
 * Screen where a user enters a phone number to start password recovery, with the dialling code
 * chosen from the country chooser. The code starts at 86, can be overridden by a countryTel intent
 * extra, and is replaced whenever a CountryEvent arrives. Tapping btn_code checks the number and
 * calls mPresenter.getVerifyMobileCode. The presenter answers through isVerifyMobileCode, and a
 * false answer leads to getCode. codeResult, when called, opens JDCForgetSetPwdActivity with the
 * phone and code and closes this screen.
 */
package com.quaterio.ynyn.module.login.ForgetPwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.event.CountryEvent;
import com.quaterio.ynyn.module.login.CountryChoose.JDCCountryChooseActivity;
import com.quaterio.ynyn.module.login.ForgetSetPwd.JDCForgetSetPwdActivity;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.StringUtil;
import com.vondear.rxtool.RxActivityTool;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JDCForgetPwdActivity extends
        AbstractMvpActivity<ForgetPwdConstants.ForgetPwdView, ForgetPwdConstants.ForgetPwdPresenter>
        implements ForgetPwdConstants.ForgetPwdView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.tv_country)
    TextView tvCountry;

    /**
     * Holds the number captured at the last btn_code tap, so later presenter callbacks use that
     * value even if the field has since been edited.
     */
    private String phone = "";
    /**
     * Stored without a leading plus; the plus is added only when the code is shown in tvCountry.
     */
    private String countryTel = "86";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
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
        // Both builder setters must run before build(), and inject assigns mPresenter, so this
        // wiring has to finish before any click reaches the presenter.
        DaggerForgetPwdComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .forgetPwdModule(new ForgetPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // A missing extra falls back to 86, but an empty-string extra is kept as is and is
        // displayed as a lone "+".
        countryTel = getIntent().getStringExtra("countryTel") == null ? "86" : getIntent().getStringExtra("countryTel");
        tvCountry.setText("+" + countryTel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountryEvent(CountryEvent event) {
        if (event != null) {
            // Updating countryTel as well as the label means the next btn_code tap validates and
            // sends with the newly chosen code.
            countryTel = event.getCountry().getTel();
            tvCountry.setText("+" + event.getCountry().getTel());
        }
    }

    @OnClick({R.id.btn_code, R.id.layout_back, R.id.tv_country, R.id.tv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                phone = etPhone.getText().toString();
                if (phone.isEmpty()) {
                    MineToast.info(getResources().getString(R.string.activity_login_type_phone_num));
                } else {
                    // Only code 86 gets a format check through StringUtil.isMobileNum; for
                    // example, countryTel "1" with phone "12345" goes straight to the presenter.
                    if ("86".equals(countryTel)) {
                        if (StringUtil.isMobileNum(phone)) {
                            mPresenter.getVerifyMobileCode(phone, "4");
                        } else {
                            MineToast.info(getResources().getString(R.string.phone_error_notice));
                        }
                    } else {
                        mPresenter.getVerifyMobileCode(phone, "4");
                    }
                }
                break;
            case R.id.tv_country:
                // The chosen country comes back through onCountryEvent on the EventBus, not
                // through an activity result.
                RxActivityTool.skipActivity(this, JDCCountryChooseActivity.class);
                break;

            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_help:
                MineToast.info("帮助");
                break;
        }
    }

    @Override
    public void codeResult() {
        Bundle bundle = new Bundle();
        // Uses the same "countryTel" key that initView reads from its own intent.
        bundle.putString("countryTel", countryTel);
        bundle.putString("phone", phone);
        RxActivityTool.skipActivity(JDCForgetPwdActivity.this, JDCForgetSetPwdActivity.class, bundle);
        // finish() after starting the next screen takes this one off the back stack.
        finish();
    }

    @Override
    public void isVerifyMobileCode(boolean isValid) {
        // Only a false result triggers getCode, with the phone and code from the last btn_code
        // tap; a true result does nothing here.
        if (!isValid) {
            mPresenter.getCode(phone, countryTel, "4", "");
        }
    }
}

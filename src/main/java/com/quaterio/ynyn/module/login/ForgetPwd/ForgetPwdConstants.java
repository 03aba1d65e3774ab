package com.quaterio.ynyn.module.login.ForgetPwd;

import com.quaterio.ynyn.module.login.Registe.RegisteConstants;
import com.quaterio.ynyn.root.AbstractPresenter;

/**
 * Forgot-password entry: the number is checked (verify_mobile_code), then a reset code is sent.
 */
public interface ForgetPwdConstants {
    interface ForgetPwdView extends RegisteConstants.RegisteView {
    }

    interface ForgetPwdPresenter extends AbstractPresenter<ForgetPwdView> {
        void getVerifyMobileCode(String phone, String type);

        void getCode(String mobile, String international_code, String type, String ticket_info);
    }
}

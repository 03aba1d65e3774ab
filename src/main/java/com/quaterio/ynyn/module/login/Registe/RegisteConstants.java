package com.quaterio.ynyn.module.login.Registe;

import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

/**
 * Registration: the number is checked (verify_mobile_code), then a code is sent to it.
 */
public interface RegisteConstants {
    interface RegisteView extends AbstractContentView {
        void isVerifyMobileCode(boolean isValid);

        void codeResult();
    }

    interface RegistePresenter extends AbstractPresenter<RegisteView> {
        void getVerifyMobileCode(String mobileNo, String type);

        void getCode(String mobileNo, String internationalCode, String type, String validate);
    }
}

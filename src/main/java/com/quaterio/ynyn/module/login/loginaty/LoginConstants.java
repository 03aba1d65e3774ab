/*
 * Contract between the login screen and its Dagger-provided presenter for the SMS-code flow. The
 * view adds two callbacks to the registration view's contract.
 */
package com.quaterio.ynyn.module.login.loginaty;

import com.quaterio.ynyn.module.login.Registe.RegisteConstants;
import com.quaterio.ynyn.root.AbstractPresenter;

public interface LoginConstants {
    interface LoginPresenter extends AbstractPresenter<LoginView>{
        /**
         * The result arrives through LoginView.isVerifyMobileCode.
         */
        void getVerifyMobileCode(String phone,String type);
        /**
         * Completion arrives through LoginView.codeResult.
         */
        void getCode(String mobile,String international_code,String type,String ticket_info);
    }
    interface LoginView extends RegisteConstants.RegisteView {
        void isVerifyMobileCode(boolean result);
        void codeResult();
    }
}

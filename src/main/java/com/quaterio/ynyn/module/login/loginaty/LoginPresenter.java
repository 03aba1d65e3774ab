package com.quaterio.ynyn.module.login.loginaty;

import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.module.login.Registe.RegistePresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Login by SMS code: checks the number (verify_mobile_code), then asks the server to send the code, through
 * RegistePresenter, which makes the same two calls.
 */
public class LoginPresenter implements LoginConstants.LoginPresenter {

    private final RegistePresenter registe;

    public LoginPresenter(CompositeDisposable mCompositeDisposable, LoginConstants.LoginView mView, HttpServiceManager httpServiceManager) {
        registe = new RegistePresenter(mCompositeDisposable, mView, httpServiceManager);
    }

    @Override
    public void getVerifyMobileCode(String phone, String type) {
        registe.getVerifyMobileCode(phone, type);
    }

    @Override
    public void getCode(String mobile, String international_code, String type, String ticket_info) {
        registe.getCode(mobile, international_code, type, ticket_info);
    }

    @Override
    public void onDestroy() {
        registe.onDestroy();
    }
}

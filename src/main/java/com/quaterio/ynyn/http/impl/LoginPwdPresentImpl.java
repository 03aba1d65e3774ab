/*
 * Runs password login and the user-info request through the AppPresent singleton and passes each
 * result, or each error message, to the LoginView given at construction. Like SignPresentImpl, it
 * does not extend BasePresent and uses only the RxLifeCycleManager methods: it binds each
 * subscription's Disposable in onBegin and calls finishAllRxLifeCycle in release. getUserInfo
 * depends on the JWT that AppPresent reads from SharedPreferenceUtil, so it only identifies a user
 * once a token has been stored.
 */
package com.quaterio.ynyn.http.impl;

import android.util.Log;

import com.quaterio.ynyn.bean.LoginRequestBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.http.iview.LoginView;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.utils.RxLifeCycleManager;

import io.reactivex.disposables.Disposable;

public class LoginPwdPresentImpl implements RxLifeCycleManager {
    private LoginView loginView;

    public LoginPwdPresentImpl(LoginView loginView) {
        this.loginView = loginView;
    }

    public void loginPwd(LoginRequestBean bean) {
        AppPresent.getInstance().login(bean).subscribe(new SimpleOb<String>() {
            @Override
            public void onBegin(Disposable disposable) {
                bindRxLifeCycle(disposable);
            }

            @Override
            public void onData(String baseResult) {
                // The raw String from login is passed on unparsed; the view has to interpret it.
                loginView.loginResult(baseResult);
            }

            @Override
            public void onError(ErrorResult result) {
                loginView.onError(result.getMsg());
            }

            @Override
            public void onEnd() {

            }
        });
    }

    public void getUserInfo() {
        Log.i("ynyn_video","获取用户信息");
        AppPresent.getInstance().getUserInfo().subscribe(new SimpleOb<UserBean>() {
            @Override
            public void onBegin(Disposable disposable) {
                bindRxLifeCycle(disposable);
            }


            @Override
            public void onData(UserBean baseResult) {
                // The UserBean arrives already typed from AppPresent.getUserInfo, so no parsing
                // happens here.
                loginView.getUserInfo(baseResult);
            }

            @Override
            public void onError(ErrorResult result) {
                loginView.onError(result.getMsg());
            }

            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * There is no super.release to call, so this method itself ends the bound subscriptions.
     */
    public void release() {
        loginView = null;
        finishAllRxLifeCycle();
    }
}

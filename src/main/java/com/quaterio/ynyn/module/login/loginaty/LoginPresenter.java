package com.quaterio.ynyn.module.login.loginaty;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.VerifyMobileCodeBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;
import com.quaterio.ynyn.utils.SignUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Login by SMS code: checks the number (verify_mobile_code), then asks the server to send the code.
 */
public class LoginPresenter extends AbstractPresenterImpl<LoginConstants.LoginView> implements LoginConstants.LoginPresenter {

    private UserApi userApi;

    public LoginPresenter(CompositeDisposable mCompositeDisposable, LoginConstants.LoginView mView, HttpServiceManager httpServiceManager) {
        super(mCompositeDisposable, mView);
        this.userApi = httpServiceManager.getUserApi();
    }

    @Override
    public void getVerifyMobileCode(String phone, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", type);
        signParam(map);
        userApi.getVerifyMobileCode("v1", map).compose(bindOb()).subscribe(new SimpleOb<VerifyMobileCodeBean>() {
            @Override
            public void onBegin(Disposable disposable) {
                bindRxCycleLife(disposable);
            }

            @Override
            public void onData(VerifyMobileCodeBean verifyMobileCodeBean) {
                // code 0: the number may get a code; the view then asks for it.
                mView.isVerifyMobileCode(verifyMobileCodeBean.getCode() != 0);
            }

            @Override
            public void onError(ErrorResult errorResult) {
                mView.showInfoToast(errorResult.getMsg());
            }

            @Override
            public void onEnd() {
            }
        });
    }

    @Override
    public void getCode(String mobile, String international_code, String type, String ticket_info) {
        long time = System.currentTimeMillis() / 1000;
        String random = SignUtil.getRandomString(16);

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("international_code", international_code);
        map.put("type", type);
        map.put("validate", ticket_info);
        map.put("sign_timestamp", time);
        map.put("sign_guid", random);

        userApi.getCode("v1", mobile, international_code, type, String.valueOf(time), random, getSignGetString(map), ticket_info)
                .compose(bindOb())
                .subscribe(new SimpleOb<String>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxCycleLife(disposable);
                    }

                    @Override
                    public void onData(String result) {
                        MyLog.e("yzm", "返回结果：" + result);
                        mView.codeResult();
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        mView.showInfoToast(errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }
}

/*
 * Builds signed request maps for the two SMS verification calls of the registration screen and
 * reports their outcomes to the view. Each public method stamps its request with the current time
 * in seconds and a 16-character random string, then sends it through UserApi with the "v1" path
 * value. Each subscription is handed to bindRxCycleLife from onBegin. Results and errors go back
 * only through mView.
 */
package com.quaterio.ynyn.module.login.Registe;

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

public class RegistePresenter extends AbstractPresenterImpl<RegisteConstants.RegisteView> implements RegisteConstants.RegistePresenter {

    private UserApi userApi;

    public RegistePresenter(CompositeDisposable mCompositeDisposable, RegisteConstants.RegisteView mView, HttpServiceManager httpServiceManager) {
        super(mCompositeDisposable, mView);

        // The UserApi is taken once from HttpServiceManager here and reused by both requests.
        this.userApi=httpServiceManager.getUserApi();
    }


    @Override
    public void getVerifyMobileCode(String mobileNo, String type) {
        // Milliseconds divided by 1000 give whole seconds, e.g. 12345678 ms becomes 12345.
        long time = System.currentTimeMillis() / 1000;
        String random = SignUtil.getRandomString(16);
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobileNo);
        map.put("type", type);
        map.put("sign_timestamp", time);
        map.put("sign_guid", random);
        // signParam receives the map only after all four entries are in place, and that same map
        // object is then passed to getVerifyMobileCode.
        signParam(map);
        userApi.getVerifyMobileCode("v1", map).compose(bindOb()).subscribe(new SimpleOb<VerifyMobileCodeBean>() {
            @Override
            public void onBegin(Disposable disposable) {
                bindRxCycleLife(disposable);
            }

            @Override
            public void onData(VerifyMobileCodeBean verifyMobileCodeBean) {
                int code=verifyMobileCodeBean.getCode();
                MyLog.e("yzm", "返回结果：" + code);
                // Every nonzero code is reported to the view as true; only 0 is reported as false.
                if(code!=0){
                    mView.isVerifyMobileCode(true);
                }else{
                    mView.isVerifyMobileCode(false);
                }

            }

            @Override
            public void onError(ErrorResult errorResult) {
                MyLog.e("yzm", "返回结果：" + errorResult+"  "+errorResult.getErrorCode());
                // Errors are logged and shown as a toast of the server message; the view gets no
                // isVerifyMobileCode call in this case.
                mView.showInfoToast(errorResult.getMsg());

            }

            @Override
            public void onEnd() {
            }
        });
    }

    @Override
    public void getCode(String mobileNo, String internationalCode, String type, String validate) {
        long time = System.currentTimeMillis() / 1000;
        String random = SignUtil.getRandomString(16);

        // Unlike getVerifyMobileCode, this map is not sent itself; it only feeds getSignGetString,
        // while the same values go to getCode as separate arguments.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobileNo);
        map.put("international_code", internationalCode);
        map.put("type", type);
        map.put("validate", validate);
        map.put("sign_timestamp", time);
        map.put("sign_guid", random);

        // The timestamp is passed as String.valueOf(time) so it carries the same digits as the
        // long stored under sign_timestamp.
        userApi.getCode("v1", mobileNo, internationalCode, type, String.valueOf(time), random, getSignGetString(map), validate)
                .compose(bindOb())
                .subscribe(new SimpleOb<String>() {
            @Override
            public void onBegin(Disposable disposable) {
                bindRxCycleLife(disposable);

            }

            @Override
            public void onData(String result) {
                MyLog.e("yzm", "返回结果：" + result);
                // The response string is only logged; the view is told the code request succeeded
                // without receiving it.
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

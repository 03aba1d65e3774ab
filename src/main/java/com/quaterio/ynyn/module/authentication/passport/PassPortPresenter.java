/*
 * Turns the passport screen's three requests into HTTP calls and reports each outcome to the view.
 * The three requests fetch the real-name auth state, ask for an upload token for an area and key,
 * and submit the passport details. Each call passes the version string "v1" and the header from
 * createHeader, applies bindOb(), and hands the subscription's Disposable to bindRxCycleLife when
 * it begins. Each sends an error's message to mView.onError. Both APIs are taken from
 * HttpServiceManager once, in the constructor.
 */
package com.quaterio.ynyn.module.authentication.passport;

import com.quaterio.ynyn.bean.RealAuthInfo;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.AuthenticationApi;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;
import com.quaterio.ynyn.utils.SignUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 护照认证 presenter层
 */
public class PassPortPresenter extends AbstractPresenterImpl<PassPortActivityConstants.MvpView> implements PassPortActivityConstants.MvpPresenter {
    /**
     * Fetched from HttpServiceManager in the constructor and reused by every request.
     */
    private AuthenticationApi authenticationApi;
    private UserApi userApi;

    public PassPortPresenter(CompositeDisposable compositeDisposable, PassPortActivityConstants.MvpView view, HttpServiceManager httpServiceManager) {
        super(compositeDisposable, view);
        authenticationApi = httpServiceManager.getAuthenticationApi();
        userApi = httpServiceManager.getUserApi();
    }

    //获取实名认证状态
    @Override
    public void getRealAuthState() {
        // The map starts empty and only signParam fills it before it is sent as the query's
        // parameters.
        Map<String, Object> map = new HashMap<>();
        signParam(map);
        authenticationApi.getRealAuthState("v1", createHeader(), map)
                .compose(bindOb())
                .subscribe(new SimpleOb<String>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(String result) {
                        // The server's string is handed to the view as received, without parsing.
                        mView.realAuthState(result);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        mView.onError(errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {
                        mView.hideLoadingAni();
                    }
                });
    }

    //证件图上传token: the body of pic_up_token is the token itself
    @Override
    public void uploadImgToken(String area, String key) {
        // Unlike the auth-state query, these parameters go through createRequestBody, not
        // signParam.
        Map<String, Object> map = new HashMap<>();
        map.put("area", area);
        map.put("key", key);
        userApi.uploadImgToken("v1", createHeader(), createRequestBody(map))
                .map(ResponseBody::string)
                .compose(bindOb())
                .subscribe(new SimpleOb<String>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(String token) {
                        mView.getImgToken(token);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        mView.onError(errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    //上传护照认证信息
    @Override
    public void updatePassPortInfo(RealAuthInfo realAuthInfo) {
        // SignUtil.objectToMap turns the RealAuthInfo into a map that createRequestBody sends as
        // the body; the presenter does no checks on the fields first.
        authenticationApi.updateRealAuth("v1", createHeader(), createRequestBody(SignUtil.objectToMap(realAuthInfo)))
                .compose(bindOb())
                .subscribe(new SimpleOb<String>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(String flag) {
                        // The flag string goes to the view unchanged; its meaning is decided by
                        // updatePassPort.
                        mView.updatePassPort(flag);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        mView.onError(errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {
                        mView.hideLoadingAni();
                    }
                });
    }
}

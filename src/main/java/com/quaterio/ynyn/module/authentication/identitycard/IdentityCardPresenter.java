/*
 * Runs the identity card auth requests and routes each result to the view. Each request calls its
 * API with version "v1" and createHeader(), passes through bindOb(), and is subscribed with a
 * SimpleOb that registers its subscription through bindRxCycleLife, hands the data to one view
 * callback, and shows the error message on failure. The state query and the info update also hide
 * the loading animation when they end, while the two image token requests share imgToken and
 * differ only in which view callback receives the token.
 */
package com.quaterio.ynyn.module.authentication.identitycard;

import com.quaterio.ynyn.bean.RealAuthInfo;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.AuthenticationApi;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;
import com.quaterio.ynyn.utils.SignUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 身份证认证 presenter层
 */
public class IdentityCardPresenter extends AbstractPresenterImpl<IdentityCardActivityConstants.MvpView> implements IdentityCardActivityConstants.MvpPresenter {
    private AuthenticationApi authenticationApi;
    private UserApi userApi;

    /**
     * Both API handles are taken once from the manager at construction and kept for the
     * presenter's life.
     */
    public IdentityCardPresenter(CompositeDisposable compositeDisposable, IdentityCardActivityConstants.MvpView view, HttpServiceManager httpServiceManager) {
        super(compositeDisposable, view);
        authenticationApi = httpServiceManager.getAuthenticationApi();
        userApi = httpServiceManager.getUserApi();
    }

    //获取实名认证状态
    @Override
    public void getRealAuthState() {
        // The map is empty until signParam works on it, and it is then passed to the state query
        // as its parameters.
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

    @Override
    public void uploadImgToken1(String area, String key) {
        // The request is the same as in uploadImgToken2, and only the view callback differs. onEnd
        // is empty here, so no loading animation is hidden by a token request.
        imgToken(area, key).subscribe(new SimpleOb<String>() {
            @Override
            public void onBegin(Disposable d) {
                bindRxCycleLife(d);
            }

            @Override
            public void onData(String token) {
                mView.getImgToken1(token);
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

    @Override
    public void uploadImgToken2(String area, String key) {
        imgToken(area, key).subscribe(new SimpleOb<String>() {
            @Override
            public void onBegin(Disposable d) {
                bindRxCycleLife(d);
            }

            @Override
            public void onData(String token) {
                mView.getImgToken2(token);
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

    /**
     * 图片上传token: the body of pic_up_token is the token itself
     */
    private Observable<String> imgToken(String area, String key) {
        // For example, area "1" and key "u/a.jpg" go out as a body with those two entries, and the
        // response body's text comes back as the token.
        Map<String, Object> map = new HashMap<>();
        map.put("area", area);
        map.put("key", key);
        return userApi.uploadImgToken("v1", createHeader(), createRequestBody(map))
                .map(ResponseBody::string)
                .compose(bindOb());
    }

    //上传实名认证信息
    @Override
    public void updateRealAuthInfo(RealAuthInfo realAuthInfo) {
        // The auth info object is flattened to a map by SignUtil.objectToMap and sent as the
        // request body, and the returned string goes straight to updateRealAuth.
        authenticationApi.updateRealAuth("v1", createHeader(), createRequestBody(SignUtil.objectToMap(realAuthInfo)))
                .compose(bindOb())
                .subscribe(new SimpleOb<String>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(String flag) {
                        mView.updateRealAuth(flag);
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

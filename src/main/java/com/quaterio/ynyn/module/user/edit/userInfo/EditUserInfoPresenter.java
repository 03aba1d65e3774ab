/*
 * Drives the profile form through three independent UserApi requests: loading the form data,
 * getting an upload token for a new avatar, and saving edited fields. Each request goes through
 * bindOb and hands its Disposable to bindRxCycleLife. Each one reports back to the view: the
 * loaded profile through onDataLoad, the token through getHeadImgToken, and a save through
 * updateUserInfo. Errors become toasts. The loading animation is hidden on a token failure and
 * when the save ends. onDestroy clears the view and must come last.
 */
package com.quaterio.ynyn.module.user.edit.userInfo;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.UserEditInfo;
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

import okhttp3.ResponseBody;

/**
 * Loads the profile form from my_info_h5, fetches the avatar upload token and saves the form
 * through user_masg_update.
 */
public class EditUserInfoPresenter extends AbstractPresenterImpl<EditUserInfoActivityConstants.MvpView> implements EditUserInfoActivityConstants.MvpPresenter {
    private UserApi userApi;

    public EditUserInfoPresenter(CompositeDisposable compositeDisposable, EditUserInfoActivityConstants.MvpView view, HttpServiceManager httpServiceManager) {
        super(compositeDisposable, view);
        // Only the UserApi is kept from the service manager; it is fetched once here and reused by
        // every request.
        userApi = httpServiceManager.getUserApi();
    }

    @Override
    public void getUserEditInfo() {
        // The sign values go out as separate query parameters, signed over the same timestamp and
        // guid.
        long timestamp = System.currentTimeMillis() / 1000;
        // The guid is a 16-character random string from SignUtil, so each load is signed with a
        // fresh value.
        String signGuid = SignUtil.getRandomString(16);
        Map<String, Object> map = new HashMap<>();
        // The timestamp is whole seconds, because integer division drops the milliseconds: 5999 ms
        // becomes 5. The map holds it as a Long, while the query parameter gets its String form.
        map.put("sign_timestamp", timestamp);
        map.put("sign_guid", signGuid);
        // Only sign_timestamp and sign_guid go into the signed map, so the signature covers
        // exactly these two query values.
        userApi.getEditUserInfo("v1", createHeader(), String.valueOf(timestamp), signGuid, SignUtil.getSignGetString(map))
                .compose(bindOb())
                .subscribe(new SimpleOb<UserEditInfo>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(UserEditInfo userEditInfo) {
                        // The loaded profile goes straight to the view; no field is checked or
                        // filled in here.
                        mView.onDataLoad(userEditInfo);
                    }

                    @Override
                    public void onError(ErrorResult error) {
                        // The error is logged under ynyn_video and shown to the user with the same
                        // message.
                        MyLog.i("ynyn_video", "获取编辑资料失败：" + error.getMsg());
                        mView.showErrorToast(error.getMsg());
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    @Override
    public void uploadImgToken(String area, String key) {
        // The map holds just area and key, taken as given, and becomes the request body.
        Map<String, Object> map = new HashMap<>();
        map.put("area", area);
        map.put("key", key);
        // The body of pic_up_token is the token itself.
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
                        // The token is the raw body text, turned into a String before bindOb, and
                        // handed on unchanged.
                        mView.getHeadImgToken(token);
                    }

                    @Override
                    public void onError(ErrorResult error) {
                        // onEnd does nothing for this request, so this is the only place where it
                        // hides the loading animation.
                        mView.hideLoadingAni();
                        mView.showErrorToast(error.getMsg());
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    @Override
    public void updateUserInfo(Map<String, Object> map) {
        // The caller's map is sent as the body unchanged; this presenter adds no signing fields to
        // the save request.
        userApi.updateUserInfo("v1", createHeader(), createRequestBody(map))
                .compose(bindOb())
                .subscribe(new SimpleOb<ResponseBody>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(ResponseBody responseBody) {
                        // Any successful response counts as saved; the body is not read.
                        mView.updateUserInfo();
                    }

                    @Override
                    public void onError(ErrorResult error) {
                        // Unlike the other editors, this path shows the toast but writes no log.
                        mView.showErrorToast(error.getMsg());
                    }

                    @Override
                    public void onEnd() {
                        // Ends the loading dialog saveInfo opened.
                        mView.hideLoadingAni();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view reference is cleared after super.onDestroy, so the parent's teardown still has
        // it.
        mView = null;
    }
}

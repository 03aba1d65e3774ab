/*
 * Asks UserApi for the inviter behind an entered code and saves profile fields, reporting each
 * outcome to the view. Each request is composed with bindOb, and its subscription is handed to
 * bindRxCycleLife in onBegin. Results go to mView, which onDestroy clears after the base class's
 * teardown.
 */
package com.quaterio.ynyn.module.user.edit.invite;

import com.quaterio.ynyn.bean.InviterInfoBean;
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
 * Looks up the inviter of an entered code and saves the code through user_masg_update.
 */
public class EditInviteCodePresenter extends AbstractPresenterImpl<EditInviteCodeActivityConstants.MvpView> implements EditInviteCodeActivityConstants.MvpPresenter {
    private UserApi userApi;

    public EditInviteCodePresenter(CompositeDisposable compositeDisposable, EditInviteCodeActivityConstants.MvpView view, UserApi userApi) {
        super(compositeDisposable, view);
        this.userApi = userApi;
    }

    @Override
    public void getInviterInfo(String idNumber) {
        // idNumber is signed with the timestamp and guid, which also go out as separate query
        // parameters.
        long timestamp = System.currentTimeMillis() / 1000;
        // A fresh 16-character guid is made for each call. It and the seconds timestamp (12345 ms
        // gives 12) go both into the signed map and out as plain query values, so the two copies
        // must stay identical.
        String signGuid = SignUtil.getRandomString(16);
        Map<String, Object> map = new HashMap<>();
        map.put("idNumber", idNumber);
        map.put("sign_timestamp", timestamp);
        map.put("sign_guid", signGuid);
        // The signature is computed from the map alone, so a query value added here but not to the
        // map takes no part in it.
        userApi.getInviterInfo("v1", createHeader(), idNumber, String.valueOf(timestamp), signGuid, SignUtil.getSignGetString(map))
                .compose(bindOb())
                .subscribe(new SimpleOb<InviterInfoBean>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(InviterInfoBean inviterInfoBean) {
                        mView.onDataLoad(inviterInfoBean);
                    }

                    @Override
                    public void onError(ErrorResult error) {
                        // Every failure reported through onError lands here, not only a code that
                        // finds nobody; the view decides what to show.
                        mView.inviterNotFound(error.getMsg());
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    @Override
    public void updateUserInfo(Map<String, Object> map) {
        // The map is sent as the request body; masg, type and user_id are chosen by the caller.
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
                        mView.showErrorToast(error.getMsg());
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown so the presenter no longer refers to the activity.
        mView = null;
    }
}

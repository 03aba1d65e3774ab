/*
 * Sends the edited personal profile fields to UserApi.updateUserInfo and reports the outcome to
 * the screen. Success makes the view refresh through updateUserInfo. Failure is logged and shown
 * as a toast. The Disposable goes to bindRxCycleLife at subscription. onDestroy drops the view, so
 * it must be the presenter's final call.
 */
package com.quaterio.ynyn.module.user.edit.person;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Saves the edited personal profile through user_masg_update.
 */
public class EditPersonInfoPresenter extends AbstractPresenterImpl<EditPersonInfoActivityConstants.MvpView> implements EditPersonInfoActivityConstants.MvpPresenter {
    private UserApi userApi;

    public EditPersonInfoPresenter(CompositeDisposable compositeDisposable, EditPersonInfoActivityConstants.MvpView view, UserApi userApi) {
        super(compositeDisposable, view);
        this.userApi = userApi;
    }

    @Override
    public void updateUserInfo(Map<String, Object> map) {
        // createRequestBody receives the caller's map unchanged, so the masg, type and user_id
        // values must already be filled in by the screen.
        userApi.updateUserInfo("v1", createHeader(), createRequestBody(map))
                .compose(bindOb())
                .subscribe(new SimpleOb<ResponseBody>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(ResponseBody responseBody) {
                        // The response body is ignored; any successful response is taken as the
                        // profile being saved.
                        mView.updateUserInfo();
                    }

                    @Override
                    public void onError(ErrorResult error) {
                        // The error message is written to the log under ynyn_video and then shown
                        // to the user unchanged.
                        MyLog.i("ynyn_video", "修改用户信息失败：" + error.getMsg());
                        mView.showErrorToast(error.getMsg());
                    }

                    // Left empty: this screen hides no loading animation at the end of the
                    // request.
                    @Override
                    public void onEnd() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first while the view is still set; only then is the reference
        // cleared, so the presenter no longer holds the screen.
        mView = null;
    }
}

/*
 * Loads an author's profile and sends follow or unfollow requests for the author page, and passes
 * the results to the view. Each request composes bindOb() and, in onBegin, hands its Disposable to
 * bindRxCycleLife in the base class. Errors from both requests go through onRequestError, which
 * either forces a new login or shows the server's message. onDestroy drops the view reference
 * after the base class has finished its own teardown.
 */
package com.quaterio.ynyn.module.home.author.authorInfo;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.NoticeBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.HomeApi;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/************************************************
 * 类描述：作者主页 presenter层
 ************************************************/
public class AuthorInfoPresenter extends AbstractPresenterImpl<AuthorInfoActivityConstants.MvpView> implements AuthorInfoActivityConstants.MvpPresenter {
    private UserApi userApi;
    private HomeApi homeApi;

    public AuthorInfoPresenter(CompositeDisposable mCompositeDisposable, AuthorInfoActivityConstants.MvpView view, HttpServiceManager httpServiceManager) {
        super(mCompositeDisposable, view);
        // Both API objects are taken from the service manager once and reused for every request.
        userApi = httpServiceManager.getUserApi();
        homeApi = httpServiceManager.getHomeApi();
    }

    /**
     * The user info call with a user_id answers that user, with flag giving the caller's follow
     * state towards them.
     */
    @Override
    public void getAuthorInfo(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        // signParam gets the map only after user_id is in it. addConcern does not call it and
        // sends its map through createRequestBody instead.
        signParam(map);
        userApi.getUserInfo("v1", createHeader(), map)
                .compose(bindOb())
                .subscribe(new SimpleOb<UserBean>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(UserBean userBean) {
                        // The whole UserBean goes to the view's onDataLoad, including the caller's
                        // follow flag toward this author.
                        mView.onDataLoad(userBean);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        // The failure is logged before the shared handling, so it is recorded even
                        // when it ends in reLogin.
                        MyLog.i("ynyn_video", "获取作者信息失败:" + errorResult.getMsg());
                        onRequestError(errorResult);
                    }

                    @Override
                    public void onEnd() {
                        // The loading animation is hidden in onEnd, not in onData.
                        mView.hideLoadingAni();
                    }
                });
    }

    @Override
    public void addConcern(String userId, String status) {
        Map<String, Object> map = new HashMap<>();
        // This request uses the key "userid", while getAuthorInfo uses "user_id". Keep each one as
        // it is.
        map.put("userid", userId);
        map.put("status", status);
        homeApi.addFriendV2("v1", createHeader(), createRequestBody(map))
                .compose(bindOb())
                .subscribe(new SimpleOb<NoticeBean>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(NoticeBean noticeBean) {
                        // The view gets the flag from the server, not the status that was sent.
                        // For example, sending status "1" can come back as "2" when the follow is
                        // mutual.
                        mView.concernResult(noticeBean.getFlag());
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        onRequestError(errorResult);
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    /**
     * An auth failure clears the stored token, login flag and user before reLogin; other errors
     * show the server's message.
     */
    private void onRequestError(ErrorResult errorResult) {
        if (errorResult.isAuthFailed()) {
            // The token and login flag are cleared before reLogin, so the next screen sees a
            // logged-out state. The stored user is replaced with an empty UserBean rather than
            // null.
            SharedPreferenceUtil.setJWT("");
            SharedPreferenceUtil.setLogin(false);
            SharedPreferenceUtil.setLoginUser(new UserBean());
            mView.reLogin();
        } else {
            mView.showErrorToast(errorResult.getMsg());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the view after the base teardown means the presenter no longer holds the
        // activity.
        this.mView = null;
    }
}

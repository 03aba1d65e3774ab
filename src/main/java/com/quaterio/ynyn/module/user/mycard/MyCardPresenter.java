/*
 * Presenter for the personal card screen. It takes the user API from HttpServiceManager once, at
 * construction. On getUserCard it signs an empty parameter map and calls the card endpoint with
 * version "v1" and headers from createHeader. The resulting UserCardBean goes to the view, and the
 * subscription is passed to bindRxCycleLife as soon as it starts.
 */
package com.quaterio.ynyn.module.user.mycard;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.UserCardBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/************************************************
 * 类描述：个人名片 presenter层
 ************************************************/
public class MyCardPresenter extends AbstractPresenterImpl<MyCardActivityConstants.MvpView> implements MyCardActivityConstants.MvpPresenter {
    private UserApi userApi;

    public MyCardPresenter(CompositeDisposable mCompositeDisposable, MyCardActivityConstants.MvpView view, HttpServiceManager httpServiceManager) {
        super(mCompositeDisposable, view);
        // The API is resolved once and reused for every request this presenter makes.
        userApi = httpServiceManager.getUserApi();
    }

    //获取用户个人名片
    @Override
    public void getUserCard() {
        HashMap<String, Object> map = new HashMap<>();
        // signParam works on the same map that is sent next, so anything it adds goes with the
        // request.
        signParam(map);
        userApi.getUserCard("v1", createHeader(), map)
                .compose(bindOb())
                .subscribe(new SimpleOb<UserCardBean>() {
                    @Override
                    public void onBegin(Disposable d) {
                        // Registers the subscription in onBegin, before any data or error can
                        // arrive.
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void onData(UserCardBean userCardBean) {
                        // Uses mView directly. onDestroy sets it to null after the base cleanup.
                        mView.onDataLoad(userCardBean);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        // Failures are only logged. The view gets no callback, so the screen keeps
                        // whatever it showed before.
                        MyLog.i("ynyn_video", "个人名片请求失败:" + errorResult.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(), so the base cleanup still sees the view; afterwards the
        // presenter no longer holds the destroyed screen.
        this.mView = null;
    }
}

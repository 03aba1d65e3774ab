/*
 * Loads version info and sends logout requests through UserApi, and passes the results to the
 * MvpView. Each request builds a parameter map, hands it to signParam, applies bindOb(), and
 * registers its subscription through bindRxCycleLife in onBegin. This lets the base presenter's
 * lifecycle manage the subscription. onDestroy calls the base class first and then clears mView,
 * so the view is not referenced after teardown.
 */
package com.quaterio.ynyn.module.user.menu;

import android.util.Log;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.Version;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RightMenuFragmentPresenter extends AbstractPresenterImpl<RightMenuFragmentFragmentConstants.MvpView> implements RightMenuFragmentFragmentConstants.MvpPresenter {
    /**
     * Taken once from the HttpServiceManager in the constructor and reused for every request.
     */
    private UserApi userApi;
    public RightMenuFragmentPresenter(CompositeDisposable compositeDisposable, RightMenuFragmentFragmentConstants.MvpView view, HttpServiceManager serviceManager) {
        super(compositeDisposable, view);
        userApi = serviceManager.getUserApi();
    }

    /**
     * 获取版本信息
     */
    @Override
    public void getVersionInfo() {
        Map<String,Object> map=new HashMap<>();
        // The fixed "type" value "1" is put in the map before signParam, so it is part of what
        // gets signed.
        map.put("type","1");
        signParam(map);
        userApi.getVersionInfo("v1",map).compose(bindOb()).subscribe(new SimpleOb<Version>() {
            @Override
            public void onBegin(Disposable d) {
                bindRxCycleLife(d);
            }

            @Override
            public void onData(Version version) {
                // Any exception from logging or from the view, including one from a cleared mView,
                // is caught and logged here rather than thrown.
                try {
                    MyLog.i("ynyn_video","获取版本信息:"+version.toString());
                    mView.onDataLoad(version);
                }catch (Exception e){
                    Log.i("ynyn_video","获取版本信息异常:"+e.toString());
                }

            }

            @Override
            public void onError(ErrorResult error) {
                // A server error is only logged; the view is not told.
                MyLog.i("ynyn_video","版本信息服务端错误返回："+error.getMsg());
            }
            @Override
            public void onEnd() {

            }
        });


    }

    /**
     * 退出登录操作
     */
    @Override
    public void getLoginOut() {
        HashMap<String,Object> map=new HashMap<>();
        signParam(map);
        // Unlike the version request, logout also sends the headers from createHeader.
        userApi.getLoginOut("v1",createHeader(),map).compose(bindOb()).subscribe(new SimpleOb<String>() {
            @Override
            public void onBegin(Disposable d) {
                bindRxCycleLife(d);
            }
            @Override
            public void onData(String data) {

            }

            @Override
            public void onError(ErrorResult error) {

            }

            @Override
            public void onEnd() {
                // The view is told to log out from onEnd, not from onData; both onData and onError
                // ignore the server's reply.
                mView.loginOut();
            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the base cleanup still sees the view.
        this.mView = null;

    }
}

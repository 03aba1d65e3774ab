/*
 * Fetches one page of the videos a user has liked and hands it to the view. getAuthLikeList starts
 * the loading animation, builds the paging parameters, passes them through signParam and calls
 * VideoApi.getUserVideo. The callbacks return data or an empty bean to the view and stop the
 * loading animation at the end. The view reference is dropped when the presenter is destroyed.
 */
package com.quaterio.ynyn.module.home.author.authlike;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.UserVideoListBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.VideoApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AuthLikePresenter extends AbstractPresenterImpl<AuthLikeFragmentConstants.MvpView> implements AuthLikeFragmentConstants.MvpPresenter {

    private VideoApi videoApi;

    public AuthLikePresenter(CompositeDisposable compositeDisposable, AuthLikeFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
        super(compositeDisposable, view);
        // The API object is taken once here and reused for every page request.
        this.videoApi = httpServiceManager.getVideoApi();
    }


    @Override
    public void getAuthLikeList(String type, int page, int size,String id) {
        mView.showLoadingAni();
        Map<String, Object> params = new HashMap<>();
        // Page number and page size are sent as strings, and user_id is the profile owner's id
        // exactly as given.
        params.put("page_number", String.valueOf(page));
        params.put("page_size", String.valueOf(size));
        params.put("user_id", id);
        // signParam receives the map only after all three parameters are in it; a parameter added
        // later would not pass through it.
        signParam(params);
        videoApi.getUserVideo("v1", type, createHeader(), params)
                .compose(bindOb())
                .subscribe(new SimpleOb<UserVideoListBean>() {
                    @Override
                    public void onBegin(Disposable d) {
                        // The subscription is handed to bindRxCycleLife from the base presenter as
                        // soon as it starts.
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(UserVideoListBean data) {
                        mView.onDataLoad(data);
                    }

                    @Override
                    public void onEnd() {
                        mView.hideLoadingAni();
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        MyLog.i("ynyn_video","获取他人喜欢请求失败："+errorResult.getMsg());
                        // A failed request sends an empty bean, so the view goes through its
                        // normal load path and clears its loading state instead of staying in a
                        // loading state.
                        mView.onDataLoad(new UserVideoListBean());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy mView is null, so no further view calls are expected.
        this.mView = null;
    }
}

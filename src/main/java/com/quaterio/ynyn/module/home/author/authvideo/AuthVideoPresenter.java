/*
 * Fetches one page of a user's videos and reports the result to the fragment. getAuthVideoList
 * shows the loading animation, fills and signs the query map, and calls VideoApi with "v1", the
 * type and the headers. The subscription goes through bindOb, and its disposable goes to the
 * lifecycle binding at the start. Data goes to onDataLoad and the end hides the animation; on
 * failure the view still receives an empty bean.
 */
package com.quaterio.ynyn.module.home.author.authvideo;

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

public class AuthVideoPresenter extends AbstractPresenterImpl<AuthVideoFragmentConstants.MvpView> implements AuthVideoFragmentConstants.MvpPresenter {

    /**
     * Taken from HttpServiceManager once, in the constructor, and reused for every request.
     */
    private VideoApi videoApi;

    public AuthVideoPresenter(CompositeDisposable mCompositeDisposable, AuthVideoFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
        super(mCompositeDisposable, view);
        this.videoApi = httpServiceManager.getVideoApi();
    }

    @Override
    public void getAuthVideoList(String type, int page, int size, String other_id) {
        mView.showLoadingAni();
        Map<String, Object> map = new HashMap<>();
        // Page and size are sent as strings: page 2 with size 12 becomes "2" and "12".
        map.put("page_number", String.valueOf(page));
        map.put("page_size", String.valueOf(size));
        map.put("user_id", other_id);
        // Receives the map only after page_number, page_size and user_id are all in it.
        signParam(map);

        videoApi.getUserVideo("v1",type, createHeader(), map)
                .compose(bindOb())
                .subscribe(new SimpleOb<UserVideoListBean>() {
                    @Override
                    public void onBegin(Disposable d) {
                        // Hands the subscription's disposable to bindRxCycleLife before any data
                        // is delivered.
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(UserVideoListBean dataBeans) {
                        mView.onDataLoad(dataBeans);
                    }

                    @Override
                    public void onEnd() {
                        mView.hideLoadingAni();
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        MyLog.i("ynyn_video", "获取他人作品请求失败：" + errorResult.getMsg());
                        // an empty result lets the view show its empty notice
                        mView.onDataLoad(new UserVideoListBean());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view reference is dropped after the base class cleanup has run.
        mView = null;
    }
}

/*
 * Requests the finished event's lottery results and hands the list to the view. getLotteryResults
 * sends a map that holds only what signParam adds, subscribes, and registers the subscription
 * through bindRxCycleLife. On success it passes listData.getData() to onDataLoad. Errors are
 * logged and shown as a toast, with no special handling for failed logins, and onEnd hides the
 * loading animation.
 */
package com.quaterio.ynyn.module.hot.finish;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.ListData;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.VideoApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the finished event's lottery results.
 */
public class ActiveFinishPresenter extends AbstractPresenterImpl<ActiveFinishFragmentConstants.MvpView>
        implements ActiveFinishFragmentConstants.MvpPresenter {

    private VideoApi videoApi;

    public ActiveFinishPresenter(CompositeDisposable compositeDisposable, ActiveFinishFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
        super(compositeDisposable, view);
        videoApi = httpServiceManager.getVideoApi();
    }

    @Override
    public void getLotteryResults() {
        // The request has no paging, so the map starts empty and only signParam fills it.
        Map<String, Object> map = new HashMap<>();
        signParam(map);
        videoApi.getLotteryResults("v1", createHeader(), map)
                .compose(bindOb())
                .subscribe(new SimpleOb<ListData<VideoBean>>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(ListData<VideoBean> listData) {
                        // getData() is passed on as is; the fragment's onDataLoad copes with a
                        // null list by showing the empty state.
                        mView.onDataLoad(listData.getData());
                    }

                    @Override
                    public void onError(ErrorResult error) {
                        MyLog.i("ynyn_video", "获取获奖结果失败：" + error.getMsg());
                        mView.showInfoToast(error.getMsg());
                    }

                    @Override
                    public void onEnd() {
                        mView.hideLoadingAni();
                    }
                });
    }
}

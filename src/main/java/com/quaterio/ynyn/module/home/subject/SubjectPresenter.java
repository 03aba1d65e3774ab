/*
 * Presenter for the subject page. It sends follow/unfollow and friend-list requests through
 * HomeApi and passes results, or an error toast, to the view. It also runs two one-second polls,
 * one for videos by followed authors and one for ads, each gated by the view. Each subscription's
 * disposable goes to bindRxCycleLife, and clearTask clears the base presenter's disposable
 * container. The VideoHandlerPresenter getters expose the APIs, the thread transformer, the
 * container and the view to shared video-handling code.
 */
package com.quaterio.ynyn.module.home.subject;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.FansBean;
import com.quaterio.ynyn.bean.NoticeBean;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.HomeApi;
import com.quaterio.ynyn.http.api.VideoApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.module.common.VideoHandlerView;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 关注页: 关注作者的视频列表、好友列表与关注操作
 */
public class SubjectPresenter extends AbstractPresenterImpl<SubjectFragmentConstants.MvpView> implements SubjectFragmentConstants.MvpPresenter {

    private HomeApi homeApi;
    private VideoApi videoApi;

    public SubjectPresenter(CompositeDisposable compositeDisposable, SubjectFragmentConstants.MvpView mView, HttpServiceManager httpServiceManager) {
        super(compositeDisposable, mView);
        // Both APIs are taken once here and reused for every request this presenter makes.
        homeApi = httpServiceManager.getHomeApi();
        videoApi = httpServiceManager.getVideoApi();
    }

    @Override
    public void followOrUnFollowUser(FansBean fansBean, String status, int position, int curPageType) {
        Map<String, Object> params = new HashMap<>();
        // Only the user id and status are sent; position and curPageType are not sent but handed
        // back in the callback, so the view can find the row and the page the request came from.
        params.put("userid", fansBean.getId());
        params.put("status", status);
        homeApi.addFriendV2("v1", createHeader(), createRequestBody(params))
                .compose(bindOb())
                .subscribe(new SimpleOb<NoticeBean>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(NoticeBean noticeBean) {
                        // Only the flag of the returned NoticeBean reaches the view.
                        mView.followOrUnFollowUserCallBack(noticeBean.getFlag(), position, curPageType);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        mView.showErrorToast(errorResult.getMsg());
                        // An authentication failure shows the toast and then also sends the user
                        // to log in.
                        if (errorResult.isAuthFailed()) {
                            reLogin();
                        }
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    @Override
    public void getRecordFriendList(String page, String pageSize, boolean loadMore) {
        Map<String, Object> params = new HashMap<>();
        // Page values are sent as the strings the caller passed, with no parsing or checking.
        params.put("page_number", page);
        params.put("page_size", pageSize);
        signParam(params);
        homeApi.getRecordFriendList("v1", createHeader(), params)
                .compose(bindOb())
                .subscribe(new SimpleOb<List<FansBean>>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(List<FansBean> fansBeans) {
                        mView.getRecordFriendList(fansBeans, loadMore);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        mView.showErrorToast(errorResult.getMsg());
                        if (errorResult.isAuthFailed()) {
                            reLogin();
                        }
                    }

                    @Override
                    public void onEnd() {
                        mView.hideLoadingAni();
                    }
                });
    }

    @Override
    public void clearTask() {
        clearCompositeDisposable();
    }

    @Override
    public void getConcernVideo() {
        // Same polling as the recommended feed: a page is requested only while the view allows
        // it, and a failed page counts as an empty one.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .filter(aLong -> mView.canLoadingData())
                .doOnNext(aLong -> mView.changeLoadingStatus(true))
                .flatMap(aLong -> {
                    // Reached only on ticks that passed canLoadingData, after the view was marked
                    // loading. flatMap does not wait for an earlier request, so requests are kept
                    // from overlapping only by the view refusing ticks while it is loading. The
                    // parameters are read from the view again on every tick.
                    Map<String, Object> param = mView.requestParam();
                    signParam(param);
                    return homeApi.loadConcernVideoList("v1", createHeader(), param)
                            .onErrorReturn(throwable -> {
                                MyLog.i("ynyn_video", "关注视频错误信息：" + throwable.getLocalizedMessage());
                                // Returning an empty list keeps the outer interval running, since
                                // an error reaching it would end the poll for good.
                                return Collections.emptyList();
                            });
                })
                .compose(bindOb())
                .subscribe(new SimpleOb<List<VideoBean>>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(List<VideoBean> data) {
                        // A page with videos lowers the error level, and an empty or failed page
                        // raises it; for example, two failed pages in a row call addErrorLevel
                        // twice.
                        if (data != null && !data.isEmpty()) {
                            mView.reduceErrorLevel();
                        } else {
                            mView.addErrorLevel();
                        }
                        // The view always receives a list, never null.
                        mView.onVideoListLoad(data == null ? Collections.emptyList() : data);
                        mView.hideLoadingAni();
                        // Clearing the loading status after each page lets the next tick that
                        // passes canLoadingData start another request.
                        mView.changeLoadingStatus(false);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        mView.showErrorToast(errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {
                        // Also clears the loading status when the stream ends, so the view is not
                        // left marked as loading.
                        mView.changeLoadingStatus(false);
                        mView.hideLoadingAni();
                    }
                });
    }

    @Override
    public void getRecordAdVideoList() {
        // Makes no ad request itself: on each one-second tick where canLoadingAd is true it asks
        // the view to load. An error is logged and ends this poll, which does not restart.
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS).filter(aLong -> mView.canLoadingAd())
                .compose(bindOb()).subscribe(aLong -> mView.doLoadingAd(), e -> {
                    MyLog.i("ynyn_video", "关注视频广告sdk加载错误：" + e.getLocalizedMessage());
                });
        // Registered like the other subscriptions, so the ad poll is tied to the same disposable
        // container.
        bindRxCycleLife(disposable);
    }

    @Override
    public <OB> ObservableTransformer<OB, OB> bindObThread() {
        // Shared video-handling code gets the same transformer this presenter uses for its own
        // requests.
        return bindOb();
    }

    @Override
    public HomeApi getHomeApi() {
        return homeApi;
    }

    @Override
    public CompositeDisposable getObManager() {
        return this.compositeDisposable;
    }

    @Override
    public VideoApi getVideoApi() {
        return videoApi;
    }

    @Override
    public VideoHandlerView<?> getVideoHandlerView() {
        return mView;
    }
}

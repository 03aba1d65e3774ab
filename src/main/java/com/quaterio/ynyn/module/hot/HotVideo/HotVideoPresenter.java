/*
 * Fetches pages of event videos, either all entries or only the user's own, and passes each page
 * to the view. Both public methods build the same signed paging map and send it to a different
 * VideoApi endpoint. loadPage then subscribes and forwards the result to onTopicVideoLoad with the
 * mine and loadMore flags unchanged, so the view knows which list to fill and whether to append.
 * On error the user is either sent to log in again or shown a toast, and onEnd reports
 * finishLoading with the same loadMore flag.
 */
package com.quaterio.ynyn.module.hot.HotVideo;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.TopicVideo;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.VideoApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the event's videos and the user's own entries page by page.
 */
public class HotVideoPresenter extends AbstractPresenterImpl<HotVideoFragmentConstants.MvpView>
        implements HotVideoFragmentConstants.MvpPresenter {

    /**
     * Taken from HttpServiceManager once in the constructor and reused for every request.
     */
    private VideoApi videoApi;

    public HotVideoPresenter(CompositeDisposable compositeDisposable, HotVideoFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
        super(compositeDisposable, view);
        videoApi = httpServiceManager.getVideoApi();
    }

    @Override
    public void getTopicVideo(int page, int pageSize, boolean loadMore) {
        loadPage(videoApi.getTopicVideo("v1", createHeader(), pageParams(page, pageSize)), false, loadMore);
    }

    @Override
    public void getMyTopicVideo(int page, int pageSize, boolean loadMore) {
        loadPage(videoApi.getMyTopicVideo("v1", createHeader(), pageParams(page, pageSize)), true, loadMore);
    }

    /**
     * For page 2 with pageSize 20 the map holds page_number=2 and page_size=20. signParam runs
     * after both keys are in, so it sees the full parameter set.
     */
    private Map<String, Object> pageParams(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page_number", page);
        map.put("page_size", pageSize);
        signParam(map);
        return map;
    }

    private void loadPage(Observable<TopicVideo> observable, boolean mine, boolean loadMore) {
        observable.compose(bindOb())
                .subscribe(new SimpleOb<TopicVideo>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(TopicVideo topicVideo) {
                        mView.onTopicVideoLoad(topicVideo, mine, loadMore);
                    }

                    @Override
                    public void onError(ErrorResult error) {
                        MyLog.i("ynyn_video", "获取活动视频失败：" + error.getMsg());
                        // An auth failure wipes the stored token, clears the login flag and
                        // replaces the cached user with an empty UserBean rather than null, and
                        // only then asks the view to log in again.
                        if (error.isAuthFailed()) {
                            SharedPreferenceUtil.setJWT("");
                            SharedPreferenceUtil.setLogin(false);
                            SharedPreferenceUtil.setLoginUser(new UserBean());
                            mView.reLogin();
                        } else {
                            mView.showInfoToast(error.getMsg());
                        }
                    }

                    @Override
                    public void onEnd() {
                        mView.finishLoading(loadMore);
                    }
                });
    }
}

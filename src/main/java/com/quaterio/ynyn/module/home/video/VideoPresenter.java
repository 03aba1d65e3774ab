/*
 * Drives the video feed. getRecordVideoList polls every second while the view allows loading and
 * requests a page signed with the cached index state. When the server returns nothing but unused
 * cached videos remain, it reloads those videos instead. It then reports the result and an
 * error-level adjustment to the view. Non-empty pages advance the index row in the local database
 * and post preload and throttling events on EventBus. A second poller triggers ad loading, and
 * getAdvertInfo fetches one advert. All subscriptions are registered through bindRxCycleLife.
 */
package com.quaterio.ynyn.module.home.video;

import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.AdvertisingBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.db.BaseAppDatabase;
import com.quaterio.ynyn.db.dao.VideoIndexCacheDao;
import com.quaterio.ynyn.db.entity.VideoIndexCacheEntity;
import com.quaterio.ynyn.event.PreLoadVideoEvent;
import com.quaterio.ynyn.event.ThrottlingEvent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.HomeApi;
import com.quaterio.ynyn.http.api.VideoApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.module.common.VideoHandlerView;
import com.quaterio.ynyn.root.AbstractPresenterImpl;
import com.quaterio.ynyn.utils.ExoVideoPlayer;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @ 视频 Fragment UI 逻辑控制
 */
public class VideoPresenter extends AbstractPresenterImpl<VideoFragmentConstants.MvpView> implements VideoFragmentConstants.MvpPresenter {

    private static final String TAG = "VideoPresenter";

    /**
     * This DAO's last row carries the feed position between requests: it is read before each
     * request and rewritten after each non-empty page.
     */
    private VideoIndexCacheDao videoIndexCacheDao;

    private HomeApi homeApi;
    private VideoApi videoApi;

    public VideoPresenter(CompositeDisposable compositeDisposable, VideoFragmentConstants.MvpView mView, HttpServiceManager httpServiceManager, BaseAppDatabase baseAppDatabase) {
        super(compositeDisposable, mView);
        homeApi = httpServiceManager.getHomeApi();
        videoApi = httpServiceManager.getVideoApi();
        videoIndexCacheDao =  baseAppDatabase.videoIndexCacheDao();
    }

    // 根据用户 id 号选择视频接口版本
    private String getPath() {
        // Only a logged-in user whose id number parses below 900_000 gets v2; for example, 123456
        // gives v2, while 900000 or no login gives v1. A non-numeric id_number makes parseInt
        // throw.
        return SharedPreferenceUtil.getLogin() && SharedPreferenceUtil.getLoginUser() != null && Integer.parseInt(SharedPreferenceUtil.getLoginUser().getId_number()) < 900_000 ? "v2" : "v1";
    }

    /**
     * 构建视频拉取请求
     */
    private Observable<List<VideoBean>> createVideoLoadRequest(int count) {
        // The map returned by requestParam is extended in place with the index fields and then
        // passed to signParam.
        Map<String, Object> param = mView.requestParam();
        VideoIndexCacheEntity videoIndexCacheEntity = videoIndexCacheDao.findLast();
        // With no cache row, the request starts at look_index 1 and last_index "0". Otherwise both
        // values come from the latest row, and a null last index is also sent as "0".
        param.put("look_index", (videoIndexCacheEntity == null ? 1 : videoIndexCacheEntity.getLookIndex()));
        param.put("last_index", videoIndexCacheEntity == null || videoIndexCacheEntity.getLastIndex() == null ? "0" : videoIndexCacheEntity.getLastIndex());
        param.put("status", count);
        signParam(param);
        return homeApi.loadVideoList(getPath(), createHeader(), param);
    }

    /**
     * 结果数据处理, 并更新缓存信息
     * @param data 拉取的视频列表
     */
    private List<VideoBean> handlerVideoResult(List<VideoBean> data) {
        // An empty page posts no events, leaves the cache row untouched and is returned as is.
        if (!data.isEmpty()) {
            // 查看列表是否存在数据, 如果存在的话意味着此次数据拉取不是第一次
            EventBus.getDefault().post(new PreLoadVideoEvent(data, mView.isEmpty()));
            UserBean userBean = SharedPreferenceUtil.getLoginUser();
            // The page's last video supplies both the throttling flag and the next last_index.
            VideoBean videoBean = data.get(data.size() - 1);
            // 发送一个是否限流的事件
            EventBus.getDefault().postSticky(new ThrottlingEvent(videoBean.enableThrottling()));
            // 查询缓存信息, 当前浏览视频索引位置也会不断的累加
            VideoIndexCacheEntity videoIndexCache = videoIndexCacheDao.findLast();
            if (videoIndexCache == null) {
                videoIndexCache = new VideoIndexCacheEntity();
            }
            videoIndexCache.setLastIndex(videoBean.getLast_index()); // 最后一个视频索引
            if (userBean != null) {
                videoIndexCache.setUserId(userBean.getId());
            } else {
                videoIndexCache.setUserId("");
            }
            // For example, a row at 1 plus a page of 10 becomes 11, which the next request sends
            // as look_index.
            videoIndexCache.setLookIndex(videoIndexCache.getLookIndex() + data.size()); // 最新浏览视频个数
            videoIndexCacheDao.save(videoIndexCache);

        }
        return data;
    }

    @Override
    public void getRecordVideoList() {
        // Only ticks for which canLoadingData is true go on; each one first marks loading as
        // started, and onData clears that mark after delivery.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .filter(aLong -> mView.canLoadingData()).doOnEach(data -> mView.changeLoadingStatus(true)) // 请求开始，通知正在请求（请提示页显示操作）
                .flatMap(aLong -> {
                    // 请求状态为尚未使用的缓存视频个数
                    int count = Math.max(ExoVideoPlayer.countCache() - mView.useCache(), 0);
                    // For example, 8 videos cached by the player and 5 used by the view give a
                    // count of 3; if more are used than cached, the count is clamped to 0.
                    return createVideoLoadRequest(count).flatMap(videoBeanList -> {
                        // In this fallback, throttling is forced on and the cached videos after
                        // the used position are requested through the fixed "v2" path. The view's
                        // used count then grows by the number returned. If cachePage gives null,
                        // the request is sent without video_ids.
                        if (videoBeanList.isEmpty() && ExoVideoPlayer.countCache() > mView.useCache()) {
                            // 当缓存数据足够, 而新拉取的数据为空的时候意味着更新网络数据已经使用完, 则从复用下手
                            EventBus.getDefault().postSticky(new ThrottlingEvent(true));
                            Map<String, Object> param = new HashMap<>(4);
                            String videoIds = ExoVideoPlayer.cachePage(mView.useCache());
                            if (videoIds != null) {
                                param.put("video_ids", videoIds);
                            }
                            return homeApi
                                    .loadCacheVideoContent("v2", createHeader(), createRequestBody(param))
                                    .doOnNext(beans -> mView.updateUseCache(beans.size()));
                        } else {
                            return Observable.just(videoBeanList).map(this::handlerVideoResult);
                        }
                    }).onErrorReturn(throwable -> {
                        MyLog.i("ynyn_video", "推荐视频错误信息：" + throwable.getLocalizedMessage());
                        return Collections.emptyList();
                    });
                })
                .compose(bindOb()).subscribe(new SimpleOb<List<VideoBean>>() {
            @Override
            public void onBegin(Disposable d) {
                bindRxCycleLife(d);
            }

            @Override
            public void onData(List<VideoBean> data) {
                MyLog.i("ynyn_video", "获取的推荐视频是：" + (data == null ? "null" : data.toString()));
                // Non-empty pages lower the error level and empty or null ones raise it; the level
                // governs the refresh interval.
                if (data != null && !data.isEmpty()) {
                    mView.reduceErrorLevel(); // 减少错误提升的间隔时间
                } else {
                    mView.addErrorLevel(); // 数据量不足, 需要提升刷新间隔时间
                }
                mView.onVideoListLoad(data == null ? Collections.emptyList() : data); // 通知 UI 层刷新视频
                mView.hideLoadingAni(); // 关闭刷新动画
                mView.changeLoadingStatus(false); // 通知进行数据落地操作。忽略请求新数据
            }

            @Override
            public void onEnd() {
                mView.reduceErrorLevel();
                mView.changeLoadingStatus(false); // 通知进行数据落地操作。忽略请求新数据
                mView.hideLoadingAni(); // 关闭刷新动画
            }

            @Override
            public void onError(ErrorResult errorResult) {
                mView.showErrorToast(errorResult.getMsg());
            }
        });
    }

    @Override
    public void getRecordAdVideoList() {
        // Calls doLoadingAd once per second, but only while canLoadingAd allows. Errors are only
        // logged, and the disposable is registered with bindRxCycleLife like the feed
        // subscription.
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS).filter(aLong -> mView.canLoadingAd())
                .compose(bindOb()).subscribe(aLong -> mView.doLoadingAd(), e -> {
                    MyLog.i("ynyn_video", "推荐视频广告sdk加载错误：" + e.getLocalizedMessage());
                });
        bindRxCycleLife(disposable);
    }

    @Override
    public VideoHandlerView<?> getVideoHandlerView() {
        return mView;
    }

    @Override
    public HomeApi getHomeApi() {
        return homeApi;
    }

    @Override
    public VideoApi getVideoApi() {
        return videoApi;
    }

    @Override
    public <OB> ObservableTransformer<OB, OB> bindObThread() {
        return bindOb();
    }

    @Override
    public CompositeDisposable getObManager() {
        return this.compositeDisposable;
    }

    @Override
    public void getAdvertInfo(int type) {
        // Only the ad type and whatever signParam adds are sent. The URL is built from
        // Constants.MESSAGEHTTP instead of going through the path-based API calls.
        Map<String, Object> param = new HashMap<>(6);
        param.put("type", type);
        signParam(param);

        String url = Constants.MESSAGEHTTP + "v1/advert/index";
        homeApi.getAdvertInfo(url, createHeader(), param).compose(bindOb()).subscribe(new SimpleOb<AdvertisingBean>() {
            @Override
            public void onBegin(Disposable d) {
                bindRxCycleLife(d);
            }

            @Override
            public void onData(AdvertisingBean data) {
                MyLog.i("Advert", "广告请求成功mian" + data);
                // Only status 1 with a non-empty list reaches the view, and then only the first
                // advert; other responses are dropped.
                if (data.getStatus() == 1) {
                    if (data.getLists() != null && data.getLists().size() > 0) {
                        mView.loadAdvert(data.getLists().get(0));
                    }
                }
            }

            @Override
            public void onError(ErrorResult errorResult) {
                MyLog.i("Advert", "广告请求错误main" + errorResult);
            }

            @Override
            public void onEnd() {
            }
        });
    }
}

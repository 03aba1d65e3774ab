/*
 * Presenter for the home main screen that sends three HomeApi requests and reports their results
 * to the view. Reward-times requests are held in a separate rewardTimeRequestManager, while the
 * reward and advertising requests are bound through bindRxCycleLife. A successful getLookReward
 * clears that separate container, cancelling any reward-times request still pending. onDestroy
 * disposes the separate container after the base cleanup and drops the view reference.
 */
package com.quaterio.ynyn.module.home.homeMain;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.AdvertisingTimesBean;
import com.quaterio.ynyn.bean.GDPScore;
import com.quaterio.ynyn.bean.VideoAwardTimes;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.HomeApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class HomeMainPresenter extends AbstractPresenterImpl<HomeMainFragmentConstants.MvpView> implements HomeMainFragmentConstants.MvpPresenter {

    private HomeApi homeApi;

    //单独拥有一个生命周期
    private CompositeDisposable rewardTimeRequestManager;

    public HomeMainPresenter(CompositeDisposable compositeDisposable, HomeMainFragmentConstants.MvpView view, HttpServiceManager mHttpServiceManager) {
        super(compositeDisposable, view);
        homeApi = mHttpServiceManager.getHomeApi();
        // Created here rather than injected, so only this presenter owns and disposes it.
        rewardTimeRequestManager = new CompositeDisposable();
    }

    /**
     * 获取视频奖励次数
     */
    @Override
    public void getRewardTimes() {
        HashMap<String, Object> map = new HashMap<>();
        // The empty map still goes through createRequestBody; the result reaches the view only
        // through onDataLoad, and a failure is only logged.
        homeApi.getTimes("v1", createHeader(), createRequestBody(map))
                .compose(bindOb())
                .subscribe(new SimpleOb<VideoAwardTimes>() {
                    @Override
                    public void onBegin(Disposable d) {
                        //统一管理声明周期 结束后强制取消请求
                        rewardTimeRequestManager.add(d);
                    }

                    @Override
                    public void onData(VideoAwardTimes videoAwardTimesBean) {
                        MyLog.i("ynyn_video","获取奖励次数返回信息："+videoAwardTimesBean.toString());
                        mView.onDataLoad(videoAwardTimesBean);
                    }

                    @Override
                    public void onError(ErrorResult result) {
                        MyLog.i("ynyn_video","获取奖励次数失败信息："+result.getMsg());
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    /**
     * 获取观看视频奖励
     */
    @Override
    public void getLookReward() {
        HashMap<String, Object> map = new HashMap<>();
        homeApi.addVideoScore("v1", createHeader(), createRequestBody(map))
                .compose(bindOb())
                .subscribe(new SimpleOb<GDPScore>() {
                    @Override
                    public void onBegin(Disposable d) {
                        // Unlike getRewardTimes, this subscription joins the presenter-wide
                        // lifecycle.
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(GDPScore gdpScore) {
                        // Clearing, unlike disposing, cancels any pending reward-times request yet
                        // leaves the container usable for the next getRewardTimes call; it runs
                        // before addReward, so a reply from that older request is not delivered
                        // after the reward.
                        rewardTimeRequestManager.clear();
                        mView.addReward(gdpScore);
                    }

                    @Override
                    public void onError(ErrorResult result) {
                        MyLog.i("ynyn_video","获取浏览视频贡献度失败信息："+result.getMsg());
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    @Override
    public void getAdvertisingTimes(final int type) {
        Map<String, Object> map = new HashMap<>();
        // type is the only parameter; signParam is applied to this same map, which is then sent
        // as-is rather than through createRequestBody.
        map.put("type", type);
        signParam(map);
        homeApi.getAdvertisingTimes("v1",createHeader(),map)
                .compose(bindOb())
                .subscribe(new SimpleOb<AdvertisingTimesBean>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(AdvertisingTimesBean advertisingTimesBean) {
                        // type is captured from the argument, so a call with type 2 comes back to
                        // the view as onAdvertisingTimes(bean, 2).
                        mView.onAdvertisingTimes(advertisingTimesBean,type);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        MyLog.i("ynyn_video","获取奖励信息错误信息："+errorResult.getMsg());
                        // Of the three requests, only this one forwards its error message to the
                        // view.
                        mView.onError(errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; the separate container is then disposed so its reward-times
        // request is cancelled too, since it was never passed to bindRxCycleLife.
        super.onDestroy();
        if (rewardTimeRequestManager != null) {
            rewardTimeRequestManager.dispose();
        }
        // A disposed container cannot accept new work, and both references are dropped so the
        // disposables and the view can be collected.
        rewardTimeRequestManager = null;
        mView = null;
    }
}

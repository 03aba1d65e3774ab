/*
 * Presenter behind the main bottom-tab screen: each public method sends one request through one of
 * the API services taken from HttpServiceManager and passes the parsed result to mView. Every
 * request is composed with bindOb(), and its Disposable goes to bindRxCycleLife in onBegin as soon
 * as the subscription starts. Parameters reach the server in one of two ways. Either a map is
 * passed through signParam and sent as is, or a map holding a seconds timestamp and a 16-character
 * random guid is wrapped by createRequestBody. mView is the only shared state, and onDestroy sets
 * it to null after the base teardown.
 */
package com.quaterio.ynyn.module.main;

import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.ActiveState;
import com.quaterio.ynyn.bean.IcpForbidden;
import com.quaterio.ynyn.bean.SignBean;
import com.quaterio.ynyn.bean.StatusBean;
import com.quaterio.ynyn.bean.VideoPostBean;
import com.quaterio.ynyn.event.RewardMegEvent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.HomeApi;
import com.quaterio.ynyn.http.api.MallApi;
import com.quaterio.ynyn.http.api.MessageApi;
import com.quaterio.ynyn.http.api.PlusApi;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.http.api.VideoApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;
import com.quaterio.ynyn.utils.GsonUtil;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.SignUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Implements the MVP presenter contract for the main bottom activity; the disposable container and
 * the view are kept by AbstractPresenterImpl, not here.
 */
public class MainBottomPresenter extends AbstractPresenterImpl<MainBottomActivityConstants.MvpView> implements MainBottomActivityConstants.MvpPresenter {
    /**
     * Each API field is set once in the constructor and never reassigned, so all requests from one
     * presenter use the same service instances.
     */
    private VideoApi videoApi;
    private MessageApi  messageApi;
    private HomeApi  homeApi;
    private UserApi userApi;
    private MallApi mallApi;
    private PlusApi plusApi;

    /**
     * The HttpServiceManager is only read here to pull out the six API services and is not stored.
     */
    public MainBottomPresenter(CompositeDisposable mDisposable, MainBottomActivityConstants.MvpView mView, HttpServiceManager httpServiceManager) {
        super(mDisposable, mView);
        this.videoApi=httpServiceManager.getVideoApi();
        this.messageApi=httpServiceManager.getMessageApi();
        this.homeApi = httpServiceManager.getHomeApi();
        this.userApi = httpServiceManager.getUserApi();
        this.mallApi = httpServiceManager.getMallApi();
        this.plusApi = httpServiceManager.getPlusApi();
    }

    //获取活动状态
    @Override
    public void getActiveState() {
        Map<String, Object> map = new HashMap<>();
        // The map stays empty apart from whatever signParam puts in it, since no request-specific
        // parameters are added.
        signParam(map);
        MyLog.i("state","获取活动状态错误信息：开始");
        // A successful response goes straight to onDataLoad. Failures are only logged, so the view
        // gets no callback on error.
        videoApi.getActiveState("v1",createHeader(),map)
                .compose(bindOb())
                .subscribe(new SimpleOb<ActiveState>() {
                    @Override
                    public void onBegin(Disposable d) {
                        // Registering the Disposable here, at subscription start, hands it to the
                        // base class before any data arrives.
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(ActiveState activeState) {
                        mView.onDataLoad(activeState);
                    }

                    @Override
                    public void onEnd() {
                        MyLog.i("state","获取活动状态错误信息：结束");
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        MyLog.i("state","获取活动状态错误信息："+errorResult.getMsg());
                    }
                });
    }

    //获取奖励信息列表
    @Override
    public  void getRewardMsg(){
        Map<String, Object> map = new HashMap<>();
        signParam(map);
        homeApi.getRewardMsg("v1",createHeader(),map)
                .compose(bindOb())
                .subscribe(new SimpleOb<ResponseBody>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(ResponseBody responseBody){
                        try {
                            // ResponseBody.string() reads and consumes the whole body, so it is
                            // read once and the text is reused for both logging and parsing.
                            String  result =  responseBody.string();
                            MyLog.i("ynyn_video","奖励弹窗接口返回数剧："+result);
                            // The raw JSON is parsed into a list of RewardMegEvent. If reading or
                            // parsing throws, the catch below logs it and getRewardList is not
                            // called.
                            List<RewardMegEvent> lists = GsonUtil.praseJsonToList(result,RewardMegEvent.class);
                            mView.getRewardList(lists);
                        } catch (Exception e) {
                            MyLog.i("ynyn_video","获取奖励信息异常信息:"+e.toString());
                        }
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        MyLog.i("ynyn_video","获取奖励信息错误信息："+errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {

                    }
                });

    }

    /**
     *获取签到状态
     */
    @Override
    public  void getSignState(){
        Map<String, Object> map = new HashMap<>();
        // Unlike most calls here, signParam is not used. An empty map is turned into the request
        // body by createRequestBody.
        userApi.getSignState("v1",createHeader(),createRequestBody(map))
                .compose(bindOb())
                .subscribe(new SimpleOb<SignBean>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(SignBean signBean){
                        try {
                            MyLog.i("ynyn_video","获取签到状态返回数剧："+signBean.toString());
                            mView.getSignState(signBean);
                        } catch (Exception e) {
                            MyLog.i("ynyn_video","获取签到状态异常信息:"+e.toString());
                        }
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        MyLog.i("ynyn_video","获取签到状态错误信息："+errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {

                    }
                });

    }

    /**
     * 获取我的钱包页面分享url
     */
    @Override
    public void getShareUrl() {
        Map<String, Object> map = new HashMap<>();
        signParam(map);

        userApi.getShareUrl("v1",createHeader(),map)
                .compose(bindOb())
                .subscribe(new SimpleOb<ResponseBody>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(ResponseBody responseBody) {
                        try {
                            // The body text is handed to the view unparsed. If reading it throws
                            // IOException, only the stack trace is printed and the view is not
                            // told.
                            mView.getShareUrl(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        MyLog.i("ynyn_video","我的钱包获取分享链接失败："+errorResult.getMsg());
                    }
                });
    }

    @Override
    public void getSignAd(){
        // Milliseconds are divided by 1000 to get whole seconds; for example 1234567890123 ms
        // becomes 1234567890.
        long timestamp = System.currentTimeMillis() / 1000;//10位的时间戳
        String randomString = SignUtil.getRandomString(16);
        Map<String, Object> map = new HashMap<>();
        map.put("sign_timestamp", timestamp);
        map.put("sign_guid", randomString);
        // The timestamp and the 16-character guid travel inside the request body rather than going
        // through signParam.
        userApi.getSignAd("v1", createHeader(), createRequestBody(map))
                .compose(bindOb())
                .subscribe(new SimpleOb<StatusBean>() {

                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(StatusBean statusBean) {
                      mView.onSignAd(statusBean);
                    }

                    @Override
                    public void onEnd() {
                       // The loading animation is hidden in onEnd. Errors are surfaced to the user
                       // as a toast with the server message.
                       mView.hideLoadingAni();
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        mView.showInfoToast(errorResult.getMsg());
                    }
                });
    }


    @Override
    public void     getUploadVideoTimes(){
        Map<String, Object> map = new HashMap<>();
        signParam(map);

    }
    @Override
    public  void getAdvertResult(String id,String type,String is_click){
        Map<String,Object>  map = new HashMap<>();
        map.put("id",id);
        map.put("type",type);
        map.put("is_click",is_click);
        // signParam is called only after id, type and is_click are put, so the map it receives
        // already holds them.
        signParam(map);
        // A full URL built from Constants.MESSAGEHTTP is passed instead of the "v1" version string
        // used by the other calls.
        String url = Constants.MESSAGEHTTP + "v1/advert/result";
        homeApi.getAdvertResult(url,createHeader(),map)
                .compose(bindOb())
                .subscribe(new SimpleOb<String>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(String s) {

                    }

                    @Override
                    public void onError(ErrorResult errorResult) {

                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    @Override
    public    void getVideoPost(){
        HashMap<String,Object>  map = new HashMap<>();
        signParam(map);
        homeApi.getVideoPost("v1",createHeader(),map)
                .compose(bindOb())
                .filter(bean -> SharedPreferenceUtil.getLogin())
                .subscribe(new SimpleOb<VideoPostBean>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(VideoPostBean videoPostBean) {
                        mView.onVideoPost(videoPostBean);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        MyLog.i("ynyn_video","获取plus会员视屏发布权限:"+errorResult.getMsg());

                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    /**
     * icp校验
     */
    @Override
    public void     getPassForBidden(){
        // The timestamp is in seconds, built the same way as in getSignAd, paired with a fresh
        // 16-character random guid.
        long timestamp = System.currentTimeMillis()/1000;//10位的时间戳
        String randomString = SignUtil.getRandomString(16);
        HashMap<String, Object> map = new HashMap<>();
        map.put("sign_timestamp", timestamp);
        map.put("sign_guid", randomString);
        homeApi.getPassForBidden("v1",createHeader(),createRequestBody(map))
                .compose(bindOb())
                .subscribe(new SimpleOb<IcpForbidden>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(IcpForbidden icpForbidden) {
                        // Only the exact string "1" triggers addVideoEvent; any other value of
                        // passed does nothing.
                        if (icpForbidden.getPassed().equals("1")){
                                mView.addVideoEvent();
                        }
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        // Error code 451 sends the user to re-login; every other error code shows
                        // the server message as a toast.
                        if (errorResult.getCode() == 451){
                            mView.reLogin();
                        }else {
                            mView.showInfoToast(errorResult.getMsg());
                        }
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view reference is cleared after the base class teardown, so the presenter no longer
        // holds the activity.
        mView=null;
    }
}

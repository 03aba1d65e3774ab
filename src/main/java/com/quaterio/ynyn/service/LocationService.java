/*
 * Keeps a background service alive that, once started, runs three RxJava interval loops, each
 * firing immediately and then every INTERVAL_SECONDS. The first loop refreshes the AMap location
 * into static Constants fields. The second uploads cached share and watch events in a signed batch
 * and deletes them once the upload succeeds. The third polls the message read status and reposts
 * it as a MessageEvent. EventBus subscriptions cover playback, goods-view and display-volume
 * reports, and queue or stop video pre-downloads in ExoPreDownloadService. initApi must run before
 * any loop or handler, because all of them use the API instances and the shared
 * CompositeDisposable, which onDestroy clears.
 */
package com.quaterio.ynyn.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.util.Util;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.MessageStutes;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.db.AppDatabaseHolder;
import com.quaterio.ynyn.db.entity.CacheEventEntity;
import com.quaterio.ynyn.event.CancelPreLoadVideoEvent;
import com.quaterio.ynyn.event.MessageEvent;
import com.quaterio.ynyn.event.PreLoadVideoEvent;
import com.quaterio.ynyn.event.SaveDisplayVolume;
import com.quaterio.ynyn.event.SaveProductViewsEvent;
import com.quaterio.ynyn.http.EnableSaveClickOrWatchVideoGoods;
import com.quaterio.ynyn.http.api.HomeApi;
import com.quaterio.ynyn.http.api.MallApi;
import com.quaterio.ynyn.http.api.MessageApi;
import com.quaterio.ynyn.http.api.VideoApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenter;
import com.quaterio.ynyn.utils.ExoVideoPlayer;
import com.quaterio.ynyn.utils.GsonUtil;
import com.quaterio.ynyn.utils.HttpUtil;
import com.quaterio.ynyn.utils.RxHelper;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.SignUtil;
import com.quaterio.ynyn.utils.StringUtil;
import com.quaterio.ynyn.utils.SystemUtil;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also implements AMapLocationListener, so the service itself receives the location results
 * started in location().
 */
public class LocationService extends Service implements AMapLocationListener, RxHelper {

    private static final String TAG = "LocationService";
    private AMapLocationClient locationClient;
    private AMapLocationClientOption option;
    private CompositeDisposable compositeDisposable;
    private MallApi mallApi;
    private HomeApi homeApi;
    private VideoApi videoApi;
    private MessageApi messageApi;
    //定时任务的起始延迟（秒）
    public static final int INITIAL_DELAY_SECONDS = 0;
    //间隔循环 线程任务
    public static final int INTERVAL_SECONDS = 40;
    /**
     * Channel created in onCreate for the notification needed to enter the foreground.
     */
    public static final String CHANNEL_ID_STRING = "ynyn";


    /**
     * Does nothing if the service is already running, so a second call cannot repeat onCreate's
     * foreground setup.
     */
    public static void start(Context context) {
        if (SystemUtil.isServiceRunning(context, LocationService.class)) {
            return;
        }
        Intent intent = new Intent(context, LocationService.class);
        // From Android O on, a service started with startForegroundService must call
        // startForeground soon after, which onCreate does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The guard keeps a re-created service from registering twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = null;
        // Below Android O, no channel is created and the service is never put in the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "有男有女";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID_STRING, channelName, importance);
            //往通知管理器中 添加渠道
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
                //通过builder对象的建造者模式，获取一个Notification对象
                builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING);
                // An empty notification is enough here, because onStartCommand removes it right
                // away.
                Notification notification = builder.build();
                //服务与前台进行绑定
                startForeground(1, notification);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //变成正常服务
        stopForeground(true);
        // initApi must precede the three loop starters, which use the API fields and
        // compositeDisposable.
        initApi();
        //定位
        startLocation();
        //启动定时任务 批量提交
        eventSync();
        //消息轮询
        getMessageState();
        // START_STICKY asks the system to re-create the service after it is killed. The intent is
        // not read, so a null intent on restart is harmless.
        return START_STICKY;
    }

    private void getMessageState() {
        // The first poll runs at once (initial delay 0) and then every 40 seconds. Ticks are
        // dropped while no user is logged in.
        Observable
                .interval(INITIAL_DELAY_SECONDS, INTERVAL_SECONDS, TimeUnit.SECONDS)
                .filter(task -> SharedPreferenceUtil.getLogin())
                .flatMap(task -> {
                    HashMap<String, Object> paramMap = new HashMap<>();
                    signParam(paramMap);
                    return messageApi
                            .getMessageState(Constants.MESSAGEHTTP + "v1/message/status", createHead(), paramMap)
                            .onErrorReturn(throwable -> {
                                MessageStutes messageStutes = new MessageStutes();
                                messageStutes.setIs_read(1+"");
                                return messageStutes;
                            });
                })
                .compose(bindOb())
                .subscribe(new SimpleOb<MessageStutes>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onData(MessageStutes data) {
                        MyLog.i("ynyn_video","service,获取消息状态成功信息:"+data.toString());
                        // The status goes out through EventBus, so no screen needs a reference to
                        // this service.
                        EventBus.getDefault().post(new MessageEvent(data.getIs_read()));
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        MyLog.i("ynyn_video","service,获取消息状态错误信息："+errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    /**
     * Each field is created only when null, so repeated start commands reuse the same Retrofit
     * services and disposable container.
     */
    private void initApi() {
        if (null == mallApi)
            mallApi = HttpUtil.initRetrofit().create(MallApi.class);
        if (null == homeApi)
            homeApi = HttpUtil.initRetrofit().create(HomeApi.class);
        if (null == videoApi)
            videoApi = HttpUtil.initRetrofit().create(VideoApi.class);
        if(null == messageApi)
            messageApi = HttpUtil.initRetrofit().create(MessageApi.class);
        if (null == compositeDisposable)
            compositeDisposable = new CompositeDisposable();
    }


    /**
     * 批量事件提交
     */

    private void eventSync() {
        // Every 40 seconds while logged in, one request carries all uncommitted events of the
        // logged-in user.
        Observable
                .interval(INITIAL_DELAY_SECONDS, INTERVAL_SECONDS, TimeUnit.SECONDS)
                .filter(n -> SharedPreferenceUtil.getLogin())
                .flatMap(n -> {
                    String sign_timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                    String sign_guid = SignUtil.getRandomString(16);
                    Map<String, Object> map = new HashMap(8);
                    UserBean loginUser = SharedPreferenceUtil.getLoginUser();
                    // Captured per tick and reused after the response. Events cached while the
                    // request is in flight are not in this list and wait for a later tick.
                    List<CacheEventEntity> unCommitList = AppDatabaseHolder.getCacheEventDao().findAllUnCommit(loginUser.getId());
                    List<String> shareProductList = new ArrayList<>();
                    List<String> videoLookList = new ArrayList<>();
                    // Splits by event kind. Example: a share entity with content A and a watch
                    // entity with content B give data ["A"] and video_ids ["B"]. Entities of
                    // neither kind are left out of the body, and so are not deleted either.
                    for (CacheEventEntity cacheEventEntity : unCommitList) {
                        if (cacheEventEntity.isShareEvent())
                            shareProductList.add(cacheEventEntity.getContent());
                        else if (cacheEventEntity.isWatchVideoEvent())
                            videoLookList.add(cacheEventEntity.getContent());
                    }
                    map.put("data", GsonUtil.listToJson(shareProductList));
                    map.put("video_ids", GsonUtil.listToJson(videoLookList));
                    map.put("sign_timestamp", sign_timestamp);
                    map.put("sign_guid", sign_guid);
                    // The signature is computed over the lists as JSON strings plus the timestamp
                    // and guid. The body below then sends the same lists as JSON arrays, along
                    // with the sign.
                    String sign = SignUtil.getSignGetString(map);

                    Map<String, Object> args = new HashMap<>(16);
                    args.put("sign_timestamp", sign_timestamp);
                    args.put("sign_guid", sign_guid);
                    args.put("data", shareProductList);
                    args.put("video_ids", videoLookList);
                    args.put("sign", sign);
                    String json = GsonUtil.mapToJson(args);
                    RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
                    // On success, only the captured entities are deleted. A failure becomes false
                    // instead of an error, so the interval keeps running and the events are
                    // retried on the next tick.
                    return mallApi
                            .fuseHighFrequencyInterface("v1", createHead(), body)
                            .map(responseBody -> {
                                AppDatabaseHolder.getCacheEventDao().deleteCommit(unCommitList);
                                return true;
                            })
                            .onErrorReturn(throwable -> false);
                })
                .compose(bindOb())
                .subscribe(new SimpleOb<Boolean>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onData(Boolean data) {
                        MyLog.i("ynyn_video", "批量数据任务提交结果:" + data);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        MyLog.i("ynyn_video", "批量数据任务提交失败：" + errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    //播放事件 产生播放完成后
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(ExoVideoPlayer.PlayEvent event) {
        // Only the first play of a video is reported. A start event (position 0, total 0) only
        // caches a watch event locally. An event with a known total is sent at once, but only when
        // logged in.
        if (event.isFirstPlay()) {
            if (event.getPosition() == 0 && event.getTotal() == 0) {//播放开始，缓存观看事件
                lookVideo(event.getVideoBeanId());
            } else if (event.getTotal() > 0) {
                if (SharedPreferenceUtil.getLogin()) {
                    submitVideoLook(event.getVideoBeanId());
                }
            }
        }

    }

    //保存商品浏览
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveProductViewsEvent(SaveProductViewsEvent event) {
        // Only goods views from a sender class annotated with EnableSaveClickOrWatchVideoGoods are
        // reported. An empty goods id is filtered out, but a null one still passes.
        Observable.just(event)
                .filter(saveProductViews -> {
                    Class senderType = saveProductViews.getSenderType();
                    EnableSaveClickOrWatchVideoGoods annotation = (EnableSaveClickOrWatchVideoGoods) senderType.getAnnotation(EnableSaveClickOrWatchVideoGoods.class);
                    // getAnnotation reads the annotation at runtime, so the annotation must have
                    // runtime retention for any report to pass.
                    return null != annotation && !"".equals(saveProductViews.getGoodsId());
                })
                .flatMap(saveProductViews -> {
                    Map<String, Object> args = saveProductViews.convertRequestParams();
                    RequestBody requestBody = createRequestBody(args);
                    return videoApi.saveProductViews("v1", createHead(), requestBody);
                })
                .compose(bindOb())
                .subscribe(new SimpleOb<ResponseBody>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onData(ResponseBody data) {

                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveDisplayVolume(SaveDisplayVolume event) {
        Observable
                .just(event)
                .filter(saveDisplayVolume -> {
                    Class senderType = saveDisplayVolume.getSenderType();
                    EnableSaveClickOrWatchVideoGoods annotation = (EnableSaveClickOrWatchVideoGoods) senderType.getAnnotation(EnableSaveClickOrWatchVideoGoods.class);
                    // Same sender-annotation and goods-id rule as onSaveProductViewsEvent.
                    return null != annotation && !"".equals(saveDisplayVolume.getGoodsId());
                })
                .flatMap(saveDisplayVolume -> {
                    Map<String, Object> params = saveDisplayVolume.convertRequestParams();
                    RequestBody requestBody = createRequestBody(params);
                    return videoApi
                            .saveDisplayVolume("v1", createHead(), requestBody);
                })
                .compose(bindOb())
                .subscribe(new SimpleOb<ResponseBody>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onData(ResponseBody data) {

                    }

                    @Override
                    public void onError(ErrorResult errorResult) {

                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onPreLoadVideoEvent(PreLoadVideoEvent event) {
        // Runs on an EventBus background thread, so the cache lookups and download requests stay
        // off the main thread.
        if (event == null) return;
        List<VideoBean> data = event.getData();
        if (data == null || data.isEmpty()) return;
        // At most the first 10 list positions are examined, and a skipped first item still counts.
        // Example: 15 videos with skipFirst give positions 1 to 9, so up to 9 downloads.
        for (int i = 0; i < data.size() && i < 10; i++) {
            if (i == 0 && event.isSkipFirst())
                continue;
            VideoBean videoBean = data.get(i);
            if (videoBean == null || StringUtil.isEmpty(videoBean.getSrc_mp4_adress()))
                continue;
            String id = String.valueOf(videoBean.getId());
            // Videos already in the player cache are not queued again.
            boolean cached = ExoVideoPlayer.cachedVideo(id);
            if (!cached) {
                String src_mp4_adress = videoBean.convertVideoUrl();
                DownloadHelper downloadHelper = ExoVideoPlayer.createDownloadHelper(this, src_mp4_adress);
                // The video id becomes the download id, and the URL's UTF-8 bytes are stored as
                // the request data. The final false starts the download service without requiring
                // the foreground.
                if (downloadHelper != null)
                    DownloadService.sendAddDownload(this, ExoPreDownloadService.class, downloadHelper.getDownloadRequest(id, Util.getUtf8Bytes(src_mp4_adress)), false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelPreLoadVideoEvent(CancelPreLoadVideoEvent event) {
        if (event == null || event.getIds() == null) {
            return;
        }
        for (String id : event.getIds()) {
            // CUSTOM_CANCEL stops each download without removing it. ExoPreDownloadService then
            // posts its stopped notification.
            DownloadService.sendSetStopReason(this, ExoPreDownloadService.class, id, ExoPreDownloadService.CUSTOM_CANCEL, true);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void lookVideo(String videoBeanId) {
        // Saves one watch event to the local cache on an IO thread. eventSync uploads it later.
        // Errors are ignored.
        Maybe
                .just(videoBeanId)
                .map(CacheEventEntity::createLook)
                .flatMap(entity -> AppDatabaseHolder
                        .getCacheEventDao()
                        .saveEvent(Collections.singletonList(entity))
                        .concatMap(longs -> Maybe.just(longs.toString()))
                )
                .compose(input -> input
                        .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                )
                .subscribe(new MaybeObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String longs) {
                        MyLog.i("cacheVideoEvent", "缓存了视频观看事件:" + longs);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void submitVideoLook(String videoBeanId) {
        // A single-entry list that sends this one watch immediately through a different endpoint
        // from the eventSync batch.
        List<String> videoLookList = Collections.singletonList("0,1,0," + videoBeanId);
        long sign_timestamp = System.currentTimeMillis() / 1000;
        String sign_guid = SignUtil.getRandomString(16);
        Map<String, Object> map = new HashMap(8);
        // The timestamp is a number here, while eventSync signs and sends it as a string.
        map.put("sign_timestamp", sign_timestamp);
        map.put("sign_guid", sign_guid);
        map.put("data", GsonUtil.listToJson(videoLookList));
        // As in eventSync, the sign is computed over data as a JSON string while the body carries
        // the list itself.
        String sign = SignUtil.getSignGetString(map);

        Map<String, Object> args = new HashMap<>(8);
        args.put("sign_timestamp", sign_timestamp);
        args.put("sign_guid", sign_guid);
        args.put("data", videoLookList);
        args.put("sign", sign);
        String json = GsonUtil.mapToJson(args);
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json; " + "charset=utf-8"));

        homeApi
                .shareOrWatchOrAgree("v1", createHead(), body)
                .compose(bindOb())
                .subscribe(new SimpleOb<ResponseBody>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onData(ResponseBody data) {
                        MyLog.i("SimpleOb", "有效播放返回信息:" + data);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    private Map<String, String> createHead() {
        return AbstractPresenter.staticCreateHeader();
    }

    private void location() {
        // The client and its options are built only once. Later ticks just call startLocation
        // again on the same client.
        if (locationClient == null) {
            //初始化定位
            locationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            locationClient.setLocationListener(this);
            if (option == null)
                option = new AMapLocationClientOption();
            //高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息。
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否返回地址信息
            option.setNeedAddress(true);
            //设置是否强制刷新WIFI
            option.setWifiActiveScan(false);
            //设置是否允许模拟位置
            option.setMockEnable(true);
            option.setInterval(3000L);//单位毫秒
            option.setHttpTimeOut(5000);
            option.setLocationCacheEnable(false);
            // One-shot mode returns a single result per startLocation call, so repeated fixes come
            // from the 40-second loop in startLocation().
            option.setOnceLocation(true);
            locationClient.setLocationOption(option);
        }
        locationClient.startLocation();
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        // The first location request happens at once, then every 40 seconds. No login filter
        // applies here.
        Observable
                .interval(INITIAL_DELAY_SECONDS, INTERVAL_SECONDS, TimeUnit.SECONDS)
                .map(aLong -> {
                    location();
                    return aLong;
                })
                .compose(bindOb())
                .subscribe(new SimpleOb<Long>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onData(Long data) {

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
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only successful results update the static Constants fields. Failures and null results
        // are logged and keep the previous coordinates.
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            //定位成功回调信息，设置相关消息
            Log.i("TAG", "位置信息：" + aMapLocation.toString());
            //获取纬度
            Constants.LAT = aMapLocation.getLatitude();
            //获取经度
            Constants.LNG = aMapLocation.getLongitude();
            // CITYCODE holds the area code (getAdCode), not the city code logged next to it.
            Constants.CITYCODE = aMapLocation.getAdCode();
            MyLog.i("location", "：" + Constants.LAT + "-" + Constants.LNG + " 城市编码：" + Constants.CITYCODE + "," + aMapLocation.getCityCode());
        } else if (aMapLocation != null) {
            MyLog.e("HLQ_Struggle", "location Error, ErrCode:"
                    + aMapLocation.getErrorCode() + ", errInfo:"
                    + aMapLocation.getErrorInfo());
        } else {
            MyLog.e("HLQ_Struggle", "location Error, ErrCode:"
                    + "无" + ", errInfo:"
                    + "无");
        }
    }


    private void signParam(Map<String, Object> map) {
        AbstractPresenter.staticSignParam(map);
    }

    private RequestBody createRequestBody(Map<String, Object> params) {
        return AbstractPresenter.staticCreateRequestBody(params);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further event callbacks from reaching a destroyed service.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (compositeDisposable != null) {
            // Stops all interval loops and pending requests. clear() keeps the container usable,
            // although a new service instance creates its own.
            compositeDisposable.clear();
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(this);
            // The client is released and set to null, so a later location() call would build a new
            // one.
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}

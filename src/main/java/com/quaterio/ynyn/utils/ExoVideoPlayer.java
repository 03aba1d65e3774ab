/*
 * Builds ExoPlayer instances that play progressive video through a shared disk cache, and reports
 * viewing progress. Static fields built by double-checked locking hold the cache, its database,
 * the OkHttp upstream, the caching data source, extractors, renderers and media source factory.
 * Every player made by init and every manager from createDownloadManager therefore reads and
 * writes the same cache. readyPlay resets the player and loads a VideoBean, then starts a
 * one-second check that posts a PlayEvent on EventBus and consults a gate callback, and fetches
 * goods info for the video. Once release has run, no instance method may be called.
 */
package com.quaterio.ynyn.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSinkFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.GoodsContent;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.http.api.VideoApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenter;
import com.quaterio.ynyn.utils.player.CustomCacheKeyFactory;
import com.quaterio.ynyn.view.CustomPlayerView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public class ExoVideoPlayer implements RxHelper {

    private static final String TAG = "ExoVideoPlayer";
    private static final String CACHE_FILE_PATH = "video/cache";
    /**
     * Upper bound for the least-recently-used evictor: 1000 × 1024 × 1024 × 2 = 2,097,152,000
     * bytes; past that, the entries touched longest ago are evicted.
     */
    private static final long MAX_CACHE_SIZE = 1000L * 1024 * 1024 * 2;
    // 并行下载数
    private static final int MAX_PARALLEL_DOWNLOADS = 1;
    /**
     * Created lazily by initCache; the cache query methods below return empty results until
     * something has called it.
     */
    private static volatile Cache sCache;
    private static volatile DatabaseProvider sDatabaseProvider;
    private static volatile OkHttpDataSourceFactory sOkHttpDataSourceFactory;
    private static TrackSelector sTrackSelector;
    private static volatile MediaSourceFactory sMediaSourceFactory;
    private static volatile RenderersFactory sRenderersFactory;
    private static volatile ExtractorsFactory sExtractorsFactory;
    private static volatile DataSource.Factory  sDataSourceFactory;
    /**
     * Maximum size in bytes of each cache file written by the sink in initDataSourceFactory;
     * longer streams are split across several files of at most this size.
     */
    private static final int DEFAULT_FRAGMENT_SIZE = 2100000;


    /**
     * Set to null by release, so every instance method that touches it must run before release.
     */
    private SimpleExoPlayer player;
    private MediaSourceFactory factory;
    private CompositeDisposable compositeDisposable;
    /**
     * Set by readyPlay before prepare, so events from the listener and the timer carry the id of
     * the video now loaded.
     */
    private String curVideoBeanId;
    /**
     * Gate asked by the timer and by changePlayStatus; a non-null false result forces a pause,
     * while null or true leaves playback as it is.
     */
    private Function1<Boolean, Boolean> checkPlayingAction;
    private Function2<GoodsContent, Long, Boolean> showGoodsInfoAction;

    /**
     * Mirror of the player's playing state, written by the analytics listener and read by the
     * timer filter and by isPlaying off the main thread, hence volatile.
     */
    private volatile boolean playing = false;
    /**
     * Becomes true when the player loops back to the start, so events and isFirstPlaying can tell
     * the first pass from repeats; readyPlay resets it through startPlayCheck.
     */
    private volatile boolean repeat = false;
    /**
     * Ensures the timer posts its progress event only once per loaded video; reset in
     * startPlayCheck.
     */
    private volatile boolean submitVideoLook = false;

    /**
     * Blocks construction without a player and factory; instances come only from init.
     */
    private ExoVideoPlayer(){
        throw new RuntimeException("\u4e0d\u8981\u8bd5\u56fe\u521d\u59cb\u5316\u6211!!!!");
    }

    /**
     * Takes an already configured player and the shared media source factory, attaches the
     * listener that keeps playing and repeat up to date, and disables autoplay until readyPlay
     * asks for it.
     */
    private ExoVideoPlayer(SimpleExoPlayer player,MediaSourceFactory factory){
        this.player = player;
        this.factory = factory;
        compositeDisposable = new CompositeDisposable();
        //监听播放状态切换
        player.addAnalyticsListener(new AnalyticsListener() {

            @Override
            public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
                playing = false;
            }

            @Override
            public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
                // Posts an event each time playback starts or resumes for a loaded video; it
                // always has total 0 and status STATE_READY, unlike the timer's event, which
                // carries the real duration and state.
                if (curVideoBeanId != null && isPlaying) {
                    PlayEvent event = new PlayEvent(curVideoBeanId, 0L, getCurPosition(), Player.STATE_READY,!repeat);
                    EventBus.getDefault().post(event);

                }
                playing = isPlaying;
            }

            @Override
            public void onPositionDiscontinuity(EventTime eventTime, int reason) {
                // 0：自动切换到下一个周期，即开始重复播放
                if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                    // With REPEAT_MODE_ONE set in init, reaching the end seeks back to the start
                    // and is reported with this reason, which is how a loop is detected.
                    repeat = true;
                }
            }
        });
        //只能手动触发播放
        player.setPlayWhenReady(false);
    }

    /**
     * 初始化播放器
     */
    public static ExoVideoPlayer init(Context context){
        //单例构造缓存读取器
        DataSource.Factory factory = initDataSourceFactory(context);
        // Track Selector
        TrackSelector trackSelector = initTrackSelector(context);
        // Extractors
        ExtractorsFactory extractorsFactory = initExtractorsFactory();
        // Bandwidth Meter
        DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);
        // Render
        RenderersFactory rendersFactory = initRenderersFactory(context);
        //构建一个可以带数据缓存的播放器
        SimpleExoPlayer simpleExoPlayer = new SimpleExoPlayer
                .Builder(context, rendersFactory)
                .setTrackSelector(trackSelector)
                .setBandwidthMeter(bandwidthMeter)
                .build();
        // Loops the single item forever; the auto-transition detection in the listener depends on
        // this mode.
        simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        // Shared factory; every player built here parses media with the same cached data source
        // and extractors.
        MediaSourceFactory mediaSourceFactory = initMediaSourceFactory(factory, extractorsFactory);
        // Each call yields a new player with its own track selector, so callers own and must
        // release what they get.
        return new ExoVideoPlayer(simpleExoPlayer, mediaSourceFactory);
    }


    /**
     * Built once from whichever data source and extractors factories are passed first; later
     * arguments are ignored.
     */
    private static MediaSourceFactory initMediaSourceFactory(DataSource.Factory factory, ExtractorsFactory extractorsFactory){
        if (sMediaSourceFactory == null) {
            synchronized (ExoVideoPlayer.class) {
                if (sMediaSourceFactory == null) {
                    sMediaSourceFactory = new ProgressiveMediaSource.Factory(factory, extractorsFactory);
                }
            }
        }
        return sMediaSourceFactory;
    }

    private static ExtractorsFactory initExtractorsFactory(){
        if (sExtractorsFactory == null) {
            synchronized (ExoVideoPlayer.class) {
                if (sExtractorsFactory == null) {
                    // Built once and shared by all players; the MP4 flag value is fixed here.
                    sExtractorsFactory = new DefaultExtractorsFactory()
                            .setMp4ExtractorFlags(1);
                }
            }
        }
        return sExtractorsFactory;
    }

    /**
     * Unlike the other init methods, this one builds a new selector on every call, because a
     * selector serves only one player.
     */
    private static TrackSelector initTrackSelector(Context context){
        AdaptiveTrackSelection.Factory selectionFactory = new AdaptiveTrackSelection.Factory();
        return new DefaultTrackSelector(context, selectionFactory);
    }

    /**
     * Builds the read path once: reads are served from the cache through FileDataSource, misses go
     * upstream to DefaultDataSourceFactory over OkHttp, and fetched bytes are written back through
     * the sink.
     */
    private static DataSource.Factory initDataSourceFactory(Context context){
        if (sDataSourceFactory == null) {
            synchronized (ExoVideoPlayer.class) {
                if (sDataSourceFactory == null) {
                    Cache simpleCache = initCache(context);
                    OkHttpDataSourceFactory okHttpDataSourceFactory = initOkHttpDataSourceFactory(context);
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, okHttpDataSourceFactory);
                    CacheDataSinkFactory sinkFactory = new CacheDataSinkFactory(simpleCache, DEFAULT_FRAGMENT_SIZE);
                    FileDataSource.Factory fileDataSourceFactory = new FileDataSource.Factory();
                    //带缓存的数据读取器
                    sDataSourceFactory = new CacheDataSourceFactory(
                            simpleCache, dataSourceFactory, fileDataSourceFactory,
                            sinkFactory, CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null,
                            new CustomCacheKeyFactory());

                }
            }
        }
        return sDataSourceFactory;
    }

    private static RenderersFactory initRenderersFactory(Context context) {
        if (sRenderersFactory == null) {
            synchronized (ExoVideoPlayer.class) {
                if (sRenderersFactory == null) {
                    DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(context);
                    // Read only when the singleton is first built, so a changed preference takes
                    // effect only in a new process.
                    int decodeType = SharedPreferenceUtil.getVideoDecode();
                    if (decodeType == 0) {
                        // 开启扩展解码器，优先使用系统解码
                        defaultRenderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
                    } else {
                        // 优先使用扩展（软件）解码
                        defaultRenderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                    }
                    MyLog.i("videoDecode", "type:" + decodeType);
                    sRenderersFactory = defaultRenderersFactory;
                }
            }
        }
        return sRenderersFactory;
    }

    /**
     * 创建一个下载辅助器，不支持的类型返回null
     */
    public static DownloadHelper createDownloadHelper(Context context, String url){
        // inferContentType looks at the URI alone, since no extension override is passed.
        Uri uri = Uri.parse(url);
        int type = Util.inferContentType(uri, null);
        DataSource.Factory factory = initDataSourceFactory(context);
        RenderersFactory rendersFactory = initRenderersFactory(context);
        DownloadHelper helper = null;
        switch (type) {
            case C.TYPE_SS: {
                helper = DownloadHelper.forSmoothStreaming(context, uri, factory, rendersFactory);
                break;
            }
            case C.TYPE_DASH: {
                helper = DownloadHelper.forDash(context, uri, factory, rendersFactory);
                break;
            }
            case C.TYPE_HLS: {
                helper = DownloadHelper.forHls(context, uri, factory, rendersFactory);
                break;
            }
            // Progressive files get no data source here; they are stored under the custom cache
            // key so the player's reads can find them.
            case C.TYPE_OTHER: {
                String cacheKey = CustomCacheKeyFactory.convertCacheKey(uri);
                helper = DownloadHelper.forProgressive(context, uri, cacheKey);
            }
            // Any type not listed leaves helper null, which callers must handle.
            break;
        }
        return helper;
    }


    //获取缓存对象
    public static Cache initCache(Context context) {
        if (sCache == null) {
            synchronized (ExoVideoPlayer.class) {
                if (sCache == null) {
                    // The cache folder lies under Constants.PATH; a failed mkdirs is not reported,
                    // and SimpleCache receives the path anyway.
                    File file = new File(Constants.PATH, CACHE_FILE_PATH);

                    if (!file.exists()) {
                        if (file.mkdirs()) {
                            MyLog.i(TAG, "\u7f13\u5b58\u6587\u4ef6\u5939\u521b\u5efa\u6210\u529f");
                        }
                    }

                    // Shares the database provider with the download manager so both see the same
                    // cache index.
                    sCache = new SimpleCache(
                            file,
                            new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE),
                            initDatabaseProvider(context)
                    );
                }
            }
        }
        return sCache;
    }

    private static DatabaseProvider initDatabaseProvider(Context context) {
        if (sDatabaseProvider == null) {
            synchronized (ExoVideoPlayer.class) {
                if (sDatabaseProvider == null) {
                    sDatabaseProvider = new ExoDatabaseProvider(context);
                }
            }
        }
        return sDatabaseProvider;
    }

    private static OkHttpDataSourceFactory initOkHttpDataSourceFactory(Context context) {
        if (sOkHttpDataSourceFactory == null) {
            synchronized (ExoVideoPlayer.class) {
                if (sOkHttpDataSourceFactory == null) {
                    sOkHttpDataSourceFactory = newOkHttpDataSourceFactory(context);
                }
            }
        }
        return sOkHttpDataSourceFactory;
    }


    /**
     * Builds a new factory on every call; the singleton path goes through
     * initOkHttpDataSourceFactory, while createDownloadManager uses a fresh one.
     */
    private static OkHttpDataSourceFactory newOkHttpDataSourceFactory(Context context){
        String userAgent = Util.getUserAgent(context, "app-name");
        DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);
        //okhttp的超时设置
        OkHttpClient okhttpClient = HttpUtil.simpleOkHttpClient(-1);
        return new OkHttpDataSourceFactory(okhttpClient, userAgent, bandwidthMeter);
    }

    /**
     * 创建一个下载管理器
     */
    public static DownloadManager createDownloadManager(Context context){
        //缓存文件提供者
        DatabaseProvider databaseProvider = initDatabaseProvider(context);
        //缓存对象
        Cache cache = initCache(context);
        // Downloads use their own upstream factory but the shared cache and database, so finished
        // downloads are served to later playback.
        OkHttpDataSourceFactory dataSourceFactory = newOkHttpDataSourceFactory(context);
        DownloadManager downloadManager = new DownloadManager(context,
                databaseProvider, cache, dataSourceFactory);
        // 最大同时下载数
        downloadManager.setMaxParallelDownloads(MAX_PARALLEL_DOWNLOADS);
        return downloadManager;
    }



    //以下为相关缓存数据区域

    /**
     * 统计缓存条数
     */
    public static int countCache() {
        // Returns 0 when no player or download code has created the cache yet.
        if (sCache == null) {
            return 0;
        }
        Set<String> keys = sCache.getKeys();
        return keys.size();
    }

    /**
     * 从指定位置起获取最多10条缓存key，以逗号分隔
     */
    public static String cachePage(int page) {
        if (sCache == null) {
            return null;
        }
        // 拿到所有的keys
        Set<String> keys = sCache.getKeys();
        if (keys.isEmpty()) {
            return null;
        }
        int size = 10;
        if (page >= keys.size()) {
            return null;
        }

        // Order follows the iteration order of the set returned by getKeys.
        List<String> list = new ArrayList<>(keys).subList(page, Math.min(page + size, keys.size()));
        if (list.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String s : list) {
            builder.append(s);
            builder.append(",");
        }
        // Drops the trailing comma, so 3 keys give "a,b,c".
        return builder.substring(0, builder.length() - 1);
    }

    /**
     * 判断缓存是否存在
     */
    public static boolean cachedVideo(String url){
        // Matches only when the argument equals a stored cache key exactly.
        if (sCache == null) {
            return false;
        }
        Set<String> keys = sCache.getKeys();
        return keys.contains(url);
    }


    /**
     * 准备播放
     */
    public void readyPlay(VideoBean videoBean,CustomPlayerView playerView){
        // A missing video, source address or view is logged and ignored, leaving the previous
        // state untouched.
        if (videoBean == null || videoBean.getSrc_mp4_adress() == null || playerView == null) {
            MyLog.e(TAG, "\u5f00\u59cb\u64ad\u653e\u65f6\u4f20\u5165\u7684\u64ad\u653e\u5bf9\u8c61\u4e3a\u7a7a");
            return;
        }

        // Seeking to the default position and then stopping with reset clears the old item and
        // position before the new source is prepared.
        player.seekToDefaultPosition();
        //先清理掉所有内容
        player.stop(true);

        //缓存当前播放对象
        this.curVideoBeanId = String.valueOf(videoBean.getId());
        playerView.setPlayer(player);

        //设置资源对象
        MediaSource mediaSource = factory.createMediaSource(videoBean.convertUri());

        // Prepare first, then start, because autoplay was turned off in the constructor.
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
        //开始检查播放状态
        startPlayCheck();
        //开始获取当前商品信息
        loadGoodsInfo(videoBean);
    }

    /**
     * Polls once per second from subscription; ticks are dropped while playing is false, so
     * progress is only checked during playback.
     */
    private void startPlayCheck() {
        repeat = false;
        submitVideoLook = false;
        if (compositeDisposable != null) {
            // Clearing cancels the previous video's timer and goods request but keeps the
            // container usable.
            compositeDisposable.clear();
        } else {
            compositeDisposable = new CompositeDisposable();
        }
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .filter(aLong -> playing)
                .compose(bindOb())
                .subscribe(aLong -> {
                    if (curVideoBeanId != null && !submitVideoLook) {
                        long curPosition = player.getCurrentPosition();
                        long duration = player.getDuration();
                        int state = player.getPlaybackState();

                        // 播放超过10秒或进度达到80%时上报一次
                        if (curPosition > 10000L || (curPosition * 100 / duration) >= 80L) {

                            PlayEvent event = new PlayEvent(curVideoBeanId, duration, curPosition, state,!repeat);
                            EventBus.getDefault().post(event);
                            // Latches so the report goes out at most once per loaded video.
                            submitVideoLook = true;

                        }

                    }
                    if (checkPlayingAction != null) {
                        // Passes true because this tick runs only while playing.
                        Boolean pass = checkPlayingAction.invoke(true);
                        if (pass != null && !pass) {
                            //当前不允许播放，暂停
                            player.setPlayWhenReady(false);
                        }
                    }
                }, e -> {
                    MyLog.i("ynyn_video", "\u89c6\u9891\u68c0\u67e5\u51fa\u9519\uff1a" + e.getLocalizedMessage());
                });
        compositeDisposable.add(disposable);
    }

    public void setShowGoodsInfoAction(Function2<GoodsContent, Long, Boolean> showGoodsInfoAction) {
        this.showGoodsInfoAction = showGoodsInfoAction;
    }

    private void loadGoodsInfo(VideoBean video) {
        String goodsId = video.getGoodsId();
        // Videos without a goods id trigger no request.
        if (goodsId == null || "".equals(goodsId)) {
            return;
        }
        if (video.canShowGoods()) {
            VideoApi api = HttpUtil.create(VideoApi.class);
            Map<String, Object> param = new HashMap<>(6);
            param.put("goods_id", goodsId);
            // The parameters are signed before the request, so any key added to the map must be
            // added before this call.
            AbstractPresenter.staticSignParam(param);
            api.loadGoodsInfo("v1", AbstractPresenter.staticCreateHeader(), param)
                    .compose(bindOb())
                    .subscribe(new SimpleOb<GoodsContent>() {
                        @Override
                        public void onBegin(Disposable d) {
                            // Registered so a later startPlayCheck or release can cancel the
                            // request.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onData(GoodsContent goodsContent) {
                            if (showGoodsInfoAction != null) {
                                // Passes the playback position at the time the data arrives, not
                                // when the request began.
                                showGoodsInfoAction.invoke(goodsContent, getCurPosition());
                            }
                        }

                        @Override
                        public void onError(ErrorResult result) {
                            MyLog.i("ynyn_video", "\u89c6\u9891\u5546\u54c1\u8be6\u60c5\u52a0\u8f7d\u5931\u8d25\uff1a" + result.getMsg());
                        }

                        @Override
                        public void onEnd() {

                        }
                    });
        }
    }

    /**
     * Stop, release, then drop references; the disposables are cleared so no tick or request runs
     * against the released player.
     */
    public void release(){
        player.seekToDefaultPosition();
        //先清理掉所有内容
        player.stop(true);
        player.release();
        player = null;
        factory = null;
        checkPlayingAction = null;
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }

    public void setEventListener(Player.EventListener eventListener) {
        this.player.addListener(eventListener);
    }

    public void setCustomAnalyticsListener(AnalyticsListener analyticsListener) {
        this.player.addAnalyticsListener(analyticsListener);
    }


    /**
     * 获取当前线程的looper，没有则使用主线程looper
     */
    private static Looper getLooper() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        return looper;
    }

    private static Handler getHandler() {
        return new Handler(getLooper());
    }

    public void setCheckPlayingAction(Function1<Boolean, Boolean> checkPlayingAction) {
        this.checkPlayingAction = checkPlayingAction;
    }

    /**
     * On the main thread the player is asked directly; elsewhere the volatile mirror kept by the
     * analytics listener is returned.
     */
    public boolean isPlaying() {
        Looper looper = Looper.getMainLooper();
        if (looper.equals(Looper.myLooper())) {
            return player.isPlaying();
        } else {
            return playing;
        }
    }

    public boolean isLoading() {
         return player.isLoading();
    }

    /**
     * Applies the requested state first, then asks the gate with that state; a false answer pauses
     * even if play was requested.
     */
    public void changePlayStatus(boolean isPlay) {
        if (player.getPlayWhenReady() != isPlay) {
            player.setPlayWhenReady(isPlay);
        }
        if (checkPlayingAction != null) {
            Boolean pass = checkPlayingAction.invoke(isPlay);
            if (pass != null && !pass) {
                //当前不允许播放，暂停
                player.setPlayWhenReady(false);
            }
        }
    }

    public long getCurPosition() {
        return player.getCurrentPosition();
    }

    public boolean getPlayStatus() {
        return player.getPlayWhenReady();
    }

    public void seekTo(long seekTo){
        player.seekTo(seekTo);
    }

    public boolean isFirstPlaying() {
        // True from readyPlay until the player first loops back to the start.
        return !repeat;
    }

    public void bindVideoView(CustomPlayerView view) {
        // Any number of views may be bound, but the player renders to one surface at a time.
        view.setPlayer(player);
    }

    /**
     * 视频播放的事件
     */
    public static class PlayEvent {

        //视频源ID
        private String videoBeanId;

        //媒体文件总长度
        private long total;

        //当前进度
        private long position;

        //播放器状态
        private int status;

        //是否还在第一次播放
        private boolean firstPlay;

        /**
         * Package-private constructor, so events are created only inside this package.
         */
        PlayEvent(String videoBeanId, long total, long position, int status, boolean firstPlay) {
            this.videoBeanId = videoBeanId;
            this.total = total;
            this.position = position;
            this.status = status;
            this.firstPlay = firstPlay;
        }

        public String getVideoBeanId() {
            return videoBeanId;
        }

        public long getTotal() {
            return total;
        }

        public long getPosition() {
            return position;
        }

        public int getStatus() {
            return status;
        }

        public boolean isFirstPlay() {
            return firstPlay;
        }
    }


}

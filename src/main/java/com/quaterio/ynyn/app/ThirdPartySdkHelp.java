/*
 * Performs app-wide third-party setup. It sends otherwise unhandled RxJava errors to MyLog, then
 * hands each SDK initialisation to a lazily created pool so the caller does not block. With no
 * core threads and an unbounded queue, ThreadPoolExecutor never grows past one worker. The
 * submitted tasks therefore run one after another in submission order, and the thread exits when
 * idle. getTestDeviceInfo is independent and returns device id and MAC as JSON.
 */
package com.quaterio.ynyn.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quaterio.ynyn.utils.CustomHttpStack;
import com.quaterio.ynyn.utils.GsonUtil;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.socialize.PlatformConfig;
import com.vondear.rxtool.RxTool;

import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <p>第三方库安装处理</p>
 */

public class ThirdPartySdkHelp {
    /**
     * Only the error handler is set synchronously. Every SDK init runs later on the pool thread,
     * so code right after install cannot assume any SDK is ready.
     */
    public static void install(Application application) {

        /*
         * 当订阅者在订阅过程中的onSubscribe, onNext, onComplete, doOnXXX
         * (doOnSubscribe, doOnLifecycle, etc.), doOnDispose/doFinally
         * 甚至 onSubscribe 里调用Disposable.dispose()方法 抛出异常，
         * 会触发该异常处理器。
         *
         * 实际处理是日志打印。
         */
        RxJavaPlugins.setErrorHandler(throwable -> MyLog.e("RxDefault", convertStack(throwable)));

        // The pool must exist before the execute calls below.
        initThreadPool();

        executorService.execute(() -> initShortVideo(application));
        executorService.execute(() -> createShare(application));
        executorService.execute(() -> initX5(application));
        executorService.execute(() -> BetaHelper.init(application));
        executorService.execute(() -> RxTool.init(application));
        // initLog is queued last, so MyLog calls made by the earlier tasks reach Logcat only,
        // unless MyLog was initialised before install.
        executorService.execute(MyLog::initLog);
    }


    private static volatile ExecutorService executorService;

    /**
     * Returns "" for null, the localized message (possibly null) when there are no frames, and
     * otherwise a header with toString, a blank line and one "\tat frame" line per frame. For
     * example, two frames give four text lines.
     */
    private static String convertStack(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // This case covers throwables created without a stack trace.
        if (stackTrace.length == 0) {
            return throwable.getLocalizedMessage();
        }
        final StringBuilder sb = new StringBuilder("默认的rx异常处理器拦截异常: ");
        sb.append(throwable.toString());
        sb.append("\n\n");
        for (StackTraceElement stackTraceElement : stackTrace) {
            sb.append("\tat ")
                .append(stackTraceElement.toString())
                .append("\n");
        }
        return sb.toString();
    }


    private static void initThreadPool() {
        // Double-checked creation under a class lock, with the volatile field publishing the
        // finished pool.
        if (executorService == null) {
            synchronized (MyLog.class) {
                if (executorService == null) {
                    executorService = new ThreadPoolExecutor(0, 20, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new RxThreadFactory("third_party-install-thread-pool"));
                }
            }
        }
    }

    /**
     * 穿山甲初始化
     *
     * @param application app实例
     */
    private static void initCSJ(Application application) {

        TTAdSdk.init(application, // Context context, 为防止内存泄漏，传入Application Context，而非Activity Context
                new TTAdConfig
                        .Builder()                                               // : 建造者模式：简化构造函数重载的方法
                        .appId("YOUR_CSJ_APP_ID") //必填,对应穿山甲Android平台应用ID
                        .useTextureView(true)                                   // 是否使用textureView渲染，建议使用，防止本地视频出现绿屏等问题:
                        .appName("有男有女")                                     // : 填写您的应用名称
                        .titleBarTheme(1)                                        // 设置落地页的标题栏样式
                        .allowShowNotify(true)                                   // 是否允许sdk展示通知栏提示:
                        .allowShowPageWhenScreenLock(true)                       // 是否在锁屏场景支持展示广告落地页:
                        .debug(false)                                            // 测试阶段打开，可以通过日志排查问题，上线时关闭:
                        .directDownloadNetworkType(4)                            // 允许直接下载的网络状态集合:
                        .supportMultiProcess(true)                                // 是否支持多进程 true支持:
                        .httpStack(new CustomHttpStack())                          //自定义网络库
                        .build());
    }

    /**
     * 初始化短视频 SDK，并检查应用的授权状态
     *
     * @param application app实例
     */
    private static void initShortVideo(Application application) {
        MyLog.i("ynyn_video", "初始化短视频sdk");
        // The callback logs through android.util.Log directly, so its result appears in Logcat
        // whatever state MyLog is in.
        PLShortVideoEnv.checkAuthentication(application, authState -> {
            if (authState == -1) {
                // 应用未进行授权验证
                Log.i("ynyn_video", "app is UnCheck");
            } else if (authState == 0) {
                // 验证未通过
                Log.i("ynyn_video", "app is UnAuthorized");
            }
            // 验证通过
            else {
                Log.i("ynyn_video", "app is Authorized");
            }
        });
    }

    private static void createShare(Application application) {
        MyLog.i("ynyn_video", "初始化分享");
        // 微信
        WXAPIFactory.createWXAPI(application,
                "YOUR_WX_APP_ID",
                true).registerApp("YOUR_WX_APP_ID");


        // The share and statistics SDK is initialised before the per-platform keys below are set.
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        // 微信
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        // 微博
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        // QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.quaterio.ynyn.qqFileProvider");

        /*
         * 设置是否打印sdk中的log信息。 在demo测试时可以打开查看更多log；发布前改为"false"。
         */
        UMConfigure.setLogEnabled(false);
        // 设置日志加密
        UMConfigure.setEncryptEnabled(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
        UMConfigure.setProcessEvent(true);

    }

    /**
     * MAC地址和设备 ID
     *
     * @param context 上下文
     * @return 包含设备 ID 和 MAC 地址的 JSON
     */
    public static String getTestDeviceInfo(Context context) {
        // Both slots stay null when the context is null. If a lookup throws, the slots not yet
        // filled stay null as well.
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        Map<String, String> map = new HashMap<>(2);
        // The keys are always present, even when their values are null.
        map.put("device_id", deviceInfo[0]);
        map.put("mac", deviceInfo[1]);
        return GsonUtil.objectToJson(map);
    }

    /**
     * The method has no body, so its pool task finishes at once.
     */
    private static void initX5(Application application) {
    }
}

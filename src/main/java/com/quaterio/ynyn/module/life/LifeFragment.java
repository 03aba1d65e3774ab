/*
 * Shows a WebView page obtained from the IBX SDK and exposes this fragment to the page as the
 * JavaScript object aibianxian. Through it the page can check or install apps, open links or apps,
 * pick an image, read app usage time and check permissions. Loading needs a device id: getDeviceId
 * fills mDeviceInfo, and initWebViewContent either uses it or sets needLoad so the id callback
 * runs the load later. Answers go back to the page as javascript: URLs loaded into lifeWeb. Picked
 * image paths go to the presenter, whose result returns through onDataLoad.
 */
package com.quaterio.ynyn.module.life;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.aiyingli.ibxmodule.IBXListener;
import com.aiyingli.ibxmodule.IBXSdk;
import com.aiyingli.ibxmodule.utils.IBXAppUtils;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.event.RefreshInfoEvent;
import com.quaterio.ynyn.root.AbstractMvpFragment;
import com.quaterio.ynyn.utils.FileUtil;
import com.quaterio.ynyn.utils.MiitHelper;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.download.DownloadHelper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description life fragment.
 */
public class LifeFragment extends AbstractMvpFragment<LifeFragmentConstants.MvpView, LifeFragmentConstants.MvpPresenter>
        implements LifeFragmentConstants.MvpView {

    /**
     * An empty string means the device id is not known yet. It is written from the id callback,
     * whose thread is not controlled here, hence the atomic holder.
     */
    private volatile AtomicReference<String> mDeviceInfo = new AtomicReference<>("");
    /**
     * True while a content load is waiting for the device id. compareAndSet(true, false) lets only
     * one of initWebViewContent or the id callback claim that waiting load.
     */
    private volatile AtomicBoolean needLoad = new AtomicBoolean(false);

    public static LifeFragment newInstance() {
        return new LifeFragment();
    }

    @Override
    public void initComponent() {
        // Passes this fragment to the module as the view and fills mPresenter, so it must run
        // before any presenter call such as convertFile.
        DaggerLifeFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .lifeFragmentModule(new LifeFragmentModule(this))
                .build().inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        initWebView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatus(RefreshInfoEvent event) {
        // Re-runs the SDK setup after a login refresh so the page is initialised with the newly
        // logged-in user's id instead of a random one.
        if (event != null && event.isLoginRefresh())
            initWebViewContent();
    }

    @Override
    public void initData() {
        super.initData();
        getDeviceId();
        initWebViewContent();
    }

    private void initWebViewContent() {
        if (getActivity() == null )
            return;
        // The id callback may set mDeviceInfo at any moment, so the empty case sets the flag and
        // then reads again.
        String deviceID = mDeviceInfo.get();
        if ("".equals(deviceID)) {
            // device id not ready yet; load once it arrives
            needLoad.set(true);
            deviceID = mDeviceInfo.get();
            // Covers the race where the id arrived between the first read and setting needLoad.
            // Example: the first read gets "", the callback stores X but sees needLoad false and
            // does nothing, then needLoad becomes true. The re-read gets X, compareAndSet
            // succeeds, and the load continues here instead of being lost.
            if ("".equals(deviceID) || !needLoad.compareAndSet(true, false))
                return;
        }
        // Without a logged-in user with a non-empty id, a fresh random UUID is used, so each call
        // then identifies a different user.
        String userID = UUID.randomUUID().toString();
        UserBean userBean = SharedPreferenceUtil.getLoginUser();
        if (userBean != null && !"".equals(userBean.getId())) {
            userID = userBean.getId();
        }
        // Init errors are swallowed, so post below still runs even if init failed.
        try {
            String domain = String.format(Locale.CHINESE, "%sgame/cplGameCallback", Constants.PRODUCTION_ENVIRONMENT_HOST);
            IBXSdk.getInstance().init(MyApplication.getInstance(), "YOUR_IBX_APP_ID", userID,
                    deviceID, "YOUR_IBX_APP_KEY", domain);
        } catch (Throwable throwable) {
            // SDK init failures are ignored
        }

        try {
            // The listener callbacks are moved onto lifeWeb's thread with post before touching the
            // view. On success the page is loaded with &is_tab=1 appended to the returned URL.
            IBXSdk.getInstance().post(new IBXListener() {
                @Override
                public void success(String url) {
                    lifeWeb.post(() -> {
                        lifeWeb.loadUrl(url + "&is_tab=1");
                        changeViewPageStatusToSuccess();
                    });
                }

                @Override
                public void failed(Object errObj) {
                    lifeWeb.post(LifeFragment.this::changeViewPageStatusToFailed);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown synchronously by post land here, and they show the failed
            // state on the calling thread.
            changeViewPageStatusToFailed();
        }
    }

    @Override
    protected void onRetryAction(View view) {
        initWebViewContent();
    }

    private void getDeviceId() {
        MyApplication application = MyApplication.getInstance();
        // Below Android Q the IMEI is read. From Q on, MiitHelper is asked for the OAID, and
        // getPhoneId is used when it reports the OAID as unsupported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            mDeviceInfo.set(getImei(application));
            return;
        }

        try {
            MiitHelper miitHelper = new MiitHelper();
            miitHelper.getDeviceIds(application, (supported, oaid) -> {
                if (supported)
                    mDeviceInfo.set(oaid);
                else
                    mDeviceInfo.set(getPhoneId());
                // Runs the deferred load only if initWebViewContent left one waiting. Clearing the
                // flag here stops a second callback from loading again.
                if (needLoad.compareAndSet(true, false)) {
                    lifeWeb.post(this::initWebViewContent);
                }
                MyLog.i("LifeFragment", "获取的oaid是:" + mDeviceInfo.get());
            });
        } catch (Throwable throwable) {
            MyLog.i("LifeFragment", "获取oaid错误:" + throwable.getMessage());
            // If MiitHelper throws, mDeviceInfo is only filled when a load is waiting; otherwise
            // it keeps its previous value.
            if (needLoad.get()) {
                mDeviceInfo.set(getPhoneId());
                needLoad.set(false);
                lifeWeb.post(this::initWebViewContent);
            }
        }
    }

    private String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei;
        try {
            // getImei(int) is called by reflection for slot 0. Reflection failures, including
            // exceptions thrown inside getImei and wrapped in InvocationTargetException, fall back
            // to getPhoneId.
            imei = (String) tm.getClass().getMethod("getImei", int.class).invoke(tm, 0);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return getPhoneId();
        }
        return imei;
    }


    private String getPhoneId() {
        // Always 15 characters: "35" followed by 13 digits, each the length of a Build field
        // modulo 10. For example, a BRAND of "google" (length 6) contributes the digit 6. The
        // result is stable for one device build but not unique across devices.
        return "35" +
                Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 +
                Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 +
                Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10 +
                Build.USER.length() % 10;
    }


    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the background view when Constants.showGame is true. The device id is then
        // requested again on every resume, which can also trigger a waiting load.
        llBg.setVisibility(Constants.showGame ? View.GONE : View.VISIBLE);
        getDeviceId();
    }

    /**
     * webView 特殊 设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Some settings below are set twice, and the later call wins: zoom support and built-in
        // zoom controls end up disabled, and the final background is white, not transparent.
        lifeWeb.setWebChromeClient(new WebChromeClient());
        WebSettings settings = lifeWeb.getSettings();

        //支持js
        settings.setJavaScriptEnabled(true);

        //设置支持通过js打开新的窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持文件读写
        settings.setAllowFileAccess(true);
        //支持自动布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        //支持放大和缩小按钮
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        //将图片调整大小与屏幕的宽度适应
        settings.setUseWideViewPort(true);
        //支持多窗口
        settings.setSupportMultipleWindows(true);
        settings.setLoadWithOverviewMode(true);
        //启动或禁用应用程序缓存api
        settings.setAppCacheEnabled(true);
        //设置数据库存储api
        settings.setDatabaseEnabled(true);
        //设置DOM存储api
        settings.setDomStorageEnabled(true);
        //设置元素位置权限api
        settings.setGeolocationEnabled(true);
        //应用程序缓存大小。这应该是一个大于8MB的倍数。
        settings.setAppCacheMaxSize(Long.MAX_VALUE);

        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //禁用缩放api
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);

        lifeWeb.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        lifeWeb.setVerticalScrollBarEnabled(false);
        lifeWeb.setHorizontalScrollBarEnabled(false);
        lifeWeb.setBackgroundResource(android.R.color.transparent);

        lifeWeb.setBackgroundResource(R.color.white);
        //注册 js 方法
        lifeWeb.addJavascriptInterface(this, "aibianxian");
    }

    /**
     * Holds the package most recently passed to ibx_CheckInstall. Download progress in
     * ibx_InstallAPP reports under this name, not under the APK URL.
     */
    String packName;


    @JavascriptInterface
    public void ibx_CheckInstall(String packageName) {
        Context context = getContext();
        if (context == null)
            return;
        packName = packageName;
        // Checked on the bridge thread, and the answer is appInstalled(1) or appInstalled(0).
        boolean result = IBXAppUtils.isApkInstalled(context, packageName);

        lifeWeb.post(() -> {
            if (lifeWeb != null)
                lifeWeb.loadUrl("javascript:appInstalled(" + (result ? "1)" : "0)"));
        });
    }

    /**
     * The file of the most recent ibx_InstallAPP request, overwritten by each new request.
     */
    File apk;

    @JavascriptInterface
    public void ibx_InstallAPP(String apkUrl) {
        lifeWeb.post(() -> {
            FragmentActivity activity = getActivity();
            String path = FileUtil.createApkPath();
            File apkFile = new File(path);
            apk = apkFile;

            // Progress is sent to the page as setProgress(packName, progress), and a failure
            // reports 100 so the page's progress finishes. On success the downloaded file is
            // handed to the SDK installer.
            DownloadHelper.downLoad((AppCompatActivity) activity, apkUrl, path, new DownloadHelper.DownloadListener() {
                @Override
                public void onFailed() {
                    MineToast.error("下载失败");
                    if (lifeWeb != null)
                        lifeWeb.loadUrl("javascript:setProgress('"+packName +"',100)");

                }

                @Override
                public void onSuccess() {
                    IBXAppUtils.installAPK(getContext(),apkFile);
                }

                @Override
                public void onProgress(int progress) {
                    if (lifeWeb != null)
                        lifeWeb.loadUrl("javascript:setProgress('"+packName +"',"+progress+")");
                }
            });
        });
    }

    @JavascriptInterface
    public void ibx_Browser(String url) {
        // Opens the URL with ACTION_VIEW in whatever app handles it. Any failure, such as no
        // matching app, becomes a toast instead of a crash.
        lifeWeb.post(() -> {
            if (getActivity() == null)
                return;
            if (url == null) {
                MineToast.error("错误的链接,不能打开");
            } else {
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                } catch (Exception e) {
                    MineToast.error("打开链接失败");
                }
            }
        });
    }

    @JavascriptInterface
    public void ibx_OpenAPP(String packageName) {
        lifeWeb.post(() -> {
            FragmentActivity activity = getActivity();
            if (activity == null)
                return;
            if (packageName == null)
                MineToast.error("错误的包名,不能打开");
            else
                try {
                    IBXAppUtils.startAppByPackageName(activity, packageName);
                } catch (Exception e) {
                    MineToast.error("打开应用失败");
                }
        });
    }

    @JavascriptInterface
    public void ibx_ImagePick() {
        lifeWeb.post(() -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // The chosen image comes back through onActivityResult under PIC_CODE.
            startActivityForResult(intent, PIC_CODE);
        });
    }

    private static final int PIC_CODE = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity activity = getActivity();
        if (requestCode == PIC_CODE && activity != null && data != null) {
            ContentResolver cr = activity.getContentResolver();
            Uri uri = data.getData();
            if (uri == null) return;


            // Asks for the file path in the DATA column. The URI's own path is used when there is
            // no cursor, no row, or no such column. The cursor is always closed in finally.
            Cursor cursor = cr.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);

            if (cursor == null) {
                String path = uri.getPath();
                mPresenter.convertFile(path);
            } else {
                try {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    String imgPath = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : uri.getPath();    //获取照片路径
                    mPresenter.convertFile(imgPath);
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void onDataLoad(String base64) {
        if (lifeWeb != null)
            lifeWeb.loadUrl("javascript:imagePicked('data:image/png;base64," + base64 + "')");
    }

    @JavascriptInterface
    public void ibx_StartCollect(String packageName) {
        Activity activity = getActivity();
        if (activity == null)
            return;
        // The window is the last month up to now. Because INTERVAL_DAILY is used, the list can
        // hold several entries for one package, and each match sends its own appRunTime call with
        // that entry's foreground time.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        long startTime = calendar.getTimeInMillis();
        long endTime = Calendar.getInstance().getTimeInMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            UsageStatsManager mUsageStatsManager = (UsageStatsManager) activity.getApplicationContext().getSystemService(Context.USAGE_STATS_SERVICE);
            List<UsageStats> statsList = mUsageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, startTime, endTime);
            if (statsList != null) {
                for (UsageStats usageStats : statsList) {
                    if (usageStats.getPackageName().equals(packageName))
                        lifeWeb.post(() -> lifeWeb.loadUrl("javascript:appRunTime('" + packageName + "','" + usageStats.getTotalTimeInForeground() + "')"));
                }
            }
        }
    }

    @JavascriptInterface
    public void ibx_CheckPermission(String p) {
        lifeWeb.post(() -> {
            try {
                if (lifeWeb != null) {
                    // Answers permissionState('1') if the permission is granted and '0' otherwise.
                    // If the check throws, the exception is swallowed and the page gets no answer.
                    boolean state = ContextCompat.checkSelfPermission(lifeWeb.getContext(), p) == PackageManager.PERMISSION_GRANTED;
                    lifeWeb.loadUrl("javascript:permissionState('" + (state ? 1 : 0) + "')");
                }
            } catch (Exception e) {

            }
        });

    }

    @JavascriptInterface
    public void ibx_OpenWXMiniProgram(String userName, String path) {
        lifeWeb.post(() -> {
            MineToast.error("暂时不支持此功能");
        });
    }

    /**
     * The am argument is not used; the URL simply replaces the page in this WebView.
     */
    @JavascriptInterface
    public void ibx_push(String url, int am) {
        lifeWeb.post(() -> {
            lifeWeb.loadUrl(url);
        });
    }

    @JavascriptInterface
    public void ibx_close() {
        lifeWeb.post(() -> {
            MineToast.error("无法关闭");
        });
    }

    @Override
    protected boolean needEventBus() {
        // Registers the fragment with the event bus so onLoginStatus receives RefreshInfoEvent.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_life_test;
    }

    @Override
    protected boolean needLoadingStatus() {
        return true;
    }


    /**
     * Filled by LifeFragment_ViewBinding when the view is created; it is non-null only while
     * bound.
     */
    @BindView(R.id.life_web)
    WebView lifeWeb;

    @BindView(R.id.ns_bg)
    View llBg;
}

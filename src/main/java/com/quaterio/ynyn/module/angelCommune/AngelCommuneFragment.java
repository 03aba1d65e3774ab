/*
 * Shows a WebView page at Constants.HTTP plus "angel" and exposes this fragment to that page's
 * JavaScript as "Android". initData starts an asynchronous share-link request, registers the
 * bridge, loads the page, and installs a client that tracks the current page URL. WebView calls
 * bridge methods on a background thread, so methods that touch dialogs or open the share board
 * post their work to the WebView. Subscriptions are held by the base-class lifecycle helper and by
 * the local CompositeDisposable, and both are released in onDestroy. initComponent injects the
 * presenter and retrofitHelper through the fragment's Dagger component.
 */
package com.quaterio.ynyn.module.angelCommune;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.VideoJumpMessage;
import com.quaterio.ynyn.http.RetrofitHelper;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.module.player.JDCPlayerActivity;
import com.quaterio.ynyn.module.user.task.JDCEveryDayTaskActivity;
import com.quaterio.ynyn.root.AbstractMvpFragment;
import com.quaterio.ynyn.utils.AESUtil;
import com.quaterio.ynyn.utils.GsonUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.RxHelper;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.SystemUtil;
import com.quaterio.ynyn.widget.LoadingDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AngelCommuneFragment
          extends AbstractMvpFragment<AngelCommuneFragmentConstants.AngelCommuneFragmentView, AngelCommuneFragmentConstants.AngelCommuneFragmentPresenter> implements AngelCommuneFragmentConstants.AngelCommuneFragmentView, UMShareListener, RxHelper {


    /**
     * Bridge name used by both addJavascriptInterface and removeJavascriptInterface, so the two
     * calls always refer to the same object.
     */
    private static final String JS_PLUGIN_NAME = "Android";

    /**
     * Takes no arguments; every field is set later by the lifecycle methods and by injection.
     */
    public static AngelCommuneFragment newInstance() {
        return new AngelCommuneFragment();
    }

    /**
     * Filled by ButterKnife from the web_view id in fragment_angel_commune.
     */
    @BindView(R.id.web_view)
    WebView webView;

    //友盟分享Url
    private String umUrl;

    /**
     * Rebuilt on every successful toShareV2 call and holds the most recent share payload.
     */
    private UMWeb umWeb;
    /**
     * Injected by DaggerAngelCommuneFragmentComponent; initDataUrl calls it, so injection must
     * happen before initData.
     */
    @Inject
    RetrofitHelper retrofitHelper;
    /**
     * Created lazily by the first showLoading call and reused after that; onPause dismisses it but
     * keeps the object.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds only the jumpToPlayList subscription, separate from the presenter's disposable; it is
     * cleared before each jump and disposed in onDestroy.
     */
    private final CompositeDisposable compositeDisposable=new CompositeDisposable();
    /**
     * Start page; isAppPage compares pages against the origin of the same Constants.HTTP.
     */
    private String url=Constants.HTTP + "angel";
    //当前主框架页面地址
    private volatile String currentPageUrl;
    /**
     * Wraps this fragment in the module as the view and takes shared services from the
     * application's AppComponent.
     */
    @Override
    protected void initComponent() {
        DaggerAngelCommuneFragmentComponent.builder()
                  .appComponent(MyApplication.getAppComponent())
                  .angelCommuneFragmentModule(new AngelCommuneFragmentModule(this))
                  .build()
                  .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_angel_commune;
    }

    @Override
    public void initView() {
        super.initView();
        final WebSettings webSetting = webView.getSettings();
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setDomStorageEnabled(true);
        // App-cache limit: 1024 * 1024 * 8 = 8,388,608 bytes, stored in the application's cache
        // directory.
        webSetting.setAppCacheMaxSize(1024 * 1024 * 8);
        final String appCacheDir = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
        webSetting.setAppCachePath(appCacheDir);
        webSetting.setAllowFileAccess(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setJavaScriptEnabled(true);
        // Appends "; default" to the stock user agent, so every request from this WebView carries
        // that marker.
        webSetting.setUserAgentString(String.format("%s; %s", webSetting.getUserAgentString(), "default"));
        //不支持缩放
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);

    }


    @Override
    public void initData() {
        // Only starts the request; umUrl is filled later, so a share tapped before the reply
        // arrives takes toShareV2's refetch path.
        initDataUrl();
        // Registered before loadUrl, so the bridge is present when the page's scripts run.
        webView.addJavascriptInterface(this, JS_PLUGIN_NAME);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded at load start, so getJwt checks the page that is loading and not the
                // one before it.
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                currentPageUrl = url;
                super.onPageFinished(view, url);
                // When offline, the WebView's visibility is left unchanged and only an error
                // message is shown; the null check skips the visibility change if the bound view
                // is gone.
                if(SystemUtil.isNetworkConnected(MyApplication.getInstance())){
                    if (webView!=null){
                        webView.setVisibility(View.VISIBLE);
                    }

                }else{
                    MineToast.error("无网络");
                }

            }

        });
    }
    @Override
    public void onPause() {

        super.onPause();
        // Keeps a spinner the page opened from staying over the screen after it pauses.
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }


    /**
     * Fetches the share base URL. When a user is logged in, it sets umUrl to shareUrl +
     * "?id_number=" + the AES-encrypted id number, e.g. base "s" gives "s?id_number=E". When no
     * user is logged in, umUrl keeps its earlier value, which is null at first. Any exception,
     * such as one from encryption, is logged and leaves umUrl unchanged.
     */
    private void initDataUrl() {
        retrofitHelper.getShareUrl()
                  .subscribe(new SimpleOb<String>() {
                      @Override
                      public void onBegin(Disposable d) {
                          // Hands the subscription to the base lifecycle helper, so
                          // finishAllRxLifeCycle in onDestroy disposes it.
                          bindRxLifeCycle(d);
                      }

                      @Override
                      public void onData(String shareUrl) {
                          try {
                              if(SharedPreferenceUtil.getLogin()){
                                  umUrl=shareUrl+"?"+"id_number"+"="+ AESUtil.encrypt(SharedPreferenceUtil.getLoginUser().getId_number());
                              }
                              //设置画布背景透明
                              webView.setBackgroundColor(Color.TRANSPARENT);
                              Log.i("ynyn_video", "分享链接：" + shareUrl);
                          } catch (Exception e) {
                              MyLog.i("ynyn_video", "获取邀请好友链接异常信息：" + e.toString());
                          }
                      }

                      @Override
                      public void onError(ErrorResult result) {
                          // On request failure the server's message is shown and umUrl keeps its
                          // previous value.
                          MineToast.error(result.getMsg());
                      }

                      @Override
                      public void onEnd() {

                      }
                  });
    }

    @Override
    public void onDestroy() {
        // Disposes both sets of subscriptions first, then detaches the bridge under the same name
        // it was added with.
        finishAllRxLifeCycle();
        compositeDisposable.dispose();
        webView.removeJavascriptInterface(JS_PLUGIN_NAME);
        super.onDestroy();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Log.i("ynyn_video", "分享开始");
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        MineToast.info("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        MineToast.info("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        MineToast.info("分享取消");
    }


    @JavascriptInterface
    public void toShareV2(String gov) {
        if (umUrl == null || umUrl.isEmpty()) {
            MineToast.error("获取分享信息失败,刷新中...");
            initDataUrl();
        } else {
            // Posted because the bridge thread must not build or open the share UI.
            webView.post(() -> {
                UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher);
                umWeb = new UMWeb(umUrl+"&gov="+gov);
                umWeb.setThumb(image);
                umWeb.setTitle("天使公社公益组织");
                umWeb.setDescription("注册成为天使会员，完成任务获取爱心值，参与公益活动献爱心");
                new ShareAction(getActivity()).withMedia(umWeb).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(this).open();
            });
        }
    }
    @JavascriptInterface
    public void strTaskAty() {
        JDCEveryDayTaskActivity.jumpTo(getActivity());
    }
    @JavascriptInterface
    public String getJwt(){
        if (!isAppPage(currentPageUrl)) {
            return null;
        }
        return SharedPreferenceUtil.getJWT();
    }

    /**
     * Compares scheme and host without regard to case, ports exactly, and ignores the path. A URL
     * without a host, such as about:blank, fails. Uri.getPort returns -1 when no port is written,
     * so a page with an explicit 443 does not match a base that omits the port.
     */
    private boolean isAppPage(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(Constants.HTTP);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }
    /**
     * 接收web传过来的信息
     */
    @JavascriptInterface
    public void logInfo(String info) {
        // Logs whatever text the page sends, including null.
        Log.i("ynyn_video", "web传过来的信息：" + info);
    }

    /**
     * 显示加载框
     */
    @JavascriptInterface
    public void showLoading() {

        // Runs on the UI thread. It returns early when the fragment has no context, creates the
        // dialog only once, and avoids showing it twice.
        webView.post(() -> {
            Context context = getContext();
            if (context == null) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        });
    }

    /**
     * 隐藏加载框
     */
    @JavascriptInterface
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        webView.post(() -> {
            if (getContext() == null) {
                return;
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 显示一个 info 类型的提示框
     */
    @JavascriptInterface
    public void showInfoHint(String message) {
        // Null messages are ignored; the showErrorHint method below follows the same rule.
        if (message != null) {
            MineToast.info(message);
        }
    }

    /**
     * 显示一个 error 类型的提示框
     */
    @JavascriptInterface
    public void showErrorHint(String message) {
        if (message != null) {
            MineToast.error(message);
        }
    }

    /**
     * 跳转到视频详情界面
     */
    @JavascriptInterface
    public void jumpToPlayList(String jsonData) {
        // Disposes any earlier jump that is still pending, so only the latest call can open the
        // player.
        compositeDisposable.clear();
        Observable.just(jsonData)
                  .map(s -> GsonUtil.fromJson(s, VideoJumpMessage.class))
                  .compose(bindOb())
                  .subscribe(new SimpleOb<VideoJumpMessage>() {
                      @Override
                      public void onBegin(Disposable d) {
                          compositeDisposable.add(d);
                      }

                      @Override
                      public void onData(VideoJumpMessage videoJumpMessage) {
                          // A null parse result or an empty data list both stop the jump.
                          if (videoJumpMessage == null || videoJumpMessage.getData() == null || videoJumpMessage.getData().isEmpty()) {
                              MineToast.error("数据为空不能跳转");
                          } else {
                              UserBean userBean = SharedPreferenceUtil.getLoginUser();
                              // Casts the WebView's context to Activity and passes the WebView
                              // with its measured width and height, plus the list, the start
                              // position and the thumbnail.
                              JDCPlayerActivity.jumpTo((Activity) webView.getContext(), userBean, videoJumpMessage.getData(), videoJumpMessage.getPosition(), webView, videoJumpMessage.getVideoThumb(),webView.getMeasuredWidth(), webView.getMeasuredHeight(),JDCPlayerActivity.TYPE_AUTHORVIDEO);
                          }
                      }

                      @Override
                      public void onError(ErrorResult result) {
                          // Failures that reach SimpleOb's onError are shown with a "跳转错误:"
                          // prefix.
                          MineToast.error("跳转错误:" + result.getMsg());
                      }

                      @Override
                      public void onEnd() {

                      }
                  });

    }
}

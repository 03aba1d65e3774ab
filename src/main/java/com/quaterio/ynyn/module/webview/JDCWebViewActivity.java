/*
 * Hosts a web page whose path comes from the "type" extra, with an ad banner when the AD extra is
 * set. The activity registers itself with the page's script as a bridge named "Android". Page
 * calls can open native screens, open a share board, toggle a loading dialog, show toasts, and
 * read a JWT. The JWT is returned only while the current page's scheme, host and port match
 * Constants.HTTP. onPageStarted records the current address in pageUrl for that check. initData
 * fetches a share link into umWeb, which toShare reads.
 */
package com.quaterio.ynyn.module.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.base.BaseActivity;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.VideoJumpMessage;
import com.quaterio.ynyn.http.RetrofitHelper;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.module.authentication.identitycard.JDCIdentityCardActivity;
import com.quaterio.ynyn.module.authentication.passport.JDCPassPortActivity;
import com.quaterio.ynyn.module.home.author.authorInfo.JDCAuthorInfoActivity;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.module.player.JDCPlayerActivity;
import com.quaterio.ynyn.module.user.bindTmg.JDCBindTMGActivity;
import com.quaterio.ynyn.module.user.mycard.JDCMyCardActivity;
import com.quaterio.ynyn.module.user.purse.JDCMyPurseActivity;
import com.quaterio.ynyn.module.user.task.JDCEveryDayTaskActivity;
import com.quaterio.ynyn.shortvideo.JDCVideoRecordActivity;
import com.quaterio.ynyn.utils.AESUtil;
import com.quaterio.ynyn.utils.GsonUtil;
import com.quaterio.ynyn.utils.JwtUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.RxHelper;
import com.quaterio.ynyn.utils.RxLifeCycleManager;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.SystemUtil;
import com.quaterio.ynyn.view.ad.CustomAdView;
import com.quaterio.ynyn.widget.LoadingDialog;
import com.quaterio.ynyn.widget.RealAuthDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vondear.rxtool.RxActivityTool;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class JDCWebViewActivity extends BaseActivity
    implements RxLifeCycleManager, RxHelper, UMShareListener {

  /**
   * The page's script reaches the bridge methods under this name, and onDestroy removes the bridge
   * by the same name.
   */
  private static final String JS_PLUGIN_NAME = "Android";
  @BindView(R.id.web_view)
  WebView webView;

  @BindView(R.id.layout)
  CustomAdView customAdView;

  @BindView(R.id.img_banner)
  ImageView imgBanner;

  @Inject
  RetrofitHelper retrofitHelper;

  /**
   * This is appended to Constants.HTTP to form the address; a missing extra gives null, and string
   * concatenation turns it into the text "null".
   */
  private String type;
  private String jwt;
  private boolean isAd;
  public static final String AD = "ad";
  private LoadingDialog loadingDialog;
  /**
   * Stays null until initData's share-link request succeeds, and toShare checks for that.
   */
  private UMWeb umWeb;
  /**
   * Written by onPageStarted on the UI thread and read by getJwt on the bridge thread, hence
   * volatile.
   */
  private volatile String pageUrl;

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected boolean isShowTitle() {
    return false;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_web_view;
  }

  @Override
  protected void initView() {
    type = getIntent().getStringExtra("type");
    isAd = getIntent().getBooleanExtra(AD, false);
    // The banner and the ad view are always shown or hidden together.
    if (isAd) {
      imgBanner.setVisibility(View.VISIBLE);
      customAdView.setVisibility(View.VISIBLE);
    } else {
      imgBanner.setVisibility(View.GONE);
      customAdView.setVisibility(View.GONE);
    }
    // 从sp中读取jwt
    jwt = SharedPreferenceUtil.getJWT();
    WebSettings webSettings = webView.getSettings();
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    webSettings.setDomStorageEnabled(true);
    // 8 * 1024 * 1024 = 8 MiB of application cache, stored in the app's cache directory.
    webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
    webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
    webSettings.setAllowFileAccess(true);
    webSettings.setAppCacheEnabled(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setSupportZoom(false);
    // User-Agent的设置
    webSettings.setUserAgentString(
        String.format("%s; %s", webSettings.getUserAgentString(), "default"));
    webSettings.setBuiltInZoomControls(false);
    webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    webView.setVerticalScrollBarEnabled(false);
    webView.setHorizontalScrollBarEnabled(false);
    // Mixed-content mode only exists from API 21.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    // js交互
    webView.addJavascriptInterface(this, JS_PLUGIN_NAME);
    webView.loadUrl(Constants.HTTP + type);
    webView.setWebViewClient(
        new WebViewClient() {
          @Override
          public void onPageStarted(WebView web, String url, Bitmap favicon) {
            super.onPageStarted(web, url, favicon);
            // Each new page overwrites pageUrl, so getJwt always checks the page currently
            // loading.
            pageUrl = url;
          }

          @Override
          public void onPageFinished(WebView web, String url) {
            super.onPageFinished(web, url);
            // The view is shown only when the network is up; the null check covers a field already
            // cleared by unbind.
            if (SystemUtil.isNetworkConnected(getApplicationContext())) {
              if (null != webView) {
                webView.setVisibility(View.VISIBLE);
              }

            } else {
              MineToast.error("无网络");
            }
          }
        });
  }

  @Override
  protected void onResume() {
    super.onResume();
    customAdView.onResume();
  }

  @Override
  protected void initData() {
    // The subscription is tied to the activity's lifecycle through bindRxLifeCycle in onBegin.
    retrofitHelper
        .getShareUrl()
        .subscribe(
            new SimpleOb<String>() {
              @Override
              public void onBegin(Disposable d) {
                bindRxLifeCycle(d);
              }

              @Override
              public void onData(String s) {
                try {
                  String shareUrl = null;
                  // A logged-in user gets their id_number, AES-encrypted, as a query:
                  // "s?id_number=<cipher>". Otherwise the share link is empty.
                  if (SharedPreferenceUtil.getLogin()) {
                    shareUrl =
                        s
                            + "?id_number="
                            + AESUtil.encrypt(SharedPreferenceUtil.getLoginUser().getId_number());
                  } else {
                    shareUrl = "";
                  }

                  UMImage umImage = new UMImage(JDCWebViewActivity.this, R.mipmap.ic_launcher);
                  // If an exception is thrown before this line, umWeb keeps its previous value, so
                  // toShare may fetch again.
                  umWeb = new UMWeb(shareUrl);
                  umWeb.setThumb(umImage);
                  umWeb.setTitle("我用有男有女看视频");
                  umWeb.setDescription("快速注册，赢取奖励，发现真实有趣的世界");
                  webView.setBackgroundColor(Color.TRANSPARENT);
                  Log.i("ynyn_video", "分享链接：" + s);
                } catch (Exception e) {
                  MyLog.i("ynyn_video", "获取邀请好友链接异常信息：" + e.toString());
                }
              }

              @Override
              public void onError(ErrorResult e) {
                MineToast.error(e.getMsg());
              }

              @Override
              public void onEnd() {}
            });
  }

  @Override
  public void onPause() {
    super.onPause();
    customAdView.onPause();
  }

  @Override
  protected void onDestroy() {
    // The dialog is dismissed before the window goes away, so it is not left attached to a
    // destroyed activity.
    if (null != loadingDialog && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
    customAdView.onRelease();
    webView.removeJavascriptInterface(JS_PLUGIN_NAME);
    super.onDestroy();
  }

  /**
   * UMShareListener callbacks for the share board opened in toShare; each one only logs or shows a
   * toast.
   */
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

  /** js 与 java 交互 */
  @JavascriptInterface
  public void onMessage(String message) {
    switch (message) {
      case "back":
        finish();
        break;
      case "home":
        Bundle bundle = new Bundle();
        bundle.putString("type", "home");
        RxActivityTool.skipActivity(JDCWebViewActivity.this, JDCMainBottomActivity.class, bundle);
        finish();
        break;
      case "myCard":
        JDCMyCardActivity.jumpTo(JDCWebViewActivity.this);
        finish();
        break;
      case "wallet":
        JDCMyPurseActivity.jumpTo(JDCWebViewActivity.this);
        finish();
        break;
      case "bindingTmg":
        RxActivityTool.skipActivity(JDCWebViewActivity.this, JDCBindTMGActivity.class);
        finish();
        break;
      case "publish":
        // Only auth_type 1 or 2 may record. Others get the real-auth dialog, posted to the UI
        // thread because bridge calls arrive on another thread.
        if (1 == SharedPreferenceUtil.getLoginUser().getAuth_type()
            || 2 == SharedPreferenceUtil.getLoginUser().getAuth_type()) {
          RxActivityTool.skipActivity(JDCWebViewActivity.this, JDCVideoRecordActivity.class);
          finish();
        } else {
          runOnUiThread(() -> new RealAuthDialog(this).show());
        }
        break;
      case "reward_starshin":
        break;
      case "reward_starmove":
        break;
      case "reward_lucky":
        break;
      case "authentication":
        // auth_type 0 or 1 opens the identity-card screen, and any other value opens the passport
        // screen; the page finishes either way.
        if (SharedPreferenceUtil.getLoginUser().getAuth_type() == 0
            || 1 == SharedPreferenceUtil.getLoginUser().getAuth_type()) {
          JDCIdentityCardActivity.jumpTo(this);
        } else {
          RxActivityTool.skipActivity(JDCWebViewActivity.this, JDCPassPortActivity.class);
        }
        finish();
        break;
      case "signIn":
        JDCEveryDayTaskActivity.jumpTo(JDCWebViewActivity.this);
        finish();
        break;
      default:
        break;
    }
  }

  @JavascriptInterface
  public void toShare() {

    // With no share data, a request is started again and nothing opens; the page has to call
    // toShare again.
    if (umWeb == null) {
      MineToast.error("获取分享信息失败,刷新中...");
      initData();
      return;
    }

    // The board must open on the UI thread. It lists five platforms and reports back through this
    // activity's listener methods.
    runOnUiThread(
        () ->
            new ShareAction(JDCWebViewActivity.this)
                .withMedia(umWeb)
                .setDisplayList(
                    SHARE_MEDIA.SINA,
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE,
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(this)
                .open());
  }

  @JavascriptInterface
  public void toShareV2(String shareType){
    // The share type is not used here: the same share board opens as for toShare.
    toShare();
  }

  @JavascriptInterface
  public void changeStatus(String status) {
    // The page's string is stored unchanged.
    SharedPreferenceUtil.setYoung(status);
  }

  @JavascriptInterface
  public void checkTypeToActivity(String type, String userId) {
    // Only the "user" type is acted on; other types are ignored.
    if ("user".equals(type)) {
      Bundle bundle = new Bundle();
      bundle.putString(JDCAuthorInfoActivity.USERID, userId);
      JDCAuthorInfoActivity.jumpTo(JDCWebViewActivity.this, bundle);
    }
  }

  @JavascriptInterface
  public String getJwt() {
    // No token is returned unless the page came from the app's own origin, and a null pageUrl also
    // fails.
    if (!isAppPage(pageUrl)) {
      return null;
    }
    // 从本地获取jwt
    jwt = SharedPreferenceUtil.getJWT();
    return JwtUtil.getRequest(jwt);
  }

  private boolean isAppPage(String currentUrl) {
    if (currentUrl == null) {
      return false;
    }
    Uri base = Uri.parse(Constants.HTTP);
    Uri page = Uri.parse(currentUrl);
    return base.getScheme() != null
        && base.getScheme().equalsIgnoreCase(page.getScheme())
        && base.getHost() != null
        && base.getHost().equalsIgnoreCase(page.getHost())
        && base.getPort() == page.getPort();
  }

  @JavascriptInterface
  public void logInfo(String info) {
    Log.i("ynyn_video", "web传过来的信息：" + info);
  }

  @JavascriptInterface
  public void jumpToPlayList(String body) {
    // The JSON body is parsed inside the Rx chain and handled through SimpleOb. The player opens
    // only when the data list is non-empty.
    Observable.just(body)
        .map(s -> GsonUtil.fromJson(s, VideoJumpMessage.class))
        .compose(this.<VideoJumpMessage>bindOb())
        .subscribe(
            new SimpleOb<VideoJumpMessage>() {
              @Override
              public void onBegin(Disposable d) {
                bindRxLifeCycle(d);
              }

              @Override
              public void onData(VideoJumpMessage videoJumpMessage) {
                if (videoJumpMessage != null
                    && videoJumpMessage.getData() != null
                    && !videoJumpMessage.getData().isEmpty()) {
                  UserBean mine = SharedPreferenceUtil.getLoginUser();
                  // The WebView's context is cast to Activity, and the player is given the view
                  // with its measured size.
                  JDCPlayerActivity.jumpTo(
                      (Activity) webView.getContext(),
                      mine,
                      videoJumpMessage.getData(),
                      videoJumpMessage.getPosition(),
                      webView,
                      videoJumpMessage.getVideoThumb(),
                      // Glide's preload takes no 0 x 0 size: the page's size, as the angel page passes
                      webView.getMeasuredWidth(),
                      webView.getMeasuredHeight(),
                      JDCPlayerActivity.TYPE_AUTHORVIDEO);
                } else {
                  MineToast.error("数据为空不能跳转");
                }
              }

              @Override
              public void onError(ErrorResult e) {
                MineToast.error("跳转错误:" + e.getMsg());
              }

              @Override
              public void onEnd() {}
            });
  }

  @JavascriptInterface
  public void showLoading() {
    runOnUiThread(
        () -> {
          // The dialog is created lazily and reused, and it is shown only when not already
          // showing, so repeated calls don't stack.
          if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this);
          }
          if (!loadingDialog.isShowing()) {
            loadingDialog.show();
          }
        });
  }

  @JavascriptInterface
  public void hideLoading() {
    runOnUiThread(
        () -> {
          if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
          }
        });
  }

  @JavascriptInterface
  public void showInfoHint(String info) {
    // A null hint is ignored, so the page may call this with nothing.
    if (null != info) {
      MineToast.info(info);
    }
  }

  @JavascriptInterface
  public void showErrorHint(String error) {
    if (null != error) {
      MineToast.error(error);
    }
  }
}

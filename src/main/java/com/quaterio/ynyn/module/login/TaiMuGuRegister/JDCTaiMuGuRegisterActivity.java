/*
 * Shows a web registration page in a WebView and turns a JWT handed back by that page into a
 * logged-in session. initData asks RetrofitHelper for the page URL, records its origin and loads
 * it, while the WebViewClient keeps navigation inside the view and records each page's origin as
 * it starts. Page scripts call back through the bridge: showErrorInfo only shows a toast, while
 * getJwtAndJump acts only when the current origin equals the register origin. It then stores the
 * JWT, loads the user, saves login state, posts refresh events and opens the main screen.
 */
package com.quaterio.ynyn.module.login.TaiMuGuRegister;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.base.BaseActivity;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.event.AnimEvent;
import com.quaterio.ynyn.event.RefreshInfoEvent;
import com.quaterio.ynyn.http.RetrofitHelper;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.RxLifeCycleManager;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.vondear.rxtool.RxActivityTool;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class JDCTaiMuGuRegisterActivity extends BaseActivity implements RxLifeCycleManager {

    @Inject
    RetrofitHelper retrofitHelper;

    @BindView(R.id.webView)
    WebView webView;

    //JS插件接口名称
    private static final String JS_PLUGIN_NAME = "Android";

    //注册页面的来源（scheme://host:port）
    private volatile String registerOrigin;

    //当前主页面的来源
    private volatile String currentOrigin;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initView() {
        WebSettings webSettings = webView.getSettings();
        //缓存设置
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); //根据缓存情况判断是否走网络
        webSettings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8388608 bytes of app cache.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath()); //设置缓存路径
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        //其他设置
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        //设置支持JS的固定名称的JS插件类
        webView.addJavascriptInterface(this, JS_PLUGIN_NAME);

//webview设置不让跳转到指定的浏览器中
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps links inside this WebView, so each
                // navigation also passes through onPageStarted and updates currentOrigin.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // currentOrigin is set at every page start, so it follows the page being loaded
                // rather than the first URL.
                currentOrigin = originOf(url);
                super.onPageStarted(view, url, favicon);
            }
        });

    }

    @Override
    protected void initData() {
        // tmgReg emits the URL of the page to load.
        retrofitHelper.tmgReg()
                .subscribe(new SimpleOb<String>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxLifeCycle(disposable);
                    }

                    @Override
                    public void onData(String url) {
                        registerOrigin = originOf(url);
                        webView.loadUrl(url);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        // On failure nothing is loaded and registerOrigin stays null, so
                        // getJwtAndJump ignores every call.
                        MineToast.error("打开链接失败");
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    @Override
    protected boolean isShowTitle() {
        return false ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tai_mu_gu_register;
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing the bridge before super.onDestroy stops page scripts from calling into the
        // activity as it is torn down.
        webView.removeJavascriptInterface(JS_PLUGIN_NAME);
        super.onDestroy();
    }

    private static String originOf(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            return null;
        }
        String scheme = uri.getScheme().toLowerCase();
        int port = uri.getPort();
        if (port == -1 && "http".equals(scheme)) {
            port = 80;
        } else if (port == -1 && "https".equals(scheme)) {
            port = 443;
        }
        return scheme + "://" + uri.getHost().toLowerCase() + ":" + port;
    }

    private boolean isRegisterPage() {
        // Bridge methods run on a WebView background thread while the origins are written from
        // other threads, which is why both fields are volatile; the field is read once into a
        // local. A null registerOrigin or a null currentOrigin never matches.
        String expected = registerOrigin;
        return expected != null && expected.equals(currentOrigin);
    }

    @JavascriptInterface
    public void showErrorInfo(String errorCode){
        String msg;
        // Only 1001 and 1002 have texts; any other code shows an error toast with an empty
        // message.
        switch (errorCode){
            case "1001":
                msg = "绑定失败";
                break;
            case "1002":
                msg = "主平台账号已与其他有男有女账号绑定，请重新输入";
                break;
            default:
                msg = "";
                break;
        }
        MineToast.error(msg);
    }

    @JavascriptInterface
    public void getJwtAndJump(String jwt){
        // A call from a page whose origin differs from the register page's returns without
        // touching stored state.
        if (!isRegisterPage()) {
            return;
        }
        // The JWT is stored first and then read back from preferences for the user-info request.
        SharedPreferenceUtil.setJWT(jwt);
        retrofitHelper.getUserInfo(SharedPreferenceUtil.getJWT())
                .subscribe(new SimpleOb<UserBean>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxLifeCycle(disposable);
                    }

                    @Override
                    public void onData(UserBean userBean) {
                        // User, login flag, toast and both events are all set before the main
                        // screen opens, and finish then closes this screen.
                        SharedPreferenceUtil.setLoginUser(userBean);
                        SharedPreferenceUtil.setLogin(true);
                        MineToast.info(getResources().getString(R.string.login_success_notice));
                        //更新个人信息数据
                        EventBus.getDefault().post(new RefreshInfoEvent("loginRefresh"));
                        EventBus.getDefault().post(new AnimEvent(false, 3));
                        RxActivityTool.skipActivity(JDCTaiMuGuRegisterActivity.this, JDCMainBottomActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        MineToast.error(errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }
}

/*
 * Shows a web page for binding accounts and takes back a JWT from that page through a JavaScript
 * bridge. initData asks the server for the page URL, stores its origin in bindOrigin and loads it.
 * The WebViewClient keeps every navigation inside the WebView and records each new page's origin
 * in currentOrigin. The page calls showErrorInfo to show a message, or getJwtAndJump to store the
 * token and close the screen. The token is stored only while the current page's origin equals the
 * origin of the server's URL.
 */
package com.quaterio.ynyn.module.user.bindTmg;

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
import com.quaterio.ynyn.http.RetrofitHelper;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.RxLifeCycleManager;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@SuppressLint("SetJavaScriptEnabled")
public class JDCBindTMGActivity extends BaseActivity implements RxLifeCycleManager {
    @Inject
    RetrofitHelper retrofitHelper;
    private static final String JS_PLUGIN_NAME = "Android";
    @BindView(R.id.webView)
    WebView webView;
    /**
     * These fields are volatile because they are read in bridge calls, which WebView runs off the
     * UI thread.
     */
    private volatile String bindOrigin;
    private volatile String currentOrigin;

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_tmg;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        WebSettings webSettings = webView.getSettings();
        //设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //设置缓存大小
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCacheDir);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //开启Application Cache机制
        webSettings.setAppCacheEnabled(true);
        //允许js弹出窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // 向页面中的JavaScript暴露本对象，供其调用下面的方法
        webView.addJavascriptInterface(this, JS_PLUGIN_NAME);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The origin is set when a page starts loading, so when that page's script calls
                // the bridge, the value reflects that page.
                currentOrigin = originOf(url);
                super.onPageStarted(view, url, favicon);
            }
        });

    }

    @Override
    protected void initData() {
        retrofitHelper.bindTmg().subscribe(new SimpleOb<String>() {
            @Override
            public void onData(String data) {
                // The server reply is the page URL itself. Its origin becomes the only one whose
                // pages may hand back a JWT.
                bindOrigin = originOf(data);
                webView.loadUrl(data);
            }

            @Override
            public void onBegin(Disposable disposable) {
                bindRxLifeCycle(disposable);
            }

            @Override
            public void onError(ErrorResult errorResult) {
                MineToast.info(errorResult.getMsg());
            }

            @Override
            public void onEnd() {

            }
        });
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 销毁时移除JS接口
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.removeJavascriptInterface(JS_PLUGIN_NAME);
    }

    /**
     * 由JS调用，提示接口错误码对应的信息
     */
    @SuppressLint("CheckResult")
    @JavascriptInterface
    public void showErrorInfo(String code) {
        String s = "";
        // Codes other than 1001 and 1002 show an empty message. A null code throws, because a
        // switch on a String dereferences it.
        switch (code) {
            case "1001":
                s = "绑定失败";
                break;
            case "1002":
                s = "主平台账号已与其他有男有女账号绑定，请重新输入";
                break;
        }
        MineToast.error(s);

    }

    /**
     * 绑定成功后由JS调用，保存JWT并关闭页面
     */
    @SuppressLint("CheckResult")
    @JavascriptInterface
    public void getJwtAndJump(String jwt) {
        String origin = bindOrigin;
        // The JWT is ignored and the screen stays open if the server URL has not arrived yet. The
        // same happens if the current page came from another origin, for example after a link led
        // elsewhere.
        if (origin == null || !origin.equals(currentOrigin)) {
            return;
        }
        SharedPreferenceUtil.setJWT(jwt);
        MineToast.info("绑定成功");
        finish();

    }

    private static String originOf(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return null;
        }
        scheme = scheme.toLowerCase();
        int port = uri.getPort();
        if (port == -1 && "http".equals(scheme)) {
            port = 80;
        } else if (port == -1 && "https".equals(scheme)) {
            port = 443;
        }
        return scheme + "://" + host.toLowerCase() + ":" + port;
    }
}

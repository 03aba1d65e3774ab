/*
 * Shows an advert in a WebView. It reads the advert bean and the origin page from the intent,
 * reports the click through the presenter, loads the URL the presenter builds, and exposes itself
 * to page scripts as the "Android" object. Scripts can close the screen via onMessage or start an
 * in-app payment via toAppPay; the payment result goes back to the page as pay_success() or
 * pay_fail(). Both entry points act only while the current page's host matches the start URL's
 * host, ignoring case. initData needs mPresenter from initComponent and lb and typePage from
 * initView.
 */
package com.quaterio.ynyn.module.advertweb;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.AdvertisingBean;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.module.shop.PayResult;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.PayUtil;
import com.quaterio.ynyn.utils.SystemUtil;
import com.vondear.rxtool.RxActivityTool;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class JDCAdvertWebActivity extends AbstractMvpActivity<AdvertWebConstants.AdvertWebView, AdvertWebConstants.AdvertWebPresenter>
        implements AdvertWebConstants.AdvertWebView {

    @BindView(R.id.web_view)
    WebView webView;

    //JS
    private static final String JS_PLUGIN_NAME = "Android";
    /**
     * Read from the "lb" extra in initView. It may be null, in which case getUrl returns an empty
     * URL.
     */
    private AdvertisingBean.ListsBean lb;
    private String typePage;
    /**
     * Written on the UI thread by initData and the WebViewClient callbacks, and read by the
     * JavascriptInterface methods, which WebView calls on a background thread; volatile makes the
     * latest host visible to those methods.
     */
    private volatile String allowedHost;
    private volatile String currentHost;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advert_web;
    }

    @Override
    public void initComponent() {
        DaggerAdvertWebComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .advertWebModule(new AdvertWebModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        finishAllRxLifeCycle();
        // Detaching the bridge stops page scripts from reaching onMessage and toAppPay on this
        // activity once it is being destroyed.
        webView.removeJavascriptInterface(JS_PLUGIN_NAME);
        super.onDestroy();

    }

    @Override
    public void initView() {

        lb = (AdvertisingBean.ListsBean) getIntent().getSerializableExtra("lb");
        typePage = getIntent().getStringExtra("typePage");
        WebSettings webSettings = webView.getSettings();

        //开启缓存机制
        //LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);

        // The app cache is limited to 8 * 1024 * 1024 = 8,388,608 bytes and stored in the app's
        // cache directory.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);


        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        //关闭WebView缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // Appends "; default" to the WebView's own user agent string.
        webSettings.setUserAgentString(String.format("%s; %s", webSettings.getUserAgentString(), "default"));


    }

    @Override
    public void initData() {
        mPresenter.getAdvertResult(lb);
        // Added before loadUrl so the "Android" object is present when the first page's scripts
        // run.
        webView.addJavascriptInterface(this, JS_PLUGIN_NAME);
        String startUrl = mPresenter.getUrl(lb);
        // If the start URL has no host, allowedHost stays null and isTrustedOrigin returns false
        // for every call, so the bridge does nothing.
        allowedHost = startUrl == null ? null : Uri.parse(startUrl).getHost();
        // The start page is trusted until another page starts loading.
        currentHost = allowedHost;
        webView.loadUrl(startUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new page's host replaces currentHost as soon as that page starts, so
                // scripts on a page from another host are refused from then on.
                currentHost = url == null ? null : Uri.parse(url).getHost();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                currentHost = url == null ? null : Uri.parse(url).getHost();
                super.onPageFinished(view, url);
                // The WebView is made visible only when a network is connected; otherwise only a
                // no-network toast is shown.
                if (SystemUtil.isNetworkConnected(getApplicationContext())) {
                    if (webView != null)
                        webView.setVisibility(View.VISIBLE);
                } else {
                    MineToast.error("无网络");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only when there is
        // no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getTypePage() {
        // Maps the origin page to the report type: "welcome" gives 1, "mainBottom" gives 4, and
        // anything else gives 0.
        switch (typePage) {
            case "welcome":
                return 1;
            case "mainBottom":
                return 4;
        }
        return 0;
    }


    //////////////////////////////////////////////JS互调////////////////////////////////////////////


    //JS调Android
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onMessage(String message) {
        // Ignores calls from any page whose host differs from the start page's host.
        if (!isTrustedOrigin()) {
            return;
        }
        switch (message) {
            case "back":
                // Only "back" is handled. From the welcome flow it opens JDCMainBottomActivity
                // with type "home" before closing; otherwise it just closes. Other messages do
                // nothing.
                if ("welcome".equals(typePage)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "home");
                    RxActivityTool.skipActivity(this, JDCMainBottomActivity.class, bundle);
                    finish();
                } else {
                    finish();
                }

                break;
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void toAppPay(String pay_info) {
        if (!isTrustedOrigin()) {
            return;
        }
        // The payment runs on the io scheduler, and its result comes back on the main thread,
        // where webView.loadUrl has to be called.
        PayUtil.toAppPay(pay_info, this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        bindRxLifeCycle(d);
                    }

                    @Override
                    public void onNext(Map<String, String> resultMap) {
                        MyLog.d("zhifu", "支付结果");
                        PayResult payResult = new PayResult(resultMap);
                        payResult.getResult();

                        String resultStatus = payResult.getResultStatus();
                        // Status "9000" calls pay_success() in the page. Any other status,
                        // including null, calls pay_fail().
                        if (TextUtils.equals(resultStatus, "9000")) {
                            webView.loadUrl("javascript:pay_success()");
                        } else {
                            webView.loadUrl("javascript:pay_fail()");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reads currentHost once into a local, so the null check and the comparison use the same value
     * even if a page callback changes the field in between.
     */
    private boolean isTrustedOrigin() {
        String host = currentHost;
        return allowedHost != null && host != null && allowedHost.equalsIgnoreCase(host);
    }


}

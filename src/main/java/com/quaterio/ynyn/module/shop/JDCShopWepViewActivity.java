/*
 * Full-screen activity that shows the shop web page in a WebView and lets the page call back into
 * the app through a JavaScript bridge named Android. initView sets up the WebView, registers the
 * activity itself as the bridge and then calls initData, which loads the page and shows a loading
 * dialog while each page loads. The page closes the activity by sending "back" to onMessage and
 * starts a payment through toAppPay, whose result is passed back by calling pay_success or
 * pay_fail in the page. onDestroy clears pending payment subscriptions, dismisses the dialog and
 * removes the bridge.
 */
package com.quaterio.ynyn.module.shop;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.base.BaseActivity;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.PayUtil;
import com.quaterio.ynyn.utils.SystemUtil;
import com.quaterio.ynyn.widget.LoadingDialog;
import com.vondear.rxtool.RxActivityTool;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class JDCShopWepViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;
    private CompositeDisposable compositeDisposable;
    private LoadingDialog dialog;
    /**
     * Maps environment names to shop addresses; getUrl reads only the release entry.
     */
    private static Map<String, String> URL = new HashMap<>();

    static {
        URL.put("dev", "https://test.shop.example?origin=app");
        URL.put("ptest", "https://test.shop.example?origin=app");
        URL.put("prelease", "https://test.shop.example?origin=app");
        URL.put("release", "https://www.shop.example?origin=app");
    }

    /**
     * A null context is ignored instead of starting the activity.
     */
    public static void jumpTo(Context context) {
        if (context != null) {
            RxActivityTool.skipActivity(context, JDCShopWepViewActivity.class);
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    // The back key is swallowed; the page closes the activity through onMessage("back")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    private String getUrl() {
        // Returns the release entry, whatever the other keys in the map hold.
        return URL.get("release");
    }

    @Override
    protected void initView() {
        // The container and the dialog must exist before initData runs, because the page callbacks
        // and toAppPay use them.
        compositeDisposable = new CompositeDisposable();
        dialog = new LoadingDialog(this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 设置应用缓存最大容量
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024); // 8MB
        // 设置是否允许 WebView 访问文件数据
        webSettings.setAllowFileAccess(true);
        // 设置是否开启应用缓存功能
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // Appends "; default" to the WebView's own user agent, so a user agent "X" becomes "X;
        // default".
        webSettings.setUserAgentString(String.format("%s; %s", webSettings.getUserAgentString(), "default"));
        // Registers this activity under the name Android, so page scripts reach onMessage and
        // toAppPay as Android.onMessage(...) and Android.toAppPay(...); only methods marked
        // @JavascriptInterface can be called.
        webView.addJavascriptInterface(this, JS_PLUGIN_NAME);
        initData();
    }

    @Override
    protected void initData() {
        // The client below shows the dialog on each page start and dismisses it on each finish,
        // for the first load and for any later navigation.
        webView.loadUrl(getUrl());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                dialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The WebView is made visible only when a network connection exists; otherwise a
                // no-network toast is shown. The dialog is dismissed in both cases.
                if (SystemUtil.isNetworkConnected(getApplicationContext())) {
                    if (webView != null) {
                        webView.setVisibility(View.VISIBLE);
                    }
                } else {
                    MineToast.error("无网络");
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_wep_view;
    }


    @Override
    protected void onDestroy() {
        // Disposes any payment subscription still running, so its onNext cannot call into the
        // WebView after teardown.
        compositeDisposable.clear();
        if (dialog != null) {
            dialog.dismiss();
        }
        webView.removeJavascriptInterface(JS_PLUGIN_NAME);
        super.onDestroy();
    }


    private static final String JS_PLUGIN_NAME = "Android";

    @JavascriptInterface
    public void onMessage(String msg) {
        // Only "back" is handled; any other message is ignored.
        switch (msg) {
            case "back":
                finish();
                break;
        }
    }


    private static final int SDK_PAY_FLAG = 0x1;

    @JavascriptInterface
    public void toAppPay(String payInfo) {
        // Bridge methods run on a WebView background thread, so the payment runs on the io
        // scheduler and its result is observed on the main thread, where the WebView must be
        // called.
        PayUtil.toAppPay(payInfo, this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Map<String, String> resultMap) {
                        MyLog.d("zhifu", "支付结果");
                        // PayResult reads the result map, and only its resultStatus decides which
                        // page function is called.
                        PayResult payResult = new PayResult(resultMap);
                        String resultInfo = payResult.getResult();

                        String resultStatus = payResult.getResultStatus();

                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            webView.loadUrl("javascript:pay_success()");//交易成功调用前端的值
                        } else {
                            webView.loadUrl("javascript:pay_fail()");//交易失败调用前端的值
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

}

/*
 * Shows a single web page at a fixed address, with the screen title hidden. jumpTo starts the
 * screen, and the base activity's hooks supply injection, the layout and view setup. initView
 * configures the bound WebView and then loads the page; initData does nothing here.
 */
package com.quaterio.ynyn.module.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.base.BaseActivity;
import com.vondear.rxtool.RxActivityTool;

public class JDCLifeServiceActivity extends BaseActivity {

  @BindView(R.id.webView)
  WebView webView;
  /**
   * This is the only page the screen ever shows, and it is loaded once from initView.
   */
  private String url =
      "http://lifeservice.example/Shopping/User/AppLogin?enterpriseId=ENTERPRISE_ID&m=11";

  public static void jumpTo(Context context) {
    RxActivityTool.skipActivity(context, JDCLifeServiceActivity.class);
  }

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_life_service;
  }

  @Override
  protected boolean isShowTitle() {
    return false;
  }

  @Override
  protected void initData() {}

  @Override
  protected void initView() {
    WebSettings webSettings = webView.getSettings();
    // Script is switched on before loadUrl, so the page's scripts run from the first load.
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setSupportZoom(false);
    webSettings.setBuiltInZoomControls(false);
    // The scrollbars are overlaid and then hidden on both axes, so the page gets the full width.
    webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    webView.setVerticalScrollBarEnabled(false);
    webView.setHorizontalScrollBarEnabled(false);
    webView.loadUrl(url);
  }
}

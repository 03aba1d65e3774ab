/*
 * Binds the activity's webView, customAdView and imgBanner fields to their layout views, and
 * unbind nulls all three.
 */
package com.quaterio.ynyn.module.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.view.ad.CustomAdView;

public class JDCWebViewActivity_ViewBinding implements Unbinder {
  private JDCWebViewActivity target;

  public JDCWebViewActivity_ViewBinding(JDCWebViewActivity target) {
    // Looks up views in the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public JDCWebViewActivity_ViewBinding(JDCWebViewActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the stated type; a missing or mistyped view
    // throws, naming the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.customAdView = Utils.findRequiredViewAsType(source, R.id.layout, "field 'customAdView'", CustomAdView.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    JDCWebViewActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.customAdView = null;
    target.imgBanner = null;
  }
}

/*
 * Connects a JDCShopWepViewActivity to its layout by looking up the web_view view into the
 * activity's webView field. The window's decor view is used when no root is given. unbind clears
 * the field and throws if it is called a second time.
 */
package com.quaterio.ynyn.module.shop;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCShopWepViewActivity_ViewBinding implements Unbinder {
  private JDCShopWepViewActivity target;

  public JDCShopWepViewActivity_ViewBinding(JDCShopWepViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDCShopWepViewActivity_ViewBinding(JDCShopWepViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    JDCShopWepViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}

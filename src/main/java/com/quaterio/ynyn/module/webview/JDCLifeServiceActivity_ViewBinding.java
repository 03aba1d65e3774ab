/*
 * Binds the activity's webView field to the R.id.webView view in its layout, and clears it again
 * on unbind.
 */
package com.quaterio.ynyn.module.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCLifeServiceActivity_ViewBinding implements Unbinder {
  private JDCLifeServiceActivity target;

  public JDCLifeServiceActivity_ViewBinding(JDCLifeServiceActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public JDCLifeServiceActivity_ViewBinding(JDCLifeServiceActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    JDCLifeServiceActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}

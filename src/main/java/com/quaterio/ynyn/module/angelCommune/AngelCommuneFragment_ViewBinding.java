/*
 * Binds the angel commune fragment's web view to its field when the view is bound, and clears it
 * on unbind. A missing or wrongly typed web_view throws at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.quaterio.ynyn.module.angelCommune;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class AngelCommuneFragment_ViewBinding implements Unbinder {
  private AngelCommuneFragment target;

  public AngelCommuneFragment_ViewBinding(AngelCommuneFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AngelCommuneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}

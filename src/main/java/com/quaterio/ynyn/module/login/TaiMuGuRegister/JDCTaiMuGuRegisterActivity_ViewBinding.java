/*
 * ButterKnife binding for the register activity: the constructor finds the WebView and the back
 * layout under the given root, assigns the WebView field and routes back clicks to onViewClicked.
 * unbind clears the field, the listener and both stored references.
 */
package com.quaterio.ynyn.module.login.TaiMuGuRegister;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCTaiMuGuRegisterActivity_ViewBinding implements Unbinder {
  private JDCTaiMuGuRegisterActivity target;

  private View view2131296836;

  public JDCTaiMuGuRegisterActivity_ViewBinding(JDCTaiMuGuRegisterActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public JDCTaiMuGuRegisterActivity_ViewBinding(final JDCTaiMuGuRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the id is missing or has another type, naming the
    // field or method in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view2131296836 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JDCTaiMuGuRegisterActivity target = this.target;
    // target doubles as a bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    view2131296836.setOnClickListener(null);
    view2131296836 = null;
  }
}

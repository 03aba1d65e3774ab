/*
 * Wires JDCBindTMGActivity to its layout. The constructor finds the required WebView and the back
 * view by id, stores the WebView in the activity and makes clicks on the back view call
 * onViewClicked. unbind clears the WebView field and the click listener, and it can succeed only
 * once.
 */
package com.quaterio.ynyn.module.user.bindTmg;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCBindTMGActivity_ViewBinding implements Unbinder {
  private JDCBindTMGActivity target;

  /**
   * The back view is kept so that unbind can remove the click listener set on it.
   */
  private View view2131296836;

  @UiThread
  public JDCBindTMGActivity_ViewBinding(JDCBindTMGActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDCBindTMGActivity_ViewBinding(final JDCBindTMGActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view2131296836 = view;
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JDCBindTMGActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    view2131296836.setOnClickListener(null);
    view2131296836 = null;
  }
}

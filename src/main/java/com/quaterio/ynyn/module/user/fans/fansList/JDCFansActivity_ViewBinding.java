/*
 * Wires the fans screen's back layout to JDCFansActivity.onViewClicked() through a debounced
 * listener, and removes that listener on unbind(). No views are stored in the activity's fields.
 */
package com.quaterio.ynyn.module.user.fans.fansList;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCFansActivity_ViewBinding implements Unbinder {
  private JDCFansActivity target;

  private View viewLayoutBack;

  @UiThread
  public JDCFansActivity_ViewBinding(JDCFansActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDCFansActivity_ViewBinding(final JDCFansActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Checks the field directly and throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener lets the view drop its reference to the captured activity.
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
  }
}

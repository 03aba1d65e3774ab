/*
 * Binds the teenager screen's title text to its field. Clicks on the back and open views go to
 * onViewClicked through debouncing listeners. The one-argument constructor looks views up in the
 * window's decor view. unbind clears the field and both listeners, and throws if called again.
 */
package com.quaterio.ynyn.module.user.young;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCTeenagersActivity_ViewBinding implements Unbinder {
  private JDCTeenagersActivity target;

  /**
   * Kept only so unbind can remove the listener again.
   */
  private View view_back;

  private View view_tv_open;

  public JDCTeenagersActivity_ViewBinding(JDCTeenagersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDCTeenagersActivity_ViewBinding(final JDCTeenagersActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if R.id.back is missing from the layout. The error message names the
    // method the view was meant to serve.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClicked'");
    view_tv_open = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDCTeenagersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    view_back.setOnClickListener(null);
    view_back = null;
    view_tv_open.setOnClickListener(null);
    view_tv_open = null;
  }
}

/*
 * Connects the activity's views to its fields and click handler: the constructor looks up three
 * TextViews by id and stores them on the target, then hooks the back and tv_open views to
 * target.onViewClicked through debouncing listeners. unbind undoes this and may run only once per
 * binding.
 */
package com.quaterio.ynyn.module.user.young;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCTeenagersUtilActivity_ViewBinding implements Unbinder {
  private JDCTeenagersUtilActivity target;

  private View view_back;

  private View view_tv_open;

  public JDCTeenagersUtilActivity_ViewBinding(JDCTeenagersUtilActivity target) {
    // Searches the whole window, so a required id missing from the layout fails at bind time
    // instead of leaving a null field.
    this(target, target.getWindow().getDecorView());
  }

  public JDCTeenagersUtilActivity_ViewBinding(final JDCTeenagersUtilActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same id as tvOpen above, so both lookups reach one view; this reference is kept so unbind
    // can detach its listener.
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
    JDCTeenagersUtilActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvStatus = null;
    target.tvOpen = null;

    view_back.setOnClickListener(null);
    view_back = null;
    view_tv_open.setOnClickListener(null);
    view_tv_open = null;
  }
}

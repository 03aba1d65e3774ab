/*
 * Binds the invite activity's title, QR image and URL text from its layout and sends clicks on
 * back and copy to onViewClicked, which tells them apart by view id. unbind clears the fields and
 * listeners, and a second unbind throws.
 */
package com.quaterio.ynyn.module.hot.HotInviter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCHotInviterActivity_ViewBinding implements Unbinder {
  private JDCHotInviterActivity target;

  private View view_back;

  private View view_tv_copy;

  public JDCHotInviterActivity_ViewBinding(JDCHotInviterActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public JDCHotInviterActivity_ViewBinding(final JDCHotInviterActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    view_tv_copy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDCHotInviterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgQr = null;
    target.tvUrl = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through target.
    view_back.setOnClickListener(null);
    view_back = null;
    view_tv_copy.setOnClickListener(null);
    view_tv_copy = null;
  }
}

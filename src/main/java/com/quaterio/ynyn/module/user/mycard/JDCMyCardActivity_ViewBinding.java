/*
 * Stores the activity's five view fields and attaches debouncing click listeners to the back,
 * right, save and scan views. Each listener calls onViewClicked. The one-argument constructor uses
 * the window's decor view as the root, so it must run after the content view is set. Each
 * clickable view is kept in a field so that unbind can detach its listener, and unbind reverses
 * both the fields and the listeners.
 */
package com.quaterio.ynyn.module.user.mycard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCMyCardActivity_ViewBinding implements Unbinder {
  private JDCMyCardActivity target;

  /**
   * Kept only so unbind can remove the listener; the same applies to the next three fields.
   */
  private View backView;

  private View rightView;

  private View savePicView;

  private View scanView;

  public JDCMyCardActivity_ViewBinding(JDCMyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDCMyCardActivity_ViewBinding(final JDCMyCardActivity target, View source) {
    this.target = target;

    target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. target is final
    // so each listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "method 'onViewClicked'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_pic, "method 'onViewClicked'");
    savePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JDCMyCardActivity target = this.target;
    // A second call finds the field already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQr = null;
    target.imgHead = null;
    target.imgType = null;
    target.tvName = null;
    target.layoutContent = null;

    // Removing each listener drops that listener's reference to the activity, then the held view
    // is released.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    savePicView.setOnClickListener(null);
    savePicView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}

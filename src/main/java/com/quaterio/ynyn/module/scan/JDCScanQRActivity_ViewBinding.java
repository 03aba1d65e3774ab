/*
 * Connects a JDCScanQRActivity to its layout by looking up the scanner view into the activity's
 * field. Clicks on the back and tv_pic views both go to onViewClicked, which gets the clicked view
 * so it can tell them apart. The one-argument constructor binds against the window's decor view.
 * unbind clears the field and both listeners.
 */
package com.quaterio.ynyn.module.scan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.mylhyl.zxing.scanner.ScannerView;

public class JDCScanQRActivity_ViewBinding implements Unbinder {
  private JDCScanQRActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view; the field below does the same
   * for tv_pic.
   */
  private View view7f0900ba;

  private View view7f090558;

  public JDCScanQRActivity_ViewBinding(JDCScanQRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDCScanQRActivity_ViewBinding(final JDCScanQRActivity target, View source) {
    this.target = target;

    View view;
    target.scanner = Utils.findRequiredViewAsType(source, R.id.scanner, "field 'scanner'", ScannerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic, "method 'onViewClicked'");
    view7f090558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDCScanQRActivity target = this.target;
    // A second unbind fails fast, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanner = null;

    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f090558.setOnClickListener(null);
    view7f090558 = null;
  }
}

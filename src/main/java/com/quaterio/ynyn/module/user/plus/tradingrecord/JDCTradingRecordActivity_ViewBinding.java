/*
 * Links JDCTradingRecordActivity's three annotated view fields and its back-button click to views
 * found under a root, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.quaterio.ynyn.module.user.plus.tradingrecord;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCTradingRecordActivity_ViewBinding implements Unbinder {
  private JDCTradingRecordActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the back view.
   */
  private View view7f09006b;

  @UiThread
  public JDCTradingRecordActivity_ViewBinding(JDCTradingRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDCTradingRecordActivity_ViewBinding(final JDCTradingRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or holds the wrong view type, so a layout
    // without these views fails here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rcTradingRecord = Utils.findRequiredViewAsType(source, R.id.rc_trading_record, "field 'rcTradingRecord'", RecyclerView.class);
    target.tvTradingTitle = Utils.findRequiredViewAsType(source, R.id.tv_trading_title, "field 'tvTradingTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickView'");
    view7f09006b = view;
    // DebouncingOnClickListener ignores clicks that come too soon after the previous one, so a
    // burst of taps calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView();
      }
    });
  }

  @Override
  public void unbind() {
    JDCTradingRecordActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rcTradingRecord = null;
    target.tvTradingTitle = null;

    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
  }
}

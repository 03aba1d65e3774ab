/*
 * Connects JDCPayInfoActivity to its layout. The constructor looks up each annotated view by id,
 * assigns it to the activity's field, and attaches debounced click listeners to four views that
 * all call onClickView. unbind reverses this by nulling the fields and detaching the listeners,
 * and it may be called only once.
 */
package com.quaterio.ynyn.module.user.plus.pay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCPayInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as used up.
   */
  private JDCPayInfoActivity target;

  /**
   * This and the next three fields each keep a view that got a click listener, so that unbind can
   * remove it.
   */
  private View view7f0900ba;

  private View view7f0905a5;

  private View view7f09027d;

  private View view7f090240;

  public JDCPayInfoActivity_ViewBinding(JDCPayInfoActivity target) {
    // Uses the window's decor view as the root for all lookups, so views anywhere in the
    // activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  public JDCPayInfoActivity_ViewBinding(final JDCPayInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has another type. A layout change therefore shows up at binding time instead of later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etRecordId = Utils.findRequiredViewAsType(source, R.id.et_record_id, "field 'etRecordId'", EditText.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.weChatCheck = Utils.findRequiredViewAsType(source, R.id.weChat_check, "field 'weChatCheck'", CheckBox.class);
    target.aliPayCheck = Utils.findRequiredViewAsType(source, R.id.aliPay_check, "field 'aliPayCheck'", CheckBox.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickView'");
    view7f0900ba = view;
    // DebouncingOnClickListener ignores a click that comes right after one it just handled, so a
    // quick double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_service, "method 'onClickView'");
    view7f0905a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weChat_pay, "method 'onClickView'");
    view7f09027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ali_pay, "method 'onClickView'");
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDCPayInfoActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.etRecordId = null;
    target.tvInfo = null;
    target.weChatCheck = null;
    target.aliPayCheck = null;
    target.btnSure = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f0905a5.setOnClickListener(null);
    view7f0905a5 = null;
    view7f09027d.setOnClickListener(null);
    view7f09027d = null;
    view7f090240.setOnClickListener(null);
    view7f090240 = null;
  }
}

/*
 * Looks up the ten views of one trading-record row by resource ID, stores them in the holder's
 * fields, and clears those fields again in unbind. The constructor runs first. unbind can run only
 * once, because it nulls the stored target and a second call throws.
 */
package com.quaterio.ynyn.module.user.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class PlusTradingRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  private PlusTradingRecordAdapter.ViewHolder target;

  @UiThread
  public PlusTradingRecordAdapter$ViewHolder_ViewBinding(PlusTradingRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the ID is missing from source or
    // the view has another type. A layout without any of these IDs therefore fails at bind time
    // instead of on first use.
    target.plusName = Utils.findRequiredViewAsType(source, R.id.plus_name, "field 'plusName'", TextView.class);
    target.plusLeve = Utils.findRequiredViewAsType(source, R.id.plus_level, "field 'plusLeve'", ImageView.class);
    // Field and ID names do not always match: pay_money fills plusMoney.
    target.plusMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'plusMoney'", TextView.class);
    target.plusEndTime = Utils.findRequiredViewAsType(source, R.id.plus_end_time, "field 'plusEndTime'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.orderStartTime = Utils.findRequiredViewAsType(source, R.id.order_start_time, "field 'orderStartTime'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.orderEndTime = Utils.findRequiredViewAsType(source, R.id.order_end_time, "field 'orderEndTime'", TextView.class);
    target.anewPay = Utils.findRequiredViewAsType(source, R.id.anew_pay, "field 'anewPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlusTradingRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches a second call.
    this.target = null;

    target.plusName = null;
    target.plusLeve = null;
    target.plusMoney = null;
    target.plusEndTime = null;
    target.orderNumber = null;
    target.orderType = null;
    target.orderStartTime = null;
    target.payType = null;
    target.orderEndTime = null;
    target.anewPay = null;
  }
}

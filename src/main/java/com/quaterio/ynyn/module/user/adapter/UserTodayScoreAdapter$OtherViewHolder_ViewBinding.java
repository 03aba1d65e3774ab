/*
 * Connects an OtherViewHolder to the title, time and number text views of a record row, and clears
 * them in unbind. Unlike the header binding, each lookup here is optional, so a missing id leaves
 * that field null instead of throwing.
 */
package com.quaterio.ynyn.module.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class UserTodayScoreAdapter$OtherViewHolder_ViewBinding implements Unbinder {
  private UserTodayScoreAdapter.OtherViewHolder target;

  public UserTodayScoreAdapter$OtherViewHolder_ViewBinding(
      UserTodayScoreAdapter.OtherViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findOptionalViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTodayScoreAdapter.OtherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws instead of clearing
    // twice.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvNumber = null;
  }
}

/*
 * Wires a SignInAdapter.ViewHolder to its row views. The constructor looks up the day,
 * contribution and state TextViews by id and stores them in the holder, and unbind() clears them
 * again.
 */
package com.quaterio.ynyn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class SignInAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignInAdapter.ViewHolder target;

  /**
   * Each lookup fails at once, with a message naming the holder field, if the view is missing or
   * is not a TextView.
   */
  public SignInAdapter$ViewHolder_ViewBinding(SignInAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvConnum = Utils.findRequiredViewAsType(source, R.id.tv_connum, "field 'tvConnum'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvConnum = null;
    target.tvState = null;
  }
}

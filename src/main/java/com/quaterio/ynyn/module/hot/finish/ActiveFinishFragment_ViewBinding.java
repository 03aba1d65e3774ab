/*
 * Binds the lottery grid and the empty-state layout of ActiveFinishFragment to its fields, failing
 * if either id is missing from the layout, and clears both fields again in unbind.
 */
package com.quaterio.ynyn.module.hot.finish;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class ActiveFinishFragment_ViewBinding implements Unbinder {
  private ActiveFinishFragment target;

  public ActiveFinishFragment_ViewBinding(ActiveFinishFragment target, View source) {
    this.target = target;

    target.rvLottery = Utils.findRequiredViewAsType(source, R.id.rv_lottery, "field 'rvLottery'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActiveFinishFragment target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLottery = null;
    target.layoutEmpty = null;
  }
}

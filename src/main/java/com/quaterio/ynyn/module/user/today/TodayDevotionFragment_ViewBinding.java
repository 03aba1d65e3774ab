/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout in the given root view and assigns them
 * to its fields. findRequiredViewAsType throws if either id is missing or has another type. unbind
 * nulls both fields and may run only once.
 */
package com.quaterio.ynyn.module.user.today;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TodayDevotionFragment_ViewBinding implements Unbinder {
  private TodayDevotionFragment target;

  public TodayDevotionFragment_ViewBinding(final TodayDevotionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_mine_recycler, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TodayDevotionFragment target = this.target;
    // Because target is cleared first, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}

/*
 * Binds the liked-videos fragment's four layout views into its fields and clears them again. The
 * constructor looks up each id in the given root view and casts it. unbind nulls the same fields
 * and may run only once per binding, because a second call finds the target already cleared and
 * throws.
 */
package com.quaterio.ynyn.module.user.mylike;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLikeFragment_ViewBinding implements Unbinder {
  private MyLikeFragment target;

  public MyLikeFragment_ViewBinding(MyLikeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the named type, so a
    // layout that drops one of these ids fails at bind time.
    target.fragment_mine_recycler = Utils.findRequiredViewAsType(source, R.id.fragment_mine_recycler, "field 'fragment_mine_recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llTeenager = Utils.findRequiredViewAsType(source, R.id.ll_teenager, "field 'llTeenager'", LinearLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyLikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_mine_recycler = null;
    target.refresh = null;
    target.llTeenager = null;
    target.layoutEmpty = null;
  }
}

/*
 * Assigns the fragment's four view fields from views found by id in the inflated layout, and
 * clears them again on unbind. findRequiredViewAsType throws if an id is missing or the view has
 * another type, and the message names the field.
 */
package com.quaterio.ynyn.module.home.author.authvideo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuthVideoFragment_ViewBinding implements Unbinder {
  private AuthVideoFragment target;

  public AuthVideoFragment_ViewBinding(AuthVideoFragment target, View source) {
    this.target = target;

    target.fragment_mine_recycler = Utils.findRequiredViewAsType(source, R.id.fragment_mine_recycler, "field 'fragment_mine_recycler'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  /**
   * The target is dropped first, so a second unbind throws IllegalStateException; afterwards the
   * view fields are null, which hideLoadingAni's null check on refresh covers.
   */
  @Override
  public void unbind() {
    AuthVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_mine_recycler = null;
    target.layoutEmpty = null;
    target.tvEmpty = null;
    target.refresh = null;
  }
}

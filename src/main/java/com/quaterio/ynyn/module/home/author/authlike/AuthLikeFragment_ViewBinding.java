/*
 * Connects the fragment's recycler, empty layout, empty text and refresh layout to its fields from
 * the root view, and clears them once on unbind. Every lookup is required, so a missing id or a
 * view of the wrong class throws right away with the field's name.
 */
package com.quaterio.ynyn.module.home.author.authlike;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuthLikeFragment_ViewBinding implements Unbinder {
  private AuthLikeFragment target;

  public AuthLikeFragment_ViewBinding(AuthLikeFragment target, View source) {
    this.target = target;

    target.fragment_mine_recycler = Utils.findRequiredViewAsType(source, R.id.fragment_mine_recycler, "field 'fragment_mine_recycler'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AuthLikeFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_mine_recycler = null;
    target.layoutEmpty = null;
    target.tvEmpty = null;
    target.refresh = null;
  }
}

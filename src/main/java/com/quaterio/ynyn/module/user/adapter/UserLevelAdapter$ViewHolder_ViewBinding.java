/*
 * Finds the ten views of one level card, assigns them to a UserLevelAdapter.ViewHolder, and nulls
 * them again in unbind. The constructor runs first, then unbind at most once. The stored target
 * becoming null is what marks the bindings as cleared.
 */
package com.quaterio.ynyn.module.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class UserLevelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserLevelAdapter.ViewHolder target;

  @UiThread
  public UserLevelAdapter$ViewHolder_ViewBinding(UserLevelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCurrentDesc = Utils.findRequiredViewAsType(source, R.id.tv_current_desc, "field 'tvCurrentDesc'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvUnknow = Utils.findRequiredViewAsType(source, R.id.tv_unknow, "field 'tvUnknow'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    // recyclerView_tab is the nested list that UserLevelAdapter later fills with privilege items.
    target.recyclerViewTab = Utils.findRequiredViewAsType(source, R.id.recyclerView_tab, "field 'recyclerViewTab'", RecyclerView.class);
    // leftView and rightView use the untyped lookup because the holder declares them as plain
    // View, so any view type in the layout is accepted.
    target.leftView = Utils.findRequiredView(source, R.id.left_view, "field 'leftView'");
    target.rightView = Utils.findRequiredView(source, R.id.right_view, "field 'rightView'");
    target.tvCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tv_current_level, "field 'tvCurrentLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLevelAdapter.ViewHolder target = this.target;
    // Throws on a second call, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCurrentDesc = null;
    target.tvInfo = null;
    target.tvTab = null;
    target.tvUnknow = null;
    target.imgIcon = null;
    target.recyclerViewTab = null;
    target.leftView = null;
    target.rightView = null;
    target.tvCurrentLevel = null;
  }
}

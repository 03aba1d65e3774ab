/*
 * Binds the four views of one privilege cell to a UserLevelTabAdapter.ViewHolder and nulls them on
 * unbind, which may run only once.
 */
package com.quaterio.ynyn.module.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class UserLevelTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserLevelTabAdapter.ViewHolder target;

  @UiThread
  public UserLevelTabAdapter$ViewHolder_ViewBinding(UserLevelTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // layout is the RelativeLayout that UserLevelTabAdapter shows or hides according to each
    // privilege's status.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLevelTabAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run. The reference is dropped first, so this check
    // stops repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.layout = null;
  }
}

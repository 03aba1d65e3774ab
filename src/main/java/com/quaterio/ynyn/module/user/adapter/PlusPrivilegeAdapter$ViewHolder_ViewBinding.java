/*
 * Looks up the icon, title and info views of a privilege row by id and stores them on a
 * PlusPrivilegeAdapter.ViewHolder. Unbind nulls all three fields and may run only once. A second
 * call finds the target already null and throws IllegalStateException.
 */
package com.quaterio.ynyn.module.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class PlusPrivilegeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlusPrivilegeAdapter.ViewHolder target;

  public PlusPrivilegeAdapter$ViewHolder_ViewBinding(PlusPrivilegeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view there has a
    // different type.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    PlusPrivilegeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvTitle = null;
    target.tvInfo = null;
  }
}

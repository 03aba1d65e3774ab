/*
 * Looks up the icon and info views of an award row by id and stores them on a
 * PlusAwardAdapter.ViewHolder. Unbind nulls those fields and may run only once, because a second
 * call throws IllegalStateException.
 */
package com.quaterio.ynyn.module.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class PlusAwardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlusAwardAdapter.ViewHolder target;

  public PlusAwardAdapter$ViewHolder_ViewBinding(PlusAwardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    PlusAwardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvInfo = null;
  }
}

/*
 * Fills the share-icon row holder's icon and name fields from its item view, and sets them back to
 * null on unbind.
 */
package com.quaterio.ynyn.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class ShareIconAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareIconAdapter.ViewHolder target;

  @UiThread
  public ShareIconAdapter$ViewHolder_ViewBinding(ShareIconAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the item layout or the view has the wrong type.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_share_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareIconAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
  }
}

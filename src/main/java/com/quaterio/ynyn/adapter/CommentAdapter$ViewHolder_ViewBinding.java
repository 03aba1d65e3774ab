/*
 * Binds the seven view fields of a comment row holder to the views in its layout and releases them
 * later. The constructor finds each view by resource id inside source and stores it, typed, into
 * the holder; unbind nulls the same fields. The binding keeps the holder only until unbind runs,
 * and unbind may run just once.
 */
package com.quaterio.ynyn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.ViewHolder target;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // has another type, so the layout and the holder must match.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    target.plusLevel = Utils.findRequiredViewAsType(source, R.id.plus_level, "field 'plusLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuther = Utils.findRequiredViewAsType(source, R.id.tv_auther, "field 'tvAuther'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.vipType = Utils.findRequiredViewAsType(source, R.id.img_vip_type, "field 'vipType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before the fields makes any later call fail at the null check
    // above.
    this.target = null;

    target.headImg = null;
    target.plusLevel = null;
    target.tvName = null;
    target.tvAuther = null;
    target.tvContent = null;
    target.tvTime = null;
    target.vipType = null;
  }
}

/*
 * Wires the views of one concern list row into a ConcernAdapter.ViewHolder and releases them
 * again. The constructor looks up five views in the inflated row by id, casts each to its declared
 * type and stores it on the holder, and unbind clears the same five fields. The binding keeps its
 * target until unbind, which may run only once.
 */
package com.quaterio.ynyn.module.FansAttention.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.view.ClickCheckBox;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConcernAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConcernAdapter.ViewHolder target;

  @UiThread
  public ConcernAdapter$ViewHolder_ViewBinding(ConcernAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view has
    // another type, so the row layout must contain all five ids.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFansId = Utils.findRequiredViewAsType(source, R.id.tv_fans_id, "field 'tvFansId'", TextView.class);
    target.btnConcern = Utils.findRequiredViewAsType(source, R.id.btn_concern, "field 'btnConcern'", ClickCheckBox.class);
    target.concat_item = Utils.findRequiredViewAsType(source, R.id.concat_item, "field 'concat_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcernAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvFansId = null;
    target.btnConcern = null;
    target.concat_item = null;
  }
}

/*
 * Looks up the seven views of one fans list row by id, casts each to its type and stores it on a
 * FansAddRomoveAdapter.ViewHolder; unbind clears the same seven fields. A lookup throws with a
 * message naming the field if its id is missing or the view has another type, and unbind may run
 * only once.
 */
package com.quaterio.ynyn.module.FansAttention.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FansAddRomoveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FansAddRomoveAdapter.ViewHolder target;

  @UiThread
  public FansAddRomoveAdapter$ViewHolder_ViewBinding(FansAddRomoveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFansId = Utils.findRequiredViewAsType(source, R.id.tv_fans_id, "field 'tvFansId'", TextView.class);
    // tvFans_time is filled from the tv_fans_number id, so renaming either side must keep this
    // pairing.
    target.tvFans_time = Utils.findRequiredViewAsType(source, R.id.tv_fans_number, "field 'tvFans_time'", TextView.class);
    // A plain CheckBox here, where ConcernAdapter's holder binds the same id as ClickCheckBox.
    target.btnConcern = Utils.findRequiredViewAsType(source, R.id.btn_concern, "field 'btnConcern'", CheckBox.class);
    target.btn_more = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btn_more'", LinearLayout.class);
    target.concat_item = Utils.findRequiredViewAsType(source, R.id.concat_item, "field 'concat_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansAddRomoveAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvFansId = null;
    target.tvFans_time = null;
    target.btnConcern = null;
    target.btn_more = null;
    target.concat_item = null;
  }
}

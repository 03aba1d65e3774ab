/*
 * Binds the seven views of a fan-list row onto a FansAdapter.ViewHolder by looking each one up by
 * id inside the row view, and clears those fields again in unbind. The constructor must run before
 * unbind. Unbind may run only once, because it nulls the stored target and a second call throws
 * IllegalStateException.
 */
package com.quaterio.ynyn.module.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.view.ClickCheckBox;

import de.hdodenhof.circleimageview.CircleImageView;

public class FansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FansAdapter.ViewHolder target;

  public FansAdapter$ViewHolder_ViewBinding(FansAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view there has a
    // different type; the quoted text names the field in that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFansId = Utils.findRequiredViewAsType(source, R.id.tv_fans_id, "field 'tvFansId'", TextView.class);
    // The field tvFans_time is filled from the tv_fans_number id, so a rename of either side must
    // keep this pairing.
    target.tvFans_time = Utils.findRequiredViewAsType(source, R.id.tv_fans_number, "field 'tvFans_time'", TextView.class);
    target.btnConcern = Utils.findRequiredViewAsType(source, R.id.btn_concern, "field 'btnConcern'", ClickCheckBox.class);
    target.btn_more = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btn_more'", LinearLayout.class);
    target.concat_item = Utils.findRequiredViewAsType(source, R.id.concat_item, "field 'concat_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FansAdapter.ViewHolder target = this.target;
    // Reading the target into a local first lets the guard and the clearing below work on one
    // reference after the field is nulled.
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

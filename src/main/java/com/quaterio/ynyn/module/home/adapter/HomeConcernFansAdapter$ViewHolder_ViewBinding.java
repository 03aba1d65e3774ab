/*
 * Binds the six view fields of a HomeConcernFansAdapter.ViewHolder to the row view by id and
 * clears them in unbind. A missing id, or a view of the wrong class, throws when the holder is
 * created.
 */
package com.quaterio.ynyn.module.home.adapter;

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

public class HomeConcernFansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeConcernFansAdapter.ViewHolder target;

  @UiThread
  public HomeConcernFansAdapter$ViewHolder_ViewBinding(HomeConcernFansAdapter.ViewHolder target,
      View source) {
    // There is no one-argument constructor; the row view handed to ButterKnife.bind is the root of
    // every lookup.
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFansId = Utils.findRequiredViewAsType(source, R.id.tv_fans_id, "field 'tvFansId'", TextView.class);
    target.tvFansNumber = Utils.findRequiredViewAsType(source, R.id.tv_fans_number, "field 'tvFansNumber'", TextView.class);
    target.btnConcern = Utils.findRequiredViewAsType(source, R.id.btn_concern, "field 'btnConcern'", ClickCheckBox.class);
    target.concat_item = Utils.findRequiredViewAsType(source, R.id.concat_item, "field 'concat_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeConcernFansAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws. The ViewHolder constructor discards the returned Unbinder, so
    // these fields stay bound for the holder's lifetime.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvFansId = null;
    target.tvFansNumber = null;
    target.btnConcern = null;
    target.concat_item = null;
  }
}

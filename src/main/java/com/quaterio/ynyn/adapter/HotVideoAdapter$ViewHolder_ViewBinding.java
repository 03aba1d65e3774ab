/*
 * Binds the five views of a hot-video row holder (cover, delete marker, rank badge, audit status
 * and info text) to their layout ids and clears them in unbind. A missing or mistyped view makes
 * construction fail with the quoted field name. unbind works once and throws on a second call,
 * because target is set to null first.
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

public class HotVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotVideoAdapter.ViewHolder target;

  @UiThread
  public HotVideoAdapter$ViewHolder_ViewBinding(HotVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
    target.imgWg = Utils.findRequiredViewAsType(source, R.id.iv_hot_wg, "field 'imgWg'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvHotAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_hot_audit_status, "field 'tvHotAuditStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.imgDel = null;
    target.imgWg = null;
    target.img = null;
    target.tvHotAuditStatus = null;
  }
}

/*
 * Fills a draft row holder's thumbnail, title and delete views from its item view, and sets them
 * back to null on unbind. Each id must exist in the row view, or the lookup fails when the binding
 * is built.
 */
package com.quaterio.ynyn.shortvideo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class DraftBoxAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DraftBoxAdapter.ViewHolder target;

  public DraftBoxAdapter$ViewHolder_ViewBinding(DraftBoxAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    DraftBoxAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw at the null check above.
    this.target = null;

    target.ivThumb = null;
    target.tvTitle = null;
    target.tvDelete = null;
  }
}

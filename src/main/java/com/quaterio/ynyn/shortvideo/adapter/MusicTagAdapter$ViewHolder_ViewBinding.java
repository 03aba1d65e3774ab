/*
 * Binds the one label of a music tag row to tvTag and clears it on unbind. The lookup fails if
 * tv_tag is missing from the row view.
 */
package com.quaterio.ynyn.shortvideo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class MusicTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MusicTagAdapter.ViewHolder target;

  public MusicTagAdapter$ViewHolder_ViewBinding(MusicTagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
  }
}

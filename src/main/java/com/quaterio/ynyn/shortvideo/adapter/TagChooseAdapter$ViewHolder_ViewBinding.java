/*
 * Binds a chosen label row's name view to tvName and nulls it on unbind. The binding serves one
 * unbind only.
 */
package com.quaterio.ynyn.shortvideo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class TagChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagChooseAdapter.ViewHolder target;

  public TagChooseAdapter$ViewHolder_ViewBinding(TagChooseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    TagChooseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}

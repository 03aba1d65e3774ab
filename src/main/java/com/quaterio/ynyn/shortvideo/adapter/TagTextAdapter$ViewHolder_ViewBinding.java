/*
 * Finds the cb_tag check box in a TagTextAdapter row and assigns it to the holder's cbTag. unbind
 * clears that field and the target, so a second unbind throws IllegalStateException.
 */
package com.quaterio.ynyn.shortvideo.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class TagTextAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagTextAdapter.ViewHolder target;

  public TagTextAdapter$ViewHolder_ViewBinding(TagTextAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cbTag = Utils.findRequiredViewAsType(source, R.id.cb_tag, "field 'cbTag'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TagTextAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbTag = null;
  }
}

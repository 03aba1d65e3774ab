/*
 * Binds a tag group row's name label and its GridLayout of labels to the TagListAdapter holder's
 * tvName and labelGrid, and nulls both on unbind. A missing id fails the lookup, and a second
 * unbind throws.
 */
package com.quaterio.ynyn.shortvideo.adapter;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class TagListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagListAdapter.ViewHolder target;

  public TagListAdapter$ViewHolder_ViewBinding(TagListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // labelGrid is typed as android.widget.GridLayout, so the view with id label_grid must be of
    // that class or the cast fails.
    target.labelGrid = Utils.findRequiredViewAsType(source, R.id.label_grid, "field 'labelGrid'", GridLayout.class);
  }

  @Override
  public void unbind() {
    TagListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.labelGrid = null;
  }
}

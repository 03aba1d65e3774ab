/*
 * Binds the name and address labels of a search result row to the holder's tvName and tvAddress,
 * and nulls both on unbind. A missing id fails the lookup, and a second unbind throws.
 */
package com.quaterio.ynyn.shortvideo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class SearchLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchLocationAdapter.ViewHolder target;

  public SearchLocationAdapter$ViewHolder_ViewBinding(SearchLocationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchLocationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
  }
}

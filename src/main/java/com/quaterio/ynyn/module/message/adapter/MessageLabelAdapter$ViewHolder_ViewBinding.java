/*
 * Binds the four views of a MessageLabelAdapter row to the holder's fields by resource id and
 * clears them again on unbind; ButterKnife.bind in the holder leads to this constructor.
 */
package com.quaterio.ynyn.module.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class MessageLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageLabelAdapter.ViewHolder target;

  public MessageLabelAdapter$ViewHolder_ViewBinding(MessageLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the row layout or the view has the
    // wrong type, so all four fields are non-null after construction.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageLabelAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvTime = null;
    target.imgMessage = null;
  }
}

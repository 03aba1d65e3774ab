/*
 * Finds rv_message_label in the given view and stores it in rvMessageLabel; findRequiredViewAsType
 * fails if the view is absent or of another type. unbind nulls the field and throws
 * IllegalStateException on a second call.
 */
package com.quaterio.ynyn.module.message.messHome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.rvMessageLabel = Utils.findRequiredViewAsType(source, R.id.rv_message_label, "field 'rvMessageLabel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessageLabel = null;
  }
}

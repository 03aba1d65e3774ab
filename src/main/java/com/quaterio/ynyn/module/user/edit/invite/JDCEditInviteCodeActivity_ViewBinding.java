/*
 * Wires the activity's views: it stores the text box into etContent and routes back and save
 * clicks to onViewClicked. It keeps both clicked views so that unbind can detach their listeners.
 */
package com.quaterio.ynyn.module.user.edit.invite;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCEditInviteCodeActivity_ViewBinding implements Unbinder {
  private JDCEditInviteCodeActivity target;

  private View view_back;

  private View view_tv_save;

  public JDCEditInviteCodeActivity_ViewBinding(JDCEditInviteCodeActivity target) {
    // Uses the window's decor view as the root searched for the three ids.
    this(target, target.getWindow().getDecorView());
  }

  public JDCEditInviteCodeActivity_ViewBinding(final JDCEditInviteCodeActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is absent from the layout, so a renamed view fails at
    // bind time instead of later.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view_tv_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDCEditInviteCodeActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    view_back.setOnClickListener(null);
    view_back = null;
    view_tv_save.setOnClickListener(null);
    view_tv_save = null;
  }
}

/*
 * Connects the personal-info screen's layout to its input field and click handler. The constructor
 * finds the input, then routes the back and save views to onViewClicked; unbind clears all of
 * these. Every lookup is required and throws if its view is missing.
 */
package com.quaterio.ynyn.module.user.edit.person;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCEditPersonInfoActivity_ViewBinding implements Unbinder {
  private JDCEditPersonInfoActivity target;

  private View view7f0900ce;

  private View view7f0905e7;

  public JDCEditPersonInfoActivity_ViewBinding(JDCEditPersonInfoActivity target) {
    // Looks up all views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public JDCEditPersonInfoActivity_ViewBinding(final JDCEditPersonInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0900ce = view;
    // Debounced, so a second tap arriving before the posted re-enable step runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view7f0905e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    JDCEditPersonInfoActivity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    // Removing the listeners stops these views from keeping the activity reachable through them.
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0905e7.setOnClickListener(null);
    view7f0905e7 = null;
  }
}

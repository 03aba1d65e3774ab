/*
 * Connects the nickname screen's layout to its fields and its click handler. The constructor looks
 * up the input and counter views and routes the back and save views to onViewClicked; unbind
 * undoes all of it. Every lookup is required and throws on a missing view, so binding must happen
 * after the layout is set.
 */
package com.quaterio.ynyn.module.user.edit.nickname;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCEditNickNameActivity_ViewBinding implements Unbinder {
  private JDCEditNickNameActivity target;

  private View view7f0900ce;

  private View view7f0905e7;

  public JDCEditNickNameActivity_ViewBinding(JDCEditNickNameActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public JDCEditNickNameActivity_ViewBinding(final JDCEditNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0900ce = view;
    // The debouncing listener ignores further clicks until a re-enable step, posted to the main
    // thread by the first click, has run, so a rapid double tap calls the handler once.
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
    JDCEditNickNameActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvNumber = null;

    // Clearing the listeners drops the views' hold on the anonymous listeners, which reference the
    // activity.
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0905e7.setOnClickListener(null);
    view7f0905e7 = null;
  }
}

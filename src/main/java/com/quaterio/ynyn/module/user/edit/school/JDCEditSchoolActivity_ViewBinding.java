/*
 * Connects JDCEditSchoolActivity to its layout. The constructor finds et_content and tv_number and
 * stores them in the activity's fields. It also sends clicks on back and tv_save to onViewClicked
 * through debouncing listeners. unbind() undoes all of this, clearing the fields and removing both
 * listeners.
 */
package com.quaterio.ynyn.module.user.edit.school;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCEditSchoolActivity_ViewBinding implements Unbinder {
  private JDCEditSchoolActivity target;

  private View view7f0900ce;

  private View view7f0905e7;

  public JDCEditSchoolActivity_ViewBinding(JDCEditSchoolActivity target) {
    // Searches from the window's decor view, so it covers the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public JDCEditSchoolActivity_ViewBinding(final JDCEditSchoolActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of this type, and the description string is
    // used in the error message.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The view is kept so that unbind() can remove its click listener later.
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view7f0905e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDCEditSchoolActivity target = this.target;
    // A second unbind() throws instead of doing nothing silently, because target is set to null
    // just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvNumber = null;

    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0905e7.setOnClickListener(null);
    view7f0905e7 = null;
  }
}

/*
 * Looks up the level screen's title and RecyclerView and hooks the back button to
 * onViewClicked(View). unbind() nulls both fields and removes the listener, and throws if it is
 * called twice.
 */
package com.quaterio.ynyn.module.user.level;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCUserLevelActivity_ViewBinding implements Unbinder {
  private JDCUserLevelActivity target;

  private View view_back;

  public JDCUserLevelActivity_ViewBinding(JDCUserLevelActivity target) {
    // Searches the decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public JDCUserLevelActivity_ViewBinding(final JDCUserLevelActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted description if the id is absent or the view has
    // another class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view_back = view;
    // The listener is debounced, and it passes the tapped view even though the activity's handler
    // only calls finish().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target is set to null.
    JDCUserLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    view_back.setOnClickListener(null);
    view_back = null;
  }
}

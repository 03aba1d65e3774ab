/*
 * Connects JDCDraftBoxActivity to its layout. The constructor finds the title, draft list, empty
 * view and hint text in the source view, and sends back-view clicks to onViewClicked, which
 * finishes the activity. unbind nulls those fields and removes the listener, and it may run only
 * once per binding. The one-argument constructor uses the activity's decor view as the source.
 */
package com.quaterio.ynyn.shortvideo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCDraftBoxActivity_ViewBinding implements Unbinder {
  private JDCDraftBoxActivity target;

  /**
   * Back view kept so that unbind can detach its listener.
   */
  private View view2131296462;

  public JDCDraftBoxActivity_ViewBinding(JDCDraftBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDCDraftBoxActivity_ViewBinding(final JDCDraftBoxActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.draft_list, "field 'mListView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.tvDraftTishi = Utils.findRequiredViewAsType(source, R.id.tv_draft_tishi, "field 'tvDraftTishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296462 = view;
    // The debouncing listener drops repeat clicks in quick succession, so one tap finishes the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JDCDraftBoxActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mListView = null;
    target.empty = null;
    target.tvDraftTishi = null;

    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}

/*
 * Connects JDCAddLocationActivity to its layout. The constructor looks up the search field and the
 * result list and routes clicks on the back view to onViewClicked; unbind undoes this. The
 * one-argument form searches the activity's decor view, so the content view must already be set.
 */
package com.quaterio.ynyn.shortvideo;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCAddLocationActivity_ViewBinding implements Unbinder {
  private JDCAddLocationActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View view2131296914;

  public JDCAddLocationActivity_ViewBinding(JDCAddLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDCAddLocationActivity_ViewBinding(final JDCAddLocationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view2131296914 = view;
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
    JDCAddLocationActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recycler = null;

    view2131296914.setOnClickListener(null);
    view2131296914 = null;
  }
}

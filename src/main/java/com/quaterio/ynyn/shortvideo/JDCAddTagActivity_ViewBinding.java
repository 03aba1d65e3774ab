/*
 * Connects JDCAddTagActivity to its layout. The constructor looks up the tag list and the
 * chosen-tag grid and routes back-view clicks to onViewClicked, which goes through onBackPressed
 * and so returns the chosen tags. unbind clears these references and the listener.
 */
package com.quaterio.ynyn.shortvideo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCAddTagActivity_ViewBinding implements Unbinder {
  private JDCAddTagActivity target;

  /**
   * Held so that unbind can remove the listener from the back view.
   */
  private View view2131296914;

  public JDCAddTagActivity_ViewBinding(JDCAddTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDCAddTagActivity_ViewBinding(final JDCAddTagActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.chooseList = Utils.findRequiredViewAsType(source, R.id.choose_list, "field 'chooseList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view2131296914 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JDCAddTagActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.chooseList = null;

    view2131296914.setOnClickListener(null);
    view2131296914 = null;
  }
}

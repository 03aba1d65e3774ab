/*
 * Binds HotVideoFragment's views from an inflated layout and later releases them. The constructor
 * looks up the two radio buttons, the refresh layout, the list and the empty-state layout, and
 * assigns each one to the fragment's field. It also routes clicks on both radio buttons to
 * onViewClicked. unbind may be called only once; after it runs, the fragment's fields are null.
 */
package com.quaterio.ynyn.module.hot.HotVideo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotVideoFragment_ViewBinding implements Unbinder {
  private HotVideoFragment target;

  /**
   * Kept so that unbind can detach the click listener even after the fragment's own field has been
   * cleared.
   */
  private View rbHotAllClickView;

  private View rbHotMineClickView;

  public HotVideoFragment_ViewBinding(final HotVideoFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails at once if the layout lacks rb_hot_all, so a renamed id shows up when the
    // view is bound rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.rb_hot_all, "field 'rbHotAll' and method 'onViewClicked'");
    target.rbHotAll = Utils.castView(view, R.id.rb_hot_all, "field 'rbHotAll'", RadioButton.class);
    rbHotAllClickView = view;
    // Both radio buttons share onViewClicked, so that method has to tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_hot_mine, "field 'rbHotMine' and method 'onViewClicked'");
    target.rbHotMine = Utils.castView(view, R.id.rb_hot_mine, "field 'rbHotMine'", RadioButton.class);
    rbHotMineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rvHotVideo = Utils.findRequiredViewAsType(source, R.id.rv_hot_video, "field 'rvHotVideo'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotVideoFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbHotAll = null;
    target.rbHotMine = null;
    target.refresh = null;
    target.rvHotVideo = null;
    target.layoutEmpty = null;

    rbHotAllClickView.setOnClickListener(null);
    rbHotAllClickView = null;
    rbHotMineClickView.setOnClickListener(null);
    rbHotMineClickView = null;
  }
}

/*
 * Binds the video fragment's layout to its fields. The constructor finds six views in the given
 * root by id, casts each to its field's type, and routes clicks on the close text and the circular
 * image to onViewClicked. unbind undoes this once: it nulls the fragment's fields and detaches
 * both click listeners.
 */
package com.quaterio.ynyn.module.home.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 视频
 * @ 绑定视图
 */
public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  /**
   * These two fields keep the clickable views, so unbind can still clear their listeners after the
   * fragment's own fields are nulled.
   */
  private View view7f0904e5;

  private View view7f090113;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so the layout must contain every
    // id bound here. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_ab_close, "field 'tvAbClose' and method 'onViewClicked'");
    target.tvAbClose = Utils.castView(view, R.id.tv_ab_close, "field 'tvAbClose'", TextView.class);
    view7f0904e5 = view;
    // Clicks pass through ButterKnife's debouncing listener, which suppresses repeated clicks in
    // quick succession before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lyAbLayout = Utils.findRequiredViewAsType(source, R.id.ly_ab_layout, "field 'lyAbLayout'", LinearLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager2.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'constraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.civ_ab_image, "field 'civAbImage' and method 'onViewClicked'");
    target.civAbImage = Utils.castView(view, R.id.civ_ab_image, "field 'civAbImage'", CircleImageView.class);
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind call throws, because the first call clears target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAbClose = null;
    target.lyAbLayout = null;
    target.vpMain = null;
    target.refreshLayout = null;
    target.constraintLayout = null;
    target.civAbImage = null;

    view7f0904e5.setOnClickListener(null);
    view7f0904e5 = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
  }
}

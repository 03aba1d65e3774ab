/*
 * Binds the home main fragment's layout: the constructor looks up thirteen views by id in source,
 * stores them in the fragment's fields and routes clicks on the attention button, the record
 * button and the advertising area to the fragment's single onViewClicked. unbind() reverses this,
 * clearing the fields and detaching the three listeners, so it runs after the constructor and only
 * once.
 */
package com.quaterio.ynyn.module.home.homeMain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.widget.CircleProgressView;

public class HomeMainFragment_ViewBinding implements Unbinder {
  private HomeMainFragment target;

  /**
   * The three clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View btnAttentionView;

  private View btnRecordView;

  private View llAdvertisingView;

  public HomeMainFragment_ViewBinding(final HomeMainFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source, so a layout missing any of
    // these views fails at bind time rather than later.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onViewClicked'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", RadioButton.class);
    btnAttentionView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession; onViewClicked
    // receives the clicked view and has to tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", RadioButton.class);
    btnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutAddScore = Utils.findRequiredViewAsType(source, R.id.layout_add_score, "field 'layoutAddScore'", RelativeLayout.class);
    // rollingTextView is bound to the tv_score id, not to an id matching its own name.
    target.rollingTextView = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'rollingTextView'", TextView.class);
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottie'", LottieAnimationView.class);
    target.advertisingLottie = Utils.findRequiredViewAsType(source, R.id.lav_advertising, "field 'advertisingLottie'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.ll_advertising, "field 'llAdvertising' and method 'onViewClicked'");
    // llAdvertising is stored as a plain View, so no cast is checked for it.
    target.llAdvertising = view;
    llAdvertisingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAdvertScore = Utils.findRequiredViewAsType(source, R.id.tv_advertScore, "field 'tvAdvertScore'", TextView.class);
    target.tvFdNum = Utils.findRequiredViewAsType(source, R.id.tv_fd_num, "field 'tvFdNum'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.layoutNumNotice = Utils.findRequiredViewAsType(source, R.id.layout_num_notice, "field 'layoutNumNotice'", LinearLayout.class);
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.circleProgressView, "field 'circleProgressView'", CircleProgressView.class);
  }

  @Override
  public void unbind() {
    HomeMainFragment target = this.target;
    // A second unbind fails fast because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.btnAttention = null;
    target.btnRecord = null;
    target.layoutAddScore = null;
    target.rollingTextView = null;
    target.lottie = null;
    target.advertisingLottie = null;
    target.llAdvertising = null;
    target.tvAdvertScore = null;
    target.tvFdNum = null;
    target.tvNum = null;
    target.layoutNumNotice = null;
    target.circleProgressView = null;

    // Detaching the listeners releases the anonymous classes, which each capture the fragment.
    btnAttentionView.setOnClickListener(null);
    btnAttentionView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    llAdvertisingView.setOnClickListener(null);
    llAdvertisingView = null;
  }
}

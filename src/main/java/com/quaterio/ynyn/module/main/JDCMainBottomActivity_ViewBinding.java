/*
 * Looks up the main screen's tab bar under the given root and stores its buttons, the add view,
 * both images and the bottom container in the activity's fields. Eight views get debounced click
 * listeners, while imgMassage and llBottomContainer are only stored. unbind, which may run only
 * once, nulls the ten fields and then removes the eight listeners. It does this through private
 * copies of the clickable views, which stay set after the activity's fields are cleared.
 */
package com.quaterio.ynyn.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

/**
 * Binds the main screen's tab bar and sends every tab, the add button and the event tag to
 * onViewClicked.
 */
public class JDCMainBottomActivity_ViewBinding implements Unbinder {
  private JDCMainBottomActivity target;
  private View addVideoView;
  private View homeBtnView;
  private View liveBtnView;
  private View msgBtnView;
  private View mineBtnView;
  private View shopBtnView;
  private View hotVideoBtnView;
  private View imgTagView;

  public JDCMainBottomActivity_ViewBinding(JDCMainBottomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDCMainBottomActivity_ViewBinding(final JDCMainBottomActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException quoting its description if the id is absent. The
    // typed form also throws if the view's class does not match, for example a home_btn that is
    // not a RadioButton.
    target.homeBtn = Utils.findRequiredViewAsType(source, R.id.home_btn, "field 'homeBtn'", RadioButton.class);
    target.hotVideoBtn = Utils.findRequiredViewAsType(source, R.id.hot_video_btn, "field 'hotVideoBtn'", RadioButton.class);
    // addVideo is kept as a plain View, so a view of any type with this id is accepted.
    target.addVideo = Utils.findRequiredView(source, R.id.add_video, "field 'addVideo'");
    target.msgBtn = Utils.findRequiredViewAsType(source, R.id.message_btn, "field 'msgBtn'", RadioButton.class);
    target.mineBtn = Utils.findRequiredViewAsType(source, R.id.mine_btn, "field 'mineBtn'", RadioButton.class);
    target.shopBtn = Utils.findRequiredViewAsType(source, R.id.shop_btn, "field 'shopBtn'", RadioButton.class);
    target.liveBtn = Utils.findRequiredViewAsType(source, R.id.live_btn, "field 'liveBtn'", RadioButton.class);
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'imgTag'", ImageView.class);
    target.imgMassage = Utils.findRequiredViewAsType(source, R.id.img_massage, "field 'imgMassage'", ImageView.class);
    target.llBottomContainer = Utils.findRequiredView(source, R.id.ll_bottom_container, "field 'llBottomContainer'");
    View view;
    // add_video is looked up a second time for its listener; both searches start from the same
    // root, so they return the same view.
    view = Utils.findRequiredView(source, R.id.add_video, "method 'onViewClicked'");
    addVideoView = view;
    // All eight listeners share DebouncingOnClickListener's single enabled flag. If two tabs are
    // touched in the same main-thread cycle, only the first reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The tabs are RadioButtons, and their listener fires on every tap, including a tap on the tab
    // that is already checked, so onViewClicked also sees repeated taps on the current tab.
    view = Utils.findRequiredView(source, R.id.home_btn, "method 'onViewClicked'");
    homeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_btn, "method 'onViewClicked'");
    liveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_btn, "method 'onViewClicked'");
    msgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_btn, "method 'onViewClicked'");
    mineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_btn, "method 'onViewClicked'");
    shopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_video_btn, "method 'onViewClicked'");
    hotVideoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // img_tag is both stored as an ImageView and made clickable, while img_massage is only stored.
    view = Utils.findRequiredView(source, R.id.img_tag, "method 'onViewClicked'");
    imgTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JDCMainBottomActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBtn = null;
    target.hotVideoBtn = null;
    target.addVideo = null;
    target.msgBtn = null;
    target.mineBtn = null;
    target.shopBtn = null;
    target.liveBtn = null;
    target.imgTag = null;
    target.imgMassage = null;
    target.llBottomContainer = null;

    // The listeners are removed through the private copies because the activity's fields were
    // nulled just above.
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    homeBtnView.setOnClickListener(null);
    homeBtnView = null;
    liveBtnView.setOnClickListener(null);
    liveBtnView = null;
    msgBtnView.setOnClickListener(null);
    msgBtnView = null;
    mineBtnView.setOnClickListener(null);
    mineBtnView = null;
    shopBtnView.setOnClickListener(null);
    shopBtnView = null;
    hotVideoBtnView.setOnClickListener(null);
    hotVideoBtnView = null;
    imgTagView.setOnClickListener(null);
    imgTagView = null;
  }
}

/*
 * Connects the activity's fields and click handlers to views in its layout, and disconnects them
 * again. The one-argument constructor uses the window's decor view as the search root. The other
 * constructor looks up every required view by id and throws an exception naming the field if a
 * view is missing or has the wrong type. The five clickable views get debounced listeners that all
 * call onViewClicked; their references are kept only so unbind can remove those listeners.
 */
package com.quaterio.ynyn.module.user.plus.myplus;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JDCMyPlusActivity_ViewBinding implements Unbinder {
  private JDCMyPlusActivity target;

  private View moreView;

  private View backView;

  private View btnServiceView;

  private View btnQuestionView;

  private View moreBtnView;

  /**
   * Binds against the whole window, so every id must already be in the content set on the activity
   * before this runs.
   */
  public JDCMyPlusActivity_ViewBinding(JDCMyPlusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDCMyPlusActivity_ViewBinding(final JDCMyPlusActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.userTypeImg = Utils.findRequiredViewAsType(source, R.id.user_type_img, "field 'userTypeImg'", ImageView.class);
    target.imgVipType = Utils.findRequiredViewAsType(source, R.id.img_vip_type, "field 'imgVipType'", ImageView.class);
    target.levelBg = Utils.findRequiredViewAsType(source, R.id.level_bg, "field 'levelBg'", ImageView.class);
    target.listPay = Utils.findRequiredViewAsType(source, R.id.list_pay, "field 'listPay'", RecyclerView.class);
    target.rcPlusPrivilege = Utils.findRequiredViewAsType(source, R.id.rc_plus_privilege, "field 'rcPlusPrivilege'", RecyclerView.class);
    target.rcPlusAward = Utils.findRequiredViewAsType(source, R.id.rc_plus_award, "field 'rcPlusAward'", RecyclerView.class);
    // more is both a field and a click target. It is found once, cast, stored for unbinding and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", LinearLayout.class);
    moreView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it just handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    target.btnAutoPay = Utils.findRequiredViewAsType(source, R.id.btn_auto_pay, "field 'btnAutoPay'", Button.class);
    // back, btn_service, btn_question and more_btn have handlers but no fields, so the error
    // message names only the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
    btnServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_question, "method 'onViewClicked'");
    btnQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_btn, "method 'onViewClicked'");
    moreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can be called once per binding: target is cleared first, so a second call throws
   * IllegalStateException. Afterwards every bound field on the activity is null and the five click
   * views have no listener, so the views and the activity no longer hold references to each other.
   */
  @Override
  public void unbind() {
    JDCMyPlusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.userName = null;
    target.userId = null;
    target.tvTime = null;
    target.userImg = null;
    target.userTypeImg = null;
    target.imgVipType = null;
    target.levelBg = null;
    target.listPay = null;
    target.rcPlusPrivilege = null;
    target.rcPlusAward = null;
    target.more = null;
    target.btnRecharge = null;
    target.btnAutoPay = null;

    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnServiceView.setOnClickListener(null);
    btnServiceView = null;
    btnQuestionView.setOnClickListener(null);
    btnQuestionView = null;
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
  }
}

/*
 * Connects JDCPlusPrivilegeActivity's annotated fields and its onViewClicked handler to views in
 * the window. The constructor finds each required view by id and casts it to the field's type. For
 * the six clickable ids it attaches a DebouncingOnClickListener that forwards the clicked view to
 * onViewClicked, and keeps that view in a field so unbind can detach the listener. unbind nulls
 * the activity's fields and these listeners, and can run only once.
 */
package com.quaterio.ynyn.module.user.plus.plusprivilege;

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

public class JDCPlusPrivilegeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there as the already-unbound flag.
   */
  private JDCPlusPrivilegeActivity target;

  /**
   * The six View fields exist only so unbind can remove their click listeners. For back, service
   * and question they are the only references kept.
   */
  private View view7f0900e6;

  private View view7f0900ea;

  private View view7f0900ba;

  private View view7f0900ee;

  private View view7f0902d4;

  private View view7f0900e7;

  public JDCPlusPrivilegeActivity_ViewBinding(JDCPlusPrivilegeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public JDCPlusPrivilegeActivity_ViewBinding(final JDCPlusPrivilegeActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is absent from the layout, and the casts throw if
    // the view has a different type, so a layout change fails at bind time instead of later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // more is both a field and a click source, so it is found once, cast for the field, and kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", LinearLayout.class);
    view7f0902d4 = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'userImg'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'userName'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'userId'", TextView.class);
    target.plusTime = Utils.findRequiredViewAsType(source, R.id.tv_plus_time, "field 'plusTime'", TextView.class);
    target.userTypeImg = Utils.findRequiredViewAsType(source, R.id.user_type_img, "field 'userTypeImg'", ImageView.class);
    target.rcPlusPeivilege = Utils.findRequiredViewAsType(source, R.id.rc_plus_peivilege, "field 'rcPlusPeivilege'", RecyclerView.class);
    target.rcPlusAward = Utils.findRequiredViewAsType(source, R.id.rc_plus_award, "field 'rcPlusAward'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_up_plus, "field 'btnUpPlus' and method 'onViewClicked'");
    target.btnUpPlus = Utils.castView(view, R.id.btn_up_plus, "field 'btnUpPlus'", Button.class);
    view7f0900ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.plusLevel = Utils.findRequiredViewAsType(source, R.id.img_plus_level, "field 'plusLevel'", ImageView.class);
    target.plusLevelBg = Utils.findRequiredViewAsType(source, R.id.plus_level_bg, "field 'plusLevelBg'", ImageView.class);
    // back has only a method binding, so no activity field is set.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_question, "method 'onViewClicked'");
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDCPlusPrivilegeActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.more = null;
    target.userImg = null;
    target.userName = null;
    target.userId = null;
    target.plusTime = null;
    target.userTypeImg = null;
    target.rcPlusPeivilege = null;
    target.rcPlusAward = null;
    target.btnRecharge = null;
    target.btnUpPlus = null;
    target.plusLevel = null;
    target.plusLevelBg = null;

    // Removing the listeners stops these views from holding the anonymous classes that reference
    // the activity.
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
  }
}

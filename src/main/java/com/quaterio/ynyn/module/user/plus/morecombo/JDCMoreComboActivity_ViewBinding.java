/*
 * Binds the membership-combo screen. Twenty views are looked up into the activity's fields, and
 * seven clickable views (more, back, the three level rows, service and question) each get a
 * debounced listener that calls onClickViewed(View) with the tapped view. more is both a field and
 * a click target, so it is looked up once, cast, and given a listener. unbind() clears all twenty
 * fields and all seven listeners and may run only once.
 */
package com.quaterio.ynyn.module.user.plus.morecombo;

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

public class JDCMoreComboActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind() is detected.
   */
  private JDCMoreComboActivity target;

  /**
   * Only moreView also has a matching field on the activity. The other six views are kept just so
   * their listeners can be removed.
   */
  private View moreView;
  private View backView;
  private View layoutV1View;
  private View layoutV2View;
  private View layoutV3View;
  private View btnServiceView;
  private View btnQuestionView;

  public JDCMoreComboActivity_ViewBinding(JDCMoreComboActivity target) {
    // Uses the window's decor view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public JDCMoreComboActivity_ViewBinding(final JDCMoreComboActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports both bindings
    // in the error.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClickViewed'");
    // castView throws IllegalStateException if the view under more is not a LinearLayout. The
    // field is set before the listener is attached.
    target.more = Utils.castView(view, R.id.more, "field 'more'", LinearLayout.class);
    moreView = view;
    // Debounced with a flag shared by every such listener, so a second tap on any of the seven
    // views is dropped until the posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward to this one method with the tapped view, so onClickViewed
        // must branch on that view's id.
        target.onClickViewed(p0);
      }
    });
    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // requested class. For example, a plain TextView under btn_update fails here, at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plusLevel = Utils.findRequiredViewAsType(source, R.id.plus_level, "field 'plusLevel'", ImageView.class);
    target.imgVipType = Utils.findRequiredViewAsType(source, R.id.img_vip_type, "field 'imgVipType'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // btnUpdate and btnAutoPay get no listener from this binding. Only the seven views given one
    // below are handled by onClickViewed.
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", Button.class);
    target.btnAutoPay = Utils.findRequiredViewAsType(source, R.id.btn_auto_pay, "field 'btnAutoPay'", Button.class);
    target.tvVip1 = Utils.findRequiredViewAsType(source, R.id.tv_vip1, "field 'tvVip1'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.tvVip2 = Utils.findRequiredViewAsType(source, R.id.tv_vip2, "field 'tvVip2'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    target.tvVip3 = Utils.findRequiredViewAsType(source, R.id.tv_vip3, "field 'tvVip3'", TextView.class);
    target.tvLine3 = Utils.findRequiredViewAsType(source, R.id.tv_line3, "field 'tvLine3'", TextView.class);
    // The three RecyclerViews are only looked up here, and no adapter or layout manager is set.
    target.listPay = Utils.findRequiredViewAsType(source, R.id.list_pay, "field 'listPay'", RecyclerView.class);
    target.rcPlusPrivilege = Utils.findRequiredViewAsType(source, R.id.rc_plus_privilege, "field 'rcPlusPrivilege'", RecyclerView.class);
    target.rcPlusAward = Utils.findRequiredViewAsType(source, R.id.rc_plus_award, "field 'rcPlusAward'", RecyclerView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.userTypeImg = Utils.findRequiredViewAsType(source, R.id.user_type_img, "field 'userTypeImg'", ImageView.class);
    // back has no activity field, so only its listener is kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickViewed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // The three level rows share the same handler and differ only in the view passed.
    view = Utils.findRequiredView(source, R.id.layout_v1, "method 'onClickViewed'");
    layoutV1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_v2, "method 'onClickViewed'");
    layoutV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_v3, "method 'onClickViewed'");
    layoutV3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // The service and question buttons are bound the same way as the rows.
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onClickViewed'");
    btnServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_question, "method 'onClickViewed'");
    btnQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target is set to null.
    JDCMoreComboActivity target = this.target;
    // A second unbind() throws here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views of a layout that is being torn
    // down.
    target.more = null;
    target.title = null;
    target.plusLevel = null;
    target.imgVipType = null;
    target.tvTime = null;
    target.btnUpdate = null;
    target.btnAutoPay = null;
    target.tvVip1 = null;
    target.tvLine1 = null;
    target.tvVip2 = null;
    target.tvLine2 = null;
    target.tvVip3 = null;
    target.tvLine3 = null;
    target.listPay = null;
    target.rcPlusPrivilege = null;
    target.rcPlusAward = null;
    target.userImg = null;
    target.userName = null;
    target.userId = null;
    target.userTypeImg = null;

    // Removing each listener breaks the link from the view to the captured activity, and the kept
    // reference is then dropped.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
    layoutV1View.setOnClickListener(null);
    layoutV1View = null;
    layoutV2View.setOnClickListener(null);
    layoutV2View = null;
    layoutV3View.setOnClickListener(null);
    layoutV3View = null;
    btnServiceView.setOnClickListener(null);
    btnServiceView = null;
    btnQuestionView.setOnClickListener(null);
    btnQuestionView = null;
  }
}

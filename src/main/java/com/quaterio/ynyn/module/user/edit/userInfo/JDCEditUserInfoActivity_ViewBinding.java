/*
 * Binds the edit-profile screen: the activity's ten display fields (nine TextViews and the round
 * avatar) are looked up by id, and taps on the back button and eight row layouts all go to one
 * onViewClicked(View), which gets the tapped view so it can tell the rows apart. The one-argument
 * constructor searches the window's decor view, and the two-argument one does the lookups.
 * unbind() reverses the binding: it clears the activity's fields, detaches every listener and
 * drops the kept views. It may run only once.
 */
package com.quaterio.ynyn.module.user.edit.userInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JDCEditUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives views and clicks. unbind() sets it to null, and that null is how a
   * second unbind() is detected.
   */
  private JDCEditUserInfoActivity target;

  /**
   * Clickable views are kept only so unbind() can remove their listeners later. The activity has
   * no field for them.
   */
  private View view_back;

  private View view_layout_brief_info;

  private View view_layout_nick_name;

  private View view_layout_head;

  private View view_layout_area;

  private View view_layout_school;

  private View view_layout_gender;

  private View view_layout_birth;

  private View view_layout_invite_code;

  public JDCEditUserInfoActivity_ViewBinding(JDCEditUserInfoActivity target) {
    // Searching the decor view needs the content view to be set already; otherwise every required
    // lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public JDCEditUserInfoActivity_ViewBinding(final JDCEditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description, when the
    // id is missing from the layout or the view has another class. So a layout that drops or
    // retypes one of these ids fails here, at bind time.
    target.tvBriefInfo = Utils.findRequiredViewAsType(source, R.id.tv_brief_info, "field 'tvBriefInfo'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    // The local variable view is reused for each clickable view. The description string is only
    // used in the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view_back = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A second click
    // on any debounced view is dropped until the re-enable step posted to the main thread has run,
    // so a fast double tap opens one editor, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this listener, which is why
        // unbind() must remove the listeners as well as the fields.
        target.onViewClicked(p0);
      }
    });
    // Every row forwards the same method with the tapped view, so onViewClicked must branch on
    // that view's id.
    view = Utils.findRequiredView(source, R.id.layout_brief_info, "method 'onViewClicked'");
    view_layout_brief_info = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nick_name, "method 'onViewClicked'");
    view_layout_nick_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_head, "method 'onViewClicked'");
    view_layout_head = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_area, "method 'onViewClicked'");
    view_layout_area = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_school, "method 'onViewClicked'");
    view_layout_school = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gender, "method 'onViewClicked'");
    view_layout_gender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_birth, "method 'onViewClicked'");
    view_layout_birth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invite_code, "method 'onViewClicked'");
    view_layout_invite_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied into a local first so its fields can still be cleared after
    // this.target is nulled.
    JDCEditUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these keeps the activity from holding on to views of a layout that is being torn
    // down.
    target.tvBriefInfo = null;
    target.tvNickName = null;
    target.tvGender = null;
    target.tvArea = null;
    target.tvBirth = null;
    target.tvIdNumber = null;
    target.tvInviteCode = null;
    target.tvSchool = null;
    target.title = null;
    target.headImg = null;

    // Removing the listener breaks the link from the view to the captured activity.
    view_back.setOnClickListener(null);
    view_back = null;
    view_layout_brief_info.setOnClickListener(null);
    view_layout_brief_info = null;
    view_layout_nick_name.setOnClickListener(null);
    view_layout_nick_name = null;
    view_layout_head.setOnClickListener(null);
    view_layout_head = null;
    view_layout_area.setOnClickListener(null);
    view_layout_area = null;
    view_layout_school.setOnClickListener(null);
    view_layout_school = null;
    view_layout_gender.setOnClickListener(null);
    view_layout_gender = null;
    view_layout_birth.setOnClickListener(null);
    view_layout_birth = null;
    view_layout_invite_code.setOnClickListener(null);
    view_layout_invite_code = null;
  }
}

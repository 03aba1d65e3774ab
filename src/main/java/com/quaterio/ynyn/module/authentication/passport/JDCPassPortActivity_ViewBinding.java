/*
 * Wires the passport activity's layout to its fields and its click handler. The constructor looks
 * up each view under the given root and stores it on the activity. It points six clickable views
 * at the activity's single onViewClicked method. unbind reverses this once, nulling the activity's
 * view fields and removing every click listener; a second call throws.
 */
package com.quaterio.ynyn.module.authentication.passport;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCPassPortActivity_ViewBinding implements Unbinder {
  private JDCPassPortActivity target;
  /**
   * Raw references to the six clickable views, kept only so unbind can remove their listeners
   * later.
   */
  private View viewImgPassport;
  private View viewImgDel;
  private View viewBtnAuth;
  private View viewTvRight;
  private View viewBack;
  private View viewTvAgreement;

  public JDCPassPortActivity_ViewBinding(JDCPassPortActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public JDCPassPortActivity_ViewBinding(final JDCPassPortActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing under source or the
    // view is not of the given class; the quoted text names the field in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etSurName = Utils.findRequiredViewAsType(source, R.id.et_sur_name, "field 'etSurName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPassport = Utils.findRequiredViewAsType(source, R.id.et_passport, "field 'etPassport'", EditText.class);
    target.etExpireDate = Utils.findRequiredViewAsType(source, R.id.et_expire_date, "field 'etExpireDate'", EditText.class);
    // Clickable views are looked up once as a plain View and then cast for the field, so the same
    // object gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_passport, "field 'imgPassport' and method 'onViewClicked'");
    target.imgPassport = Utils.castView(view, R.id.img_passport, "field 'imgPassport'", ImageView.class);
    viewImgPassport = view;
    // Every listener forwards the tapped view to the same onViewClicked, which must tell the views
    // apart by id. DebouncingOnClickListener drops further clicks until it re-enables itself on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
    viewImgDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth, "field 'btnAuth' and method 'onViewClicked'");
    target.btnAuth = Utils.castView(view, R.id.btn_auth, "field 'btnAuth'", Button.class);
    viewBtnAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthNotice = Utils.findRequiredViewAsType(source, R.id.tv_auth_notice, "field 'tvAuthNotice'", TextView.class);
    target.layoutAuth = Utils.findRequiredViewAsType(source, R.id.layout_auth, "field 'layoutAuth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back and tv_agreement only get a click listener; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDCPassPortActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etSurName = null;
    target.etName = null;
    target.etPassport = null;
    target.etExpireDate = null;
    target.imgPassport = null;
    target.imgDel = null;
    target.btnAuth = null;
    target.tvAuthNotice = null;
    target.layoutAuth = null;
    target.tvRight = null;

    // Setting each listener to null stops the views from holding the anonymous listeners, which
    // reference the activity.
    viewImgPassport.setOnClickListener(null);
    viewImgPassport = null;
    viewImgDel.setOnClickListener(null);
    viewImgDel = null;
    viewBtnAuth.setOnClickListener(null);
    viewBtnAuth = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}

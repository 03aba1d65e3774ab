/*
 * Connects JDCIdentityCardActivity to its layout. The constructor finds each required view by id,
 * casts it, stores it in the activity's field and attaches a debouncing click listener that
 * forwards to onViewClicked. The clickable views are also kept here so that unbind can detach
 * their listeners after nulling the activity fields. unbind may run only once; a second call
 * throws.
 */
package com.quaterio.ynyn.module.authentication.identitycard;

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

public class JDCIdentityCardActivity_ViewBinding implements Unbinder {
  private JDCIdentityCardActivity target;

  /**
   * Kept only so that unbind can remove listeners, including back and tv_agreement, which have no
   * field in the activity.
   */
  private View viewImg1;

  private View viewImg2;

  private View viewImgDel1;

  private View viewImgDel2;

  private View viewBtnAuth;

  private View viewBack;

  private View viewTvRight;

  private View viewTvAgreement;

  public JDCIdentityCardActivity_ViewBinding(JDCIdentityCardActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JDCIdentityCardActivity_ViewBinding(final JDCIdentityCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img_1, "field 'img1'", ImageView.class);
    viewImg1 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding; the activity's own
    // 500 ms guard on the auth button applies on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img_2, "field 'img2'", ImageView.class);
    viewImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del1, "field 'imgDel1' and method 'onViewClicked'");
    target.imgDel1 = Utils.castView(view, R.id.img_del1, "field 'imgDel1'", ImageView.class);
    viewImgDel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del2, "field 'imgDel2' and method 'onViewClicked'");
    target.imgDel2 = Utils.castView(view, R.id.img_del2, "field 'imgDel2'", ImageView.class);
    viewImgDel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth, "field 'btnAuth' and method 'onViewClicked'");
    target.btnAuth = Utils.castView(view, R.id.btn_auth, "field 'btnAuth'", Button.class);
    viewBtnAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAuthNotice = Utils.findRequiredViewAsType(source, R.id.tv_auth_notice, "field 'tvAuthNotice'", TextView.class);
    target.layoutAuth = Utils.findRequiredViewAsType(source, R.id.layout_auth, "field 'layoutAuth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Back and the agreement link have only a click binding, with no field to assign.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JDCIdentityCardActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etName = null;
    target.etIdCard = null;
    target.img1 = null;
    target.img2 = null;
    target.imgDel1 = null;
    target.imgDel2 = null;
    target.btnAuth = null;
    target.tvAuthNotice = null;
    target.layoutAuth = null;
    target.tvRight = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer hold it.
    viewImg1.setOnClickListener(null);
    viewImg1 = null;
    viewImg2.setOnClickListener(null);
    viewImg2 = null;
    viewImgDel1.setOnClickListener(null);
    viewImgDel1 = null;
    viewImgDel2.setOnClickListener(null);
    viewImgDel2 = null;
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

/*
 * Connects the login activity to its layout. The constructor looks up each required view under a
 * root, stores it in the activity's field, and on clickable views installs a debouncing listener
 * that forwards to onViewClicked. It keeps its own reference to each clickable view. unbind clears
 * the activity's fields, removes those listeners and can run only once.
 */
package com.quaterio.ynyn.module.login.loginaty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null value means the bindings have already been
   * cleared.
   */
  private JDCLoginActivity target;

  /**
   * This field and the fourteen view fields after it hold only the clickable views, so unbind can
   * detach their listeners even after the activity's fields are nulled.
   */
  private View view7f090078;

  private View view7f090079;

  private View view7f090076;

  private View view7f090081;

  private View view7f090082;

  private View view7f090080;

  private View view7f09007c;

  private View view7f090244;

  private View view7f090501;

  private View view7f0904f9;

  private View view7f0900d8;

  private View view7f0900d4;

  private View view7f0900d6;

  private View view7f0900d5;

  private View view7f0900d7;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set on the
   * activity before this constructor runs.
   */
  public JDCLoginActivity_ViewBinding(JDCLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDCLoginActivity_ViewBinding(final JDCLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, so this layout has to contain
    // each view bound here. The description string is only used to report that failure.
    view = Utils.findRequiredView(source, R.id.activity_login_help, "field 'activity_login_help' and method 'onViewClicked'");
    target.activity_login_help = Utils.castView(view, R.id.activity_login_help, "field 'activity_login_help'", TextView.class);
    view7f090078 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach onViewClicked.
    // Each clickable view gets its own listener, and every listener forwards to the same switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are looked up and cast in one step, and they are not kept by the
    // binding.
    target.activity_login_title = Utils.findRequiredViewAsType(source, R.id.activity_login_title, "field 'activity_login_title'", TextView.class);
    target.activity_login_type_phone = Utils.findRequiredViewAsType(source, R.id.activity_login_type_phone, "field 'activity_login_type_phone'", LinearLayout.class);
    target.activity_login_phone_num = Utils.findRequiredViewAsType(source, R.id.activity_login_phone_num, "field 'activity_login_phone_num'", TextView.class);
    target.activity_login_phone_password = Utils.findRequiredViewAsType(source, R.id.activity_login_phone_password, "field 'activity_login_phone_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_login_phone_forget_password, "field 'activity_login_phone_forget_password' and method 'onViewClicked'");
    target.activity_login_phone_forget_password = Utils.castView(view, R.id.activity_login_phone_forget_password, "field 'activity_login_phone_forget_password'", TextView.class);
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activity_login_type_code = Utils.findRequiredViewAsType(source, R.id.activity_login_type_code, "field 'activity_login_type_code'", LinearLayout.class);
    target.activity_login_code_inputNum = Utils.findRequiredViewAsType(source, R.id.activity_login_code_inputNum, "field 'activity_login_code_inputNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_login_btn, "field 'activity_login_btn' and method 'onViewClicked'");
    target.activity_login_btn = Utils.castView(view, R.id.activity_login_btn, "field 'activity_login_btn'", TextView.class);
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_use_password, "field 'activity_login_use_password' and method 'onViewClicked'");
    target.activity_login_use_password = Utils.castView(view, R.id.activity_login_use_password, "field 'activity_login_use_password'", TextView.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_use_taimugu, "field 'activity_login_use_taimugu' and method 'onViewClicked'");
    target.activity_login_use_taimugu = Utils.castView(view, R.id.activity_login_use_taimugu, "field 'activity_login_use_taimugu'", TextView.class);
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_use_code, "field 'activity_login_use_code' and method 'onViewClicked'");
    target.activity_login_use_code = Utils.castView(view, R.id.activity_login_use_code, "field 'activity_login_use_code'", TextView.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_regist_from_phone, "field 'activity_login_regist_from_phone' and method 'onViewClicked'");
    target.activity_login_regist_from_phone = Utils.castView(view, R.id.activity_login_regist_from_phone, "field 'activity_login_regist_from_phone'", TextView.class);
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    view7f090244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onViewClicked'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    view7f090501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_country, "field 'tvCodeCountry' and method 'onViewClicked'");
    target.tvCodeCountry = Utils.castView(view, R.id.tv_code_country, "field 'tvCodeCountry'", TextView.class);
    view7f0904f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The panel is bound before its toggle button, and it gets no listener, since onViewClicked
    // only changes its visibility.
    target.lyHttpState = Utils.findRequiredViewAsType(source, R.id.ly_http_state, "field 'lyHttpState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_http_state, "field 'btHttpState' and method 'onViewClicked'");
    target.btHttpState = Utils.castView(view, R.id.bt_http_state, "field 'btHttpState'", Button.class);
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four environment buttons have no field in the activity. They are looked up only to
    // attach listeners, and are kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.bt_http_dev, "method 'onViewClicked'");
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_http_ptest, "method 'onViewClicked'");
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_http_prelease, "method 'onViewClicked'");
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_http_release, "method 'onViewClicked'");
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Must be called once. A second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    JDCLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields are nulled, so the bindings count as released even if a
    // later step fails.
    this.target = null;

    target.activity_login_help = null;
    target.activity_login_title = null;
    target.activity_login_type_phone = null;
    target.activity_login_phone_num = null;
    target.activity_login_phone_password = null;
    target.activity_login_phone_forget_password = null;
    target.activity_login_type_code = null;
    target.activity_login_code_inputNum = null;
    target.activity_login_btn = null;
    target.activity_login_use_password = null;
    target.activity_login_use_taimugu = null;
    target.activity_login_use_code = null;
    target.activity_login_regist_from_phone = null;
    target.layoutBack = null;
    target.tvCountry = null;
    target.tvCodeCountry = null;
    target.lyHttpState = null;
    target.btHttpState = null;

    // Removing each listener breaks the link from the view back to the activity, and the reference
    // is then dropped.
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
    view7f090501.setOnClickListener(null);
    view7f090501 = null;
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
  }
}

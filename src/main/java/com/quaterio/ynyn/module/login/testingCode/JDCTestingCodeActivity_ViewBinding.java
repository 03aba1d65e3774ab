/*
 * Connects the SMS-code login screen's layout to its activity. The phone label and the code input
 * are only stored, while the resend label, the login button and the back layout forward taps to
 * onViewClicked. unbind, allowed once, clears the four fields and removes the three listeners.
 */
package com.quaterio.ynyn.module.login.testingCode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCTestingCodeActivity_ViewBinding implements Unbinder {
  private JDCTestingCodeActivity target;

  private View viewTvResend;

  private View viewBtnLogin;

  private View viewLayoutBack;

  @UiThread
  public JDCTestingCodeActivity_ViewBinding(JDCTestingCodeActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDCTestingCodeActivity_ViewBinding(final JDCTestingCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // If tv_resend is missing or is not a TextView, the lookup or the cast throws with this
    // description instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    viewTvResend = view;
    // The debounced listener lets through only one of several taps that arrive in the same
    // main-thread cycle, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDCTestingCodeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.tvResend = null;
    target.btnLogin = null;

    // Removing the listeners stops the views from calling onViewClicked on an activity whose
    // fields are already null.
    viewTvResend.setOnClickListener(null);
    viewTvResend = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
  }
}

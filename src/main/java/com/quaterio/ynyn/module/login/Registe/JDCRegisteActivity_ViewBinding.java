/*
 * Finds the registration screen's views under the given root and stores them in the activity's
 * fields. Taps on the country label, the code button, the register button and the back layout all
 * go to the activity's single onViewClicked, which must tell them apart by view id. The phone,
 * code and password inputs are only stored. unbind undoes this once: it drops the activity
 * reference, nulls its fields and removes the four listeners.
 */
package com.quaterio.ynyn.module.login.Registe;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCRegisteActivity_ViewBinding implements Unbinder {
  private JDCRegisteActivity target;

  private View viewTvCountry;

  private View viewBtnCode;

  private View viewBtnRegiste;

  private View viewLayoutBack;

  @UiThread
  public JDCRegisteActivity_ViewBinding(JDCRegisteActivity target) {
    // Searches from the window's decor view, so every id must already be in the activity's current
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDCRegisteActivity_ViewBinding(final JDCRegisteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description if the id is
    // missing, and castView throws if the view is not a TextView, so a layout that drops or
    // retypes a view fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onViewClicked'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    viewTvCountry = view;
    // The debounced listener ignores a tap that arrives while an earlier debounced tap is still
    // being handled in the same main-thread cycle, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    viewBtnCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_registe, "field 'btnRegiste' and method 'onViewClicked'");
    target.btnRegiste = Utils.castView(view, R.id.btn_registe, "field 'btnRegiste'", Button.class);
    viewBtnRegiste = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_back gets a listener but no field, so the activity can react to it only through
    // onViewClicked.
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
    JDCRegisteActivity target = this.target;
    // The target doubles as the bound flag, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountry = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;
    target.etPassword = null;
    target.btnRegiste = null;

    // The listeners are removed so the views stop calling onViewClicked on an activity whose
    // fields are now null.
    viewTvCountry.setOnClickListener(null);
    viewTvCountry = null;
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnRegiste.setOnClickListener(null);
    viewBtnRegiste = null;
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
  }
}

/*
 * Connects JDCForgetPwdActivity's fields and its single click handler to the layout's views, and
 * undoes that in unbind. The one-argument constructor uses the window's decor view as the root.
 * The two-argument constructor finds each view by id, fails if any is missing or has the wrong
 * type, and fills etPhone, btnCode and tvCountry. It gives btn_code, tv_country, layout_back and
 * tv_help debouncing listeners that all call onViewClicked. The four clickable views are kept in
 * fields so unbind can remove their listeners.
 */
package com.quaterio.ynyn.module.login.ForgetPwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCForgetPwdActivity_ViewBinding implements Unbinder {
    private JDCForgetPwdActivity target;

    private View view7f0900f5;
    private View view7f09057d;
    private View view7f090292;
    private View view7f0905a4;

    @UiThread
    public JDCForgetPwdActivity_ViewBinding(JDCForgetPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JDCForgetPwdActivity_ViewBinding(final JDCForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // btn_code and tv_country are both stored in activity fields and given listeners;
        // layout_back and tv_help only get listeners.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
        // castView throws IllegalStateException naming the field if the view found under btn_code
        // is not a Button.
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
        view7f0900f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners forward the clicked view to the same onViewClicked, where the
                // activity's switch on getId tells them apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onViewClicked'");
        target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
        view7f09057d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        view7f090292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
        view7f0905a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JDCForgetPwdActivity target = this.target;
        // Calling unbind a second time throws rather than failing later on views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.btnCode = null;
        target.tvCountry = null;

        // Each listener's anonymous class captures the activity, so removing it along with the
        // stored view drops that reference.
        view7f0900f5.setOnClickListener(null);
        view7f0900f5 = null;
        view7f09057d.setOnClickListener(null);
        view7f09057d = null;
        view7f090292.setOnClickListener(null);
        view7f090292 = null;
        view7f0905a4.setOnClickListener(null);
        view7f0905a4 = null;
    }
}

/*
 * Connects JDCSettingActivity's annotated fields and its onSelectChange handler to the views of
 * its layout, and later releases them. The constructor looks up each view by id under the given
 * root and assigns it to the matching activity field. It gives all four radio buttons a
 * checked-change listener that forwards the button and its new state to onSelectChange. The radio
 * button views are also kept in this object's own fields so unbind can remove those listeners.
 * unbind can run once per binding; a second call throws.
 */
package com.quaterio.ynyn.module.user.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; null marks that the bindings are already gone.
     */
    private JDCSettingActivity target;

    /**
     * These four hold rb_hard, rb_quick, rb_safe and rb_soft in declaration order, as the
     * constructor assigns them; unbind uses the same pairing.
     */
    private View view7f090345;
    private View view7f090346;
    private View view7f090347;
    private View view7f090348;

    public JDCSettingActivity_ViewBinding(JDCSettingActivity target) {
        // The window's decor view is the root, so each id is searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public JDCSettingActivity_ViewBinding(final JDCSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its typed variant throw if the id is not found, and the quoted text
        // names the field or method in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
        view = Utils.findRequiredView(source, R.id.rb_hard, "field 'radioButtonHard' and method 'onSelectChange'");
        // castView checks that the found view is a RadioButton before the field is set; the
        // listener below casts the same view to CompoundButton.
        target.radioButtonHard = Utils.castView(view, R.id.rb_hard, "field 'radioButtonHard'", RadioButton.class);
        view7f090345 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // castParam narrows the CompoundButton to the RadioButton parameter of
                // onSelectChange; checked is passed on unchanged.
                target.onSelectChange(Utils.castParam(button, "onCheckedChanged", 0, "onSelectChange", 0, RadioButton.class), checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_quick, "field 'radioButtonQuick' and method 'onSelectChange'");
        target.radioButtonQuick = Utils.castView(view, R.id.rb_quick, "field 'radioButtonQuick'", RadioButton.class);
        view7f090346 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onSelectChange(Utils.castParam(button, "onCheckedChanged", 0, "onSelectChange", 0, RadioButton.class), checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_soft, "field 'radioButtonSoft' and method 'onSelectChange'");
        target.radioButtonSoft = Utils.castView(view, R.id.rb_soft, "field 'radioButtonSoft'", RadioButton.class);
        // rb_soft goes into view7f090348 rather than the next field in order; unbind clears it
        // through the same field.
        view7f090348 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onSelectChange(Utils.castParam(button, "onCheckedChanged", 0, "onSelectChange", 0, RadioButton.class), checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_safe, "field 'radioButtonSafe' and method 'onSelectChange'");
        target.radioButtonSafe = Utils.castView(view, R.id.rb_safe, "field 'radioButtonSafe'", RadioButton.class);
        view7f090347 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onSelectChange(Utils.castParam(button, "onCheckedChanged", 0, "onSelectChange", 0, RadioButton.class), checked);
            }
        });
    }

    @Override
    public void unbind() {
        JDCSettingActivity target = this.target;
        // A second unbind call fails here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity fields are nulled so the activity keeps no references to these views after
        // unbinding.
        target.title = null;
        target.back = null;
        target.radioButtonHard = null;
        target.radioButtonQuick = null;
        target.radioButtonSoft = null;
        target.radioButtonSafe = null;

        ((CompoundButton) view7f090345).setOnCheckedChangeListener(null);
        view7f090345 = null;
        ((CompoundButton) view7f090346).setOnCheckedChangeListener(null);
        view7f090346 = null;
        ((CompoundButton) view7f090348).setOnCheckedChangeListener(null);
        view7f090348 = null;
        ((CompoundButton) view7f090347).setOnCheckedChangeListener(null);
        view7f090347 = null;
    }
}

/*
 * Connects JDCFansOrAttentionActivity's annotated fields and click handler to views in its layout
 * through Butter Knife. The constructor looks up the title TextView, TabLayout and ViewPager by id
 * and fails if any is missing or of the wrong type. It routes clicks on layout_back and
 * layout_right to onViewClicked through debouncing listeners. unbind undoes all of this once,
 * clearing the activity's fields and detaching both listeners.
 */
package com.quaterio.ynyn.module.FansAttention.FansOrAttention;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quaterio.ynyn.R;

public class JDCFansOrAttentionActivity_ViewBinding implements Unbinder {
    private JDCFansOrAttentionActivity target;

    private View layoutBackView;
    private View layoutRightView;

    public JDCFansOrAttentionActivity_ViewBinding(JDCFansOrAttentionActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public JDCFansOrAttentionActivity_ViewBinding(final JDCFansOrAttentionActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);

        // The two click views are kept in fields only so unbind can detach their listeners later.
        layoutBackView = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a double tap calls onViewClicked only once.
        layoutBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        layoutRightView = Utils.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
        layoutRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        JDCFansOrAttentionActivity target = this.target;
        // A null target marks bindings already cleared, so a second unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tablayout = null;
        target.viewPager = null;

        // Removing the listeners drops the anonymous classes' hold on the activity through the
        // captured target.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        layoutRightView.setOnClickListener(null);
        layoutRightView = null;
    }
}

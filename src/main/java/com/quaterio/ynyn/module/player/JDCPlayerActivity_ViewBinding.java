/*
 * Binds JDCPlayerActivity's three @BindView fields to views found in the activity's decor view, or
 * in a given source view, and clears them on unbind. The findRequired lookups throw an error
 * naming the field when an id is missing, and the typed lookups also throw when the view has a
 * different class.
 */
package com.quaterio.ynyn.module.player;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCPlayerActivity_ViewBinding implements Unbinder {
    private JDCPlayerActivity target;

    @UiThread
    public JDCPlayerActivity_ViewBinding(JDCPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JDCPlayerActivity_ViewBinding(JDCPlayerActivity target, View source) {
        this.target = target;

        target.layoutBack = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack'");
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager2.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        JDCPlayerActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutBack = null;
        target.vpMain = null;
        target.frameLayout = null;
    }
}

/*
 * Connects JDCCountryChooseActivity's annotated fields and back handler to views in its layout,
 * and undoes that in unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up the list and side bar by id and fails if either is missing. It
 * also hooks layout_back to onViewClicked through a debouncing listener. That view is kept in a
 * field only so unbind can remove the listener later.
 */
package com.quaterio.ynyn.module.login.CountryChoose;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.widget.SideBar;

public class JDCCountryChooseActivity_ViewBinding implements Unbinder {
    private JDCCountryChooseActivity target;

    private View view7f090292;

    @UiThread
    public JDCCountryChooseActivity_ViewBinding(JDCCountryChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JDCCountryChooseActivity_ViewBinding(final JDCCountryChooseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
        // from the layout or the view has a different type.
        target.countryList = Utils.findRequiredViewAsType(source, R.id.country_list, "field 'countryList'", RecyclerView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        view7f090292 = view;
        // DebouncingOnClickListener ignores a further click that arrives before the first one has
        // been handled, so a quick double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        JDCCountryChooseActivity target = this.target;
        // A second unbind call throws instead of touching fields on an already-cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countryList = null;
        target.sideBar = null;

        // Removing the listener drops the anonymous class's reference to the activity along with
        // the stored view.
        view7f090292.setOnClickListener(null);
        view7f090292 = null;
    }
}

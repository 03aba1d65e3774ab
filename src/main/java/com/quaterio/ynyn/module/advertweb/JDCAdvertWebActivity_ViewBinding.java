/*
 * Binds the layout's web_view to JDCAdvertWebActivity.webView and clears it again on unbind. A
 * missing or wrongly typed view throws during binding.
 */
package com.quaterio.ynyn.module.advertweb;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCAdvertWebActivity_ViewBinding implements Unbinder {
    private JDCAdvertWebActivity target;

    public JDCAdvertWebActivity_ViewBinding(JDCAdvertWebActivity target) {
        // Searches for the view from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public JDCAdvertWebActivity_ViewBinding(JDCAdvertWebActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        JDCAdvertWebActivity target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}

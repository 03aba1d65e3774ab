package com.quaterio.ynyn.widget;

import android.app.Dialog;
import android.content.Context;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.view.LoadingStatusView;

/**
 * Progress dialog. It shows as soon as it is created, and the caller dismisses it when the work it
 * waits for ends.
 */
public class LoadingDialog extends Dialog implements LoadingStatusView {

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_loading);
        show();
    }

    @Override
    public void disMissView() {
        dismiss();
    }
}

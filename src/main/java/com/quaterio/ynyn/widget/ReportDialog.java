/*
 * Report-reason picker. The constructor inflates one row for each entry of the report_reasons
 * string array into the reasons container. Each row closes the dialog and then passes its own text
 * to the listener. Unlike the other dialogs here, it does not show itself, so the caller sets the
 * listener and then calls show().
 */
package com.quaterio.ynyn.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaterio.ynyn.R;

/**
 * 举报理由弹框: a tap on a reason hands it to the listener and closes the dialog.
 */
public class ReportDialog extends Dialog {

    private OnReportClickListener onReportClickListener;

    public ReportDialog(Activity activity) {
        super(activity, R.style.LoadingDialog);
        setContentView(R.layout.dialog_report);
        LinearLayout llReasons = findViewById(R.id.ll_report_reasons);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (String reason : activity.getResources().getStringArray(R.array.report_reasons)) {
            // Inflated against the container but not attached (false). The row takes its layout
            // params from the container, and addView below adds it exactly once.
            TextView tvReason = (TextView) inflater.inflate(R.layout.item_report_reason, llReasons, false);
            tvReason.setText(reason);
            // The lambda captures this iteration's reason, so each row reports its own text.
            tvReason.setOnClickListener(v -> {
                dismiss();
                if (onReportClickListener != null) {
                    onReportClickListener.onReportClickListener(reason);
                }
            });
            llReasons.addView(tvReason);
        }
        findViewById(R.id.tv_report_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnReportClickListener(OnReportClickListener onReportClickListener) {
        this.onReportClickListener = onReportClickListener;
    }

    public interface OnReportClickListener {
        void onReportClickListener(String content);
    }
}

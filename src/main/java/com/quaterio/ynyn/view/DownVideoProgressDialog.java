/*
 * Shows a download dialog that cannot be cancelled. setProgress updates the bar and the percent
 * text together, starting from 0 in the constructor.
 */
package com.quaterio.ynyn.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaterio.ynyn.R;

import java.util.Locale;

/**
 * 视频下载进度弹框
 */
public class DownVideoProgressDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView tvProgress;

    public DownVideoProgressDialog(Context context) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_down_video_progress);
        // Neither the back key nor a tap outside closes the dialog, so the caller must dismiss it.
        setCancelable(false);
        progressBar = findViewById(R.id.pb_down_video);
        tvProgress = findViewById(R.id.tv_down_video_progress);
        setProgress(0);
    }

    /**
     * @param progress 0 - 100
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // %% prints a literal percent sign: a progress of 45 shows as "45%".
        tvProgress.setText(String.format(Locale.CHINESE, "%d%%", progress));
    }
}

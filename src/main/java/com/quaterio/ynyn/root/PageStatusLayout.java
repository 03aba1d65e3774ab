package com.quaterio.ynyn.root;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.quaterio.ynyn.R;

/**
 * Holds a screen's content with the page status view laid over it: a progress bar while loading,
 * a message and a retry button after a failure, and nothing once the page has loaded.
 */
@SuppressLint("ViewConstructor")
final class PageStatusLayout extends FrameLayout {
    private final View statusView;
    private final View progressView;
    private final View errorView;
    private final TextView messageView;

    PageStatusLayout(Context context, @LayoutRes int contentLayoutId, View.OnClickListener onRetry) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(contentLayoutId, this, true);
        // Added after the content, so it is drawn on top and takes the touches while visible.
        statusView = inflater.inflate(R.layout.layout_page_status, this, false);
        addView(statusView);
        progressView = statusView.findViewById(R.id.page_status_progress);
        errorView = statusView.findViewById(R.id.page_status_error);
        messageView = statusView.findViewById(R.id.page_status_message);
        statusView.findViewById(R.id.page_status_retry).setOnClickListener(onRetry);
    }

    void show(@LoadingStatus int status) {
        statusView.setVisibility(status == AbstractView.Status.PAGE_STATUS_SUCCESS ? GONE : VISIBLE);
        progressView.setVisibility(status == AbstractView.Status.PAGE_STATUS_LOADING ? VISIBLE : GONE);
        boolean error = status == AbstractView.Status.PAGE_STATUS_FAILED
                || status == AbstractView.Status.PAGE_STATUS_NETWORK_ERROR;
        errorView.setVisibility(error ? VISIBLE : GONE);
        if (error) {
            messageView.setText(status == AbstractView.Status.PAGE_STATUS_NETWORK_ERROR
                    ? R.string.page_status_network_error : R.string.page_status_failed);
        }
    }
}

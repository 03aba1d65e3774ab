/*
 * The dialog is already showing when the constructor returns, so the callback is attached
 * afterwards through setCallback and read only at the confirm tap. Confirm closes the dialog
 * before calling the callback. Cancel only closes it.
 */
package com.quaterio.ynyn.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.quaterio.ynyn.R;

/**
 * 删除评论确认弹框. It shows as soon as it is created; confirming calls the callback.
 */
public class DeleteCommentDialog extends Dialog {

    private Callback callback;

    public DeleteCommentDialog(Context context) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_delete_comment);
        TextView tvConfirm = findViewById(R.id.tv_delete_confirm);
        TextView tvCancel = findViewById(R.id.tv_delete_cancel);
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onDelete();
            }
        });
        tvCancel.setOnClickListener(v -> dismiss());
        show();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onDelete();
    }
}

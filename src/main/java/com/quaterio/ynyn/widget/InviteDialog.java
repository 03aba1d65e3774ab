package com.quaterio.ynyn.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.utils.MineToast;

/**
 * 邀请好友弹框: shows the share link a new friend registers with, and copies it to the clipboard.
 * It shows as soon as it is created.
 */
public class InviteDialog extends Dialog {

    public InviteDialog(Activity context, String url) {
        super(context);
        setContentView(R.layout.dialog_invite);
        TextView tvUrl = findViewById(R.id.tv_url);
        tvUrl.setText(url);
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("invite_url", url));
            MineToast.info("邀请链接已复制");
            dismiss();
        });
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        show();
    }
}

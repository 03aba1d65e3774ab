/*
 * Builds a new RxDialogSure around the dialog_real_auth layout on each show() and keeps it in a
 * field so onDisMiss can close it. The verify button closes the dialog first, then reads the
 * stored login user to choose which verification screen to open.
 */
package com.quaterio.ynyn.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.module.authentication.identitycard.JDCIdentityCardActivity;
import com.quaterio.ynyn.module.authentication.passport.JDCPassPortActivity;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxui.view.dialog.RxDialogSure;

/**
 * 实名认证提示弹框: the user is not verified; "去认证" opens the identity card screen (auth_type 0
 * or 1) or the passport screen, as the other entries to verification do.
 */
public class RealAuthDialog {

    private Activity context;
    /**
     * Null until show() runs. Each call to show() replaces it with a new dialog.
     */
    private RxDialogSure rxDialogSure;

    public RealAuthDialog(Activity context) {
        this.context = context;
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_real_auth, null);
        rxDialogSure = new RxDialogSure(context);
        // Only the two buttons close it; a tap outside does not.
        rxDialogSure.setCanceledOnTouchOutside(false);
        rxDialogSure.setContentView(view);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvMessage.setText(context.getResources().getString(R.string.real_auth_dialog_message));
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> onDisMiss());
        TextView tvRealAuth = view.findViewById(R.id.tv_real_auth);
        tvRealAuth.setText(context.getResources().getString(R.string.to_real_auth));
        tvRealAuth.setOnClickListener(v -> {
            onDisMiss();
            // The screen depends on the stored user's auth_type. Any value other than 0 or 1 leads
            // to the passport screen.
            UserBean user = SharedPreferenceUtil.getLoginUser();
            if (user.getAuth_type() == 0 || 1 == user.getAuth_type()) {
                JDCIdentityCardActivity.jumpTo(context);
            } else {
                RxActivityTool.skipActivity(context, JDCPassPortActivity.class);
            }
        });
        rxDialogSure.show();
    }

    public void onDisMiss() {
        // Does nothing before show() or once the dialog is closed. cancel, unlike dismiss, also
        // runs any cancel listener set on the dialog.
        if (rxDialogSure != null && rxDialogSure.isShowing()) {
            rxDialogSure.cancel();
        }
    }
}

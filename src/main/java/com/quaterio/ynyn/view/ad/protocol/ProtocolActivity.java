/*
 * Gates app entry on a stored privacy-agreement flag. When the flag is set, the activity opens the
 * welcome screen and finishes. Otherwise it shows a dialog that can only be left through cancel or
 * agree. Agreeing turns HiAd user info on, stores the flag and moves on to the runtime-permission
 * check. Cancelling turns user info off and closes the activity. The permission path ends in one
 * of two ways: it re-runs the flag check, which now leads to the welcome screen, or it requests
 * the missing permissions with request code 0 and opens the welcome screen from the result.
 */
package com.quaterio.ynyn.view.ad.protocol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.HiAd;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.module.webview.JDCWebViewActivity;
import com.quaterio.ynyn.module.welcome.JDCWelcomeActivity;
import com.quaterio.ynyn.view.ad.PermissionUtil;
import com.quaterio.ynyn.view.ad.SharedInfoService;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxui.view.dialog.RxDialogSure;

/**
 * 用户隐私协议展示和处理类
 */
public class ProtocolActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initProtocol();
    }

    private void initProtocol() {
        if (!SharedInfoService.isAgreeProtocol()) {
            //未同意隐私协议
            showProtocol();
        } else {
            //已同意隐私协议
            enterSplash();
        }
    }

    /**
     * 显示隐私协议
     */
    private void showProtocol() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_protocol, null);
        final RxDialogSure dialogSure = new RxDialogSure(this);
        // Outside taps and the back key do not close the dialog, so the user must pick cancel or agree.
        dialogSure.setCanceledOnTouchOutside(false);
        dialogSure.setCancelable(false);
        dialogSure.setContentView(view);
        TextView tvUserAgreement =  view.findViewById(R.id.sprotocal_user_agreement);
        tvUserAgreement.setOnClickListener(v -> openWebView("rule?key=UserAgreement"));
        TextView tvPrivacy =  view.findViewById(R.id.protocal_user_secret);
        tvPrivacy.setOnClickListener(v -> openWebView("rule?key=yinsi"));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            HiAd.getInstance(this).enableUserInfo(false);
            dialogSure.cancel();
            cancelCallback();
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // The flag is stored before okCallback runs. Because of that, the initProtocol call
            // made from handleRuntimePermission takes the enterSplash branch instead of showing
            // the dialog again.
            HiAd.getInstance(ProtocolActivity.this).enableUserInfo(true);
            SharedInfoService.setIsAgreeProtocol(true);
            dialogSure.cancel();
            okCallback(false);
        });
        dialogSure.show();
    }

    /**
     * Puts the rule path under the "type" key of the bundle passed to the web view activity.
     */
    private void openWebView(String rule) {
        Bundle bundle = new Bundle();
        bundle.putString("type", rule);
        RxActivityTool.skipActivity(ProtocolActivity.this, JDCWebViewActivity.class, bundle);
    }

    private void enterSplash() {
        startActivity(new Intent(ProtocolActivity.this, JDCWelcomeActivity.class));
        finish();
    }

    private void okCallback(boolean showPersonalHint) {
        handleRuntimePermission();
    }

    private void cancelCallback() {
        finish();
    }

    private void handleRuntimePermission() {
        // 检查所需的权限是否都开启了
        if (PermissionUtil.verifyPermissions(this, PermissionUtil.PERMISSIONS)) {
            // 如果都开启了，重新进入协议判断流程
            initProtocol();
            return;
        }

        // 如果没有都开启，获取还没有开启的权限
        String[] deniedPermissions = PermissionUtil.getDenyPermissions(this, PermissionUtil.PERMISSIONS);
        // 没有需要再请求的
        if (deniedPermissions == null || deniedPermissions.length == 0) {
            // Reached when verifyPermissions reports that something is missing but no permission
            // is listed as denied. In that case the activity closes without opening the welcome
            // screen.
            finish();
            return;
        }

        // 请求权限
        PermissionUtil.requestPermissions(this, deniedPermissions, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any request code other than the 0 used in handleRuntimePermission closes the activity
        // without going on.
        if (requestCode != 0) {
            finish();
            return;
        }
        // grantResults is not inspected, so the welcome screen opens whether or not the user
        // granted the requested permissions.
        startActivity(new Intent(this, JDCWelcomeActivity.class));
        finish();
    }
}

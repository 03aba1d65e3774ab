/*
 * Screen where the user enters an inviter's code, sees who it belongs to and confirms before it is
 * saved. A save press trims the text and asks the presenter for the inviter, and the answer opens
 * a dialog. On confirm the dialog sends the code with its type and the user id; on success the
 * screen posts the new code over EventBus and closes.
 */
package com.quaterio.ynyn.module.user.edit.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.InviterInfoBean;
import com.quaterio.ynyn.event.EventUserInfo;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxui.view.dialog.RxDialogSure;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 补充邀请码: the entered code is the inviter's id number. The inviter is looked up first and
 * shown for confirmation; the confirmed code is then saved with the profile.
 */
public class JDCEditInviteCodeActivity extends AbstractMvpActivity<EditInviteCodeActivityConstants.MvpView, EditInviteCodeActivityConstants.MvpPresenter> implements EditInviteCodeActivityConstants.MvpView {

    /**
     * Starts this screen through RxActivityTool and passes no extras.
     */
    public static void jumpTo(Context context) {
        RxActivityTool.skipActivity(context, JDCEditInviteCodeActivity.class);
    }

    /**
     * Set by the generated view binding and cleared on unbind.
     */
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Sent as "type" with the update request from this screen.
     */
    private static final String TYPE = "6";

    /**
     * Trimmed text from the last save press that passed the empty check, e.g. " ab12 " becomes
     * "ab12". The confirm dialog and the success event both read this field, so editing the box
     * after the lookup does not change what is saved.
     */
    private String code;

    @Override
    public void initComponent() {
        // Builds a fresh component with this activity as the view and injects mPresenter, which
        // the click handler and the dialog use.
        DaggerEditInviteCodeActivityComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .editInviteCodeActivityModule(new EditInviteCodeActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_invite_code;
    }

    @OnClick({R.id.back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save:
                code = etContent.getText().toString().trim();
                // Empty or whitespace-only input stops here without a request.
                if (code.isEmpty()) {
                    MineToast.info("请输入邀请码");
                    return;
                }
                mPresenter.getInviterInfo(code);
                break;
        }
    }

    @Override
    public void onDataLoad(InviterInfoBean data) {
        // confirm is true, so pressing the button saves the code that was looked up.
        showDialog(String.format("邀请人：%s，确认后不可修改", data.getNick_name()), true);
    }

    @Override
    public void inviterNotFound(String msg) {
        // The server message is not shown; the fixed text with confirm false only closes the
        // dialog.
        showDialog("邀请码不存在，请核对后重新输入", false);
    }

    /**
     * confirm true saves the code when the button is pressed; false only closes the dialog.
     */
    private void showDialog(String content, boolean confirm) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_invite_error, null);
        final RxDialogSure rxDialogSure = new RxDialogSure(this);
        rxDialogSure.setContentView(contentView);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(content);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        // The dialog is dismissed before any save request, so a failed save leaves no dialog open.
        tvSure.setOnClickListener(view -> {
            rxDialogSure.dismiss();
            if (confirm) {
                Map<String, Object> map = new HashMap<>();
                map.put("masg", code);
                map.put("type", TYPE);
                map.put("user_id", SharedPreferenceUtil.getLoginUser().getId());
                mPresenter.updateUserInfo(map);
            }
        });
        rxDialogSure.show();
    }

    @Override
    public void updateUserInfo() {
        MineToast.info("邀请码填写成功");
        EventUserInfo eventUserInfo = new EventUserInfo();
        eventUserInfo.setInviteCode(code);
        EventBus.getDefault().post(eventUserInfo);
        finish();
    }
}

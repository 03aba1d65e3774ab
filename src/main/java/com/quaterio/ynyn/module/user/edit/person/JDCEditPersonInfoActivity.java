/*
 * Lets the user edit their personal profile text. The input is pre-filled from the "info" intent
 * extra. On save, the current input is read, empty text is rejected, and the text, a fixed type
 * code and the logged-in user's id go to the presenter. initComponent must run first to set
 * mPresenter. The updateUserInfo callback posts the saved text as an EventUserInfo on the default
 * EventBus and then closes the screen.
 */
package com.quaterio.ynyn.module.user.edit.person;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.event.EventUserInfo;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.vondear.rxtool.RxActivityTool;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JDCEditPersonInfoActivity extends AbstractMvpActivity<EditPersonInfoActivityConstants.MvpView, EditPersonInfoActivityConstants.MvpPresenter> implements EditPersonInfoActivityConstants.MvpView{

    public static void jumpTo(Context context, Bundle bundle) {
        RxActivityTool.skipActivity(context, JDCEditPersonInfoActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_person_info;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initComponent() {
        DaggerEditPersonInfoActivityComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .editPersonInfoActivityModule(new EditPersonInfoActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Sent as the "type" entry of every save request from this screen.
     */
    private static final String TYPE = "4";
    /**
     * Null until initView reads the extra, then replaced by the input's text on each save tap.
     */
    private String info;

    @Override
    public void initData() {
    }

    @Override
    public void onDataLoad(String s) {
    }

    @Override
    public void initView() {
        super.initView();
        info = getIntent().getStringExtra("info");
        // Without the extra, the field keeps whatever text the layout gives it.
        if (info != null) {
            etContent.setText(info);
            etContent.setSelection(info.length());
        }
    }

    @OnClick({R.id.back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save:
                // The field is read at tap time, with no text watcher, so the value submitted is
                // exactly what is on screen at that moment.
                info = etContent.getText().toString();
                // Only the empty string is rejected; a single space, for example, passes and is
                // sent.
                if (info.isEmpty()) {
                    MineToast.info("请输入个人简介");
                    return;
                }
                Map<String, Object> maps = new HashMap<>();
                maps.put("masg", info);
                maps.put("type", TYPE);
                maps.put("user_id", SharedPreferenceUtil.getLoginUser().getId());
                mPresenter.updateUserInfo(maps);
                break;
        }
    }

    @Override
    public void updateUserInfo() {
        // 修改个人简介
        MineToast.info("修改个人简介成功");
        EventUserInfo eventUserInfo = new EventUserInfo();
        // info holds the text from the latest save tap, so the event carries the submitted value.
        eventUserInfo.setInfo(info);
        EventBus.getDefault().post(eventUserInfo);
        finish();
    }
}

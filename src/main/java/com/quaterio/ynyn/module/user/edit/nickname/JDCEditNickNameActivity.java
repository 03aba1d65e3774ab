/*
 * Lets the user edit their nickname. The input is pre-filled from the "name" intent extra, and a
 * live counter shows the text length. On save, a map with the text, a fixed type code and the
 * logged-in user's id goes to the presenter. initComponent supplies mPresenter and must run before
 * any save. When the updateUserInfo callback runs, the name is posted on the default EventBus as
 * an EventUserInfo and the screen closes.
 */
package com.quaterio.ynyn.module.user.edit.nickname;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.event.EventUserInfo;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.SimpleTextWatcher;
import com.vondear.rxtool.RxActivityTool;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JDCEditNickNameActivity extends AbstractMvpActivity<EditNickNameActivityConstants.MvpView, EditNickNameActivityConstants.MvpPresenter> implements EditNickNameActivityConstants.MvpView {

    public static void jumpTo(Context context, Bundle bundle) {
        RxActivityTool.skipActivity(context, JDCEditNickNameActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initComponent() {
        DaggerEditNickNameActivityComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .editNickNameActivityModule(new EditNickNameActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    /**
     * Sent as the "type" entry of every save request from this screen.
     */
    private static final String TYPE = "2";

    /**
     * Holds the text that save submits: taken from the extra first, then overwritten on every text
     * change.
     */
    private String name;

    @Override
    public void initData() {

    }

    @Override
    public void onDataLoad(String s) {

    }

    @Override
    public void initView() {
        super.initView();
        name = getIntent().getStringExtra("name");
        // With no extra, the field starts empty, while name itself stays null
        // until the first text change.
        etContent.setText(name == null? "" : name);
        // Puts the cursor after the pre-filled text; for example, the extra "Tom" gives cursor
        // position 3 and the counter "3/10".
        etContent.setSelection(name == null? 0 : name.length());

        // %s formats the Integer through toString, so the locale leaves the digits unchanged;
        // nothing here caps the length at 10, the counter only displays it.
        tvNumber.setText(String.format(Locale.CHINESE, "%s/10", name == null? 0 : name.length()));
        etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including deleting everything, so name becomes "" rather
                // than null and the counter shows "0/10".
                name = etContent.getText().toString();
                tvNumber.setText(String.format(Locale.CHINESE,"%s/10", name.length()));
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save:
                // A null or empty name is stopped here.
                if (name == null || name.isEmpty()) {
                    MineToast.info("请输入昵称");
                    return;
                }
                // The check above does no trimming, so whitespace-only text passes and is sent as
                // it is.
                Map<String, Object> maps = new HashMap<>();
                maps.put("masg", name);
                maps.put("type", TYPE);
                // Called without a null check on the login user, so a logged-in user is required
                // before save can build the map.
                maps.put("user_id",  SharedPreferenceUtil.getLoginUser().getId());
                mPresenter.updateUserInfo(maps);
                break;
        }
    }

    @Override
    public void updateUserInfo() {
        MineToast.info("修改昵称成功");
        // 刷新用户数据
        EventUserInfo eventUserInfo = new EventUserInfo();
        // Reads name when the callback runs, so any edit made after tapping save would be the
        // value posted.
        eventUserInfo.setNickName(name);
        EventBus.getDefault().post(eventUserInfo);
        finish();
    }
}

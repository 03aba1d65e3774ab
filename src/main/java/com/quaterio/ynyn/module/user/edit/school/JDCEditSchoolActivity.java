/*
 * Lets the user edit their school name and save it through the presenter. initComponent() builds
 * the component with this activity as the view, which fills mPresenter. initView() pre-fills the
 * field from the "school" intent extra and keeps a "n/16" counter current as the text changes.
 * Save sends a map with the text, the fixed type and the logged-in user's id to the presenter. The
 * updateUserInfo() view callback then shows a toast, posts an EventUserInfo carrying the new
 * school on the default EventBus, and closes the screen.
 */
package com.quaterio.ynyn.module.user.edit.school;

import android.annotation.SuppressLint;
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

@SuppressLint("NonConstantResourceId")
public class JDCEditSchoolActivity extends AbstractMvpActivity<EditSchoolActivityConstants.MvpView, EditSchoolActivityConstants.MvpPresenter> implements EditSchoolActivityConstants.MvpView {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    /**
     * This constant goes in the "type" entry of every save request sent from this screen.
     */
    private static final String TYPE = "5";

    /**
     * Holds the current text and is read by the save handler and by updateUserInfo(). It stays
     * null when no "school" extra was passed and the user has not typed yet.
     */
    private String school;

    /**
     * Callers should put the current name under the "school" key in the bundle so that initView()
     * can pre-fill the field.
     */
    public static void jumpTo(Context context, Bundle bundle) {
        RxActivityTool.skipActivity(context, JDCEditSchoolActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initComponent() {
        // The module gets this activity as the MvpView, so the presenter it builds reports back to
        // this screen.
        DaggerEditSchoolActivityComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .editSchoolActivityModule(new EditSchoolActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_school;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDataLoad(String data) {

    }

    @Override
    public void initView() {
        super.initView();
        school = this.getIntent().getStringExtra("school");
        if (school != null) {
            etContent.setText(school);
            // Moves the cursor to the end of the pre-filled text so typing appends to it.
            etContent.setSelection(school.length());
            tvNumber.setText(getNumberHint(school.length()));
        }

        // Every edit copies the text into school, so save always sends the latest value; deleting
        // everything leaves an empty string, not null.
        etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                school = etContent.getText().toString();
                tvNumber.setText(getNumberHint(school.length()));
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
                // Rejects both cases: null when nothing was passed or typed, and empty after the
                // text was cleared.
                if (school == null || school.isEmpty()) {
                    MineToast.info("请输入学校名称");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("masg", school);
                map.put("type", TYPE);
                // The user id is read from the stored login user at the moment of saving.
                map.put("user_id", SharedPreferenceUtil.getLoginUser().getId());
                mPresenter.updateUserInfo(map);
        }
    }

    private String getNumberHint(int length) {
        // For example, a length of 7 gives "7/16". The 16 is only fixed text, and this method does
        // not cap the length.
        return String.format(Locale.CHINESE, "%s/16", length);
    }

    @Override
    public void updateUserInfo() {
        MineToast.info("修改学校成功");
        EventUserInfo eventUserInfo = new EventUserInfo();
        // Carries the text that was sent, so subscribers on the default bus can show the new
        // school without reloading.
        eventUserInfo.setSchool(school);
        EventBus.getDefault().post(eventUserInfo);
        finish();
    }
}

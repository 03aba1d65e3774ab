/*
 * Shows two video preferences as pairs of radio buttons, decoding (hard/soft) and surface type
 * (quick/safe), and writes the user's choice through SharedPreferenceUtil. initView copies the
 * stored values into the buttons and only then sets init, so the check changes it causes are not
 * saved back. In both settings 0 selects the first button of the pair and 1 the second.
 */
package com.quaterio.ynyn.module.user.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.root.AbstractActivity;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

public class JDCSettingActivity extends AbstractActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.rb_hard)
    RadioButton radioButtonHard;
    @BindView(R.id.rb_quick)
    RadioButton radioButtonQuick;
    @BindView(R.id.rb_soft)
    RadioButton radioButtonSoft;
    @BindView(R.id.rb_safe)
    RadioButton radioButtonSafe;


    /**
     * False until initView has restored the stored choices; onSelectChange ignores every event
     * while it is false.
     */
    private boolean init = false;

    public static void jumpTo(Context context) {
        context.startActivity(new Intent(context, JDCSettingActivity.class));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("视频设置");
        back.setOnClickListener(v -> finish());

        int videoDecode = SharedPreferenceUtil.getVideoDecode();

        // A stored value other than 0 or 1 leaves both buttons of the pair unchecked.
        radioButtonHard.setChecked(videoDecode == 0);
        radioButtonSoft.setChecked(videoDecode == 1);

        int videoSurfaceType = SharedPreferenceUtil.getVideoSurfaceType();
        radioButtonQuick.setChecked(videoSurfaceType == 0);
        radioButtonSafe.setChecked(videoSurfaceType == 1);
        init = true;
    }

    @OnCheckedChanged({R.id.rb_hard, R.id.rb_soft, R.id.rb_quick, R.id.rb_safe})
    public void onSelectChange(RadioButton button, boolean selected) {
        if (!init) return;

        // Each pair is saved through its first button; the partner's change is implied
        switch (button.getId()) {
            case R.id.rb_hard:
                // selected true saves 0 and false saves 1, matching initView, where 0 checks
                // rb_hard and 1 checks rb_soft.
                SharedPreferenceUtil.saveVideoDecode(selected ? 0 : 1);
                MineToast.info("保存成功");
                break;
            case R.id.rb_quick:
                SharedPreferenceUtil.saveVideoSurfaceType(selected ? 0 : 1);
                MineToast.info("保存成功");
                break;
        }
    }
}

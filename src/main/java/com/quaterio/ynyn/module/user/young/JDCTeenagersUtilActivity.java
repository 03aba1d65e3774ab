/*
 * Status screen for teenager mode. On each resume it reads the saved login user and sets the
 * status label and button text to match. A tap on the button either sends status "0" through the
 * app component's RetrofitHelper or opens JDCTeenagersActivity. After a successful turn-off, the
 * saved user, the event and both labels are updated at once. The request's disposable is bound in
 * onBegin and released in onDestroy.
 */
package com.quaterio.ynyn.module.user.young;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.base.BaseActivity;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.event.TeenagerEvent;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.RxLifeCycleManager;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.vondear.rxtool.RxActivityTool;

import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 防沉迷: shows whether teenager mode is on. When it is on, the button turns it off
 * (set_teenagers_status type "0"); when it is off, the button leads to JDCTeenagersActivity.
 */
public class JDCTeenagersUtilActivity extends BaseActivity implements RxLifeCycleManager {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_open)
    TextView tvOpen;

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teenagers_util;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        title.setText(R.string.teenager_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so the state set on JDCTeenagersActivity shows on return.
        if (SharedPreferenceUtil.getLoginUser().isTeenagers_status()) {
            tvStatus.setText(R.string.mine_teenager_status_on);
            tvOpen.setText(R.string.mine_teenager_close);
        } else {
            tvStatus.setText(R.string.mine_teenager_status_off);
            tvOpen.setText(R.string.mine_teenager_open);
        }
    }

    @OnClick({R.id.back, R.id.tv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_open:
                // The branch follows the saved flag at tap time, not the button's current text.
                if (SharedPreferenceUtil.getLoginUser().isTeenagers_status()) {
                    closeTeenagers();
                } else {
                    RxActivityTool.skipActivity(this, JDCTeenagersActivity.class);
                }
                break;
        }
    }

    private void closeTeenagers() {
        // RetrofitHelper comes from the application component here, not from an injected field as
        // in JDCTeenagersActivity. The JWT is read from storage on every call.
        MyApplication.getAppComponent().retrofitHelper().setTeenagersStatus(SharedPreferenceUtil.getJWT(), "0").subscribe(new SimpleOb<ResponseBody>() {
            @Override
            public void onBegin(Disposable disposable) {
                bindRxLifeCycle(disposable);
            }

            @Override
            public void onData(ResponseBody data) {
                // The same read, change and save as on the turn-on screen, with the flag set to
                // false.
                UserBean userBean = SharedPreferenceUtil.getLoginUser();
                userBean.setTeenagers_status(false);
                SharedPreferenceUtil.setLoginUser(userBean);
                EventBus.getDefault().post(new TeenagerEvent());
                MineToast.info("青少年模式已关闭");
                // The labels are set here because this activity stays open after turning the mode
                // off. Otherwise onResume would only refresh them the next time the user comes
                // back.
                tvStatus.setText(R.string.mine_teenager_status_off);
                tvOpen.setText(R.string.mine_teenager_open);
            }

            @Override
            public void onError(ErrorResult errorResult) {
                MineToast.info(errorResult.getMsg());
            }

            @Override
            public void onEnd() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases what bindRxLifeCycle collected before the base class teardown.
        finishAllRxLifeCycle();
        super.onDestroy();
    }
}

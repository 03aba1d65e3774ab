/*
 * Screen that turns teenager mode on. The back view finishes the activity. The open view sends
 * status "1" with the stored JWT through the injected RetrofitHelper. On success it updates the
 * saved user, posts the event on the default EventBus, shows a toast and closes. On error it shows
 * the server's message. The request's disposable is bound to the activity in onBegin and released
 * in onDestroy.
 */
package com.quaterio.ynyn.module.user.young;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.base.BaseActivity;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.event.TeenagerEvent;
import com.quaterio.ynyn.http.RetrofitHelper;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.RxLifeCycleManager;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 青少年模式: explains the mode and turns it on (set_teenagers_status type "1"). The stored user
 * follows the server, and TeenagerEvent tells the feeds to reload.
 */
public class JDCTeenagersActivity extends BaseActivity implements RxLifeCycleManager {
    /**
     * Filled by getActivityComponent().inject in initInject. It is package-visible because the
     * generated injector sets it directly.
     */
    @Inject
    RetrofitHelper retrofitHelper;

    @BindView(R.id.title)
    TextView title;

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teenagers;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        title.setText(R.string.teenager_title);
    }

    @OnClick({R.id.back, R.id.tv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_open:
                openTeenagers();
                break;
        }
    }

    private void openTeenagers() {
        retrofitHelper.setTeenagersStatus(SharedPreferenceUtil.getJWT(), "1").subscribe(new SimpleOb<ResponseBody>() {
            @Override
            public void onBegin(Disposable disposable) {
                bindRxLifeCycle(disposable);
            }

            @Override
            public void onData(ResponseBody data) {
                // Reads the saved user, sets only the teenager flag, and writes it back. This way
                // local state matches what the server accepted before any listener gets the event.
                UserBean userBean = SharedPreferenceUtil.getLoginUser();
                userBean.setTeenagers_status(true);
                SharedPreferenceUtil.setLoginUser(userBean);
                // The event is posted after the saved user is updated, so a listener that reads
                // SharedPreferenceUtil sees the mode as on.
                EventBus.getDefault().post(new TeenagerEvent());
                MineToast.info("青少年模式已开启");
                finish();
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
        // Ends the Rx work bound in onBegin before the base class tears the activity down.
        finishAllRxLifeCycle();
        super.onDestroy();
    }
}

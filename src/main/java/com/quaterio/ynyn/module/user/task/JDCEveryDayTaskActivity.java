/*
 * Shows the daily task center, with the logged-in user's avatar, name and level badge, today's
 * reward text and a task list, and it drives the sign-in flow. initComponent injects the presenter
 * and initView builds the list from the stored user. initData asks the presenter for today's data,
 * which comes back through onDataLoad. A tap on the sign image asks the presenter for the sign
 * state, and onSignDataLoad then shows a SignDialog, opens the share screen or offers a reward
 * video, whose reward result returns through onSignAd. signBean carries state across these steps
 * and is saved across recreation.
 */
package com.quaterio.ynyn.module.user.task;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.EveryDayTask;
import com.quaterio.ynyn.bean.SignBean;
import com.quaterio.ynyn.bean.StatusBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.event.DrawerEvent;
import com.quaterio.ynyn.module.authentication.identitycard.JDCIdentityCardActivity;
import com.quaterio.ynyn.module.authentication.passport.JDCPassPortActivity;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.module.user.adapter.EveryDayTaskAdapter;
import com.quaterio.ynyn.module.user.bindTmg.JDCBindTMGActivity;
import com.quaterio.ynyn.module.user.plus.morecombo.JDCMoreComboActivity;
import com.quaterio.ynyn.module.user.singShare.JDCSingShareActivity;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.view.LoadingStatusView;
import com.quaterio.ynyn.view.ad.CustomAdView;
import com.quaterio.ynyn.view.ad.RewardVideoAdLoadHandler;
import com.quaterio.ynyn.view.popView.RewardReasonPopupWindow;
import com.quaterio.ynyn.widget.LoadingDialog;
import com.quaterio.ynyn.widget.SignDialog;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxui.view.dialog.RxDialogSure;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * class describe  每日任务
 */
public class JDCEveryDayTaskActivity extends AbstractMvpActivity<EveryDayTaskActivityConstants.MvpView, EveryDayTaskActivityConstants.MvpPresenter>
        implements EveryDayTaskActivityConstants.MvpView, SignDialog.Callback, EveryDayTaskAdapter.FinishTaskClickListener {
    /**
     * Bundle key under which signBean survives activity recreation.
     */
    private static final String SIGN_BEAN_KEY = "sign_bean_key";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_tag)
    ImageView imgTag;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.tv_show_reason)
    TextView tvShowReason;
    @BindView(R.id.bottom)
    CustomAdView customAdView;
    @BindView(R.id.tv_reward_status)
    TextView tvRewardStatus;
    /**
     * The same list object is shared with the adapter, so it is updated in place and must not be
     * swapped for a new list.
     */
    private List<EveryDayTask.ListBean> list;
    private EveryDayTaskAdapter adapter;
    private SignDialog signDialog;
    private SignBean signBean;
    /**
     * Time of the last accepted sign tap, used to ignore taps within one second of it.
     */
    private long lastSignClickTime = 0;
    /**
     * Created lazily on the first reason request and reused after that.
     */
    private RewardReasonPopupWindow rewardReasonPopupWindow;
    /**
     * Replaced with a new dialog before each reward video load and in finishTask, so later dismiss
     * calls reach only the latest instance.
     */
    private LoadingDialog loadingDialog;
    private UserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_every_day_task;
    }


    public static void jumpTo(Context activity) {
        RxActivityTool.skipActivity(activity, JDCEveryDayTaskActivity.class);
    }

    @Override
    public void initComponent() {
        // The module receives this activity as the view the presenter reports its results to.
        DaggerEveryDayTaskActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .everyDayTaskActivityModule(new EveryDayTaskActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void hideLoadingAni() {
        // Calls the super version directly, which skips this class's own hideLoadingStatusAni
        // override and so leaves signDialog untouched.
        super.hideLoadingStatusAni();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The instanceof check also covers a missing key, where getSerializable returns null, and
        // in that case signBean keeps its value.
        Serializable serializable = savedInstanceState.getSerializable(SIGN_BEAN_KEY);
        if (serializable instanceof SignBean) {
            signBean = (SignBean) serializable;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only once sign data has loaded; before that the key is absent from the bundle.
        if (signBean != null) {
            outState.putSerializable(SIGN_BEAN_KEY, signBean);
        }
    }

    //设置广告监听
    private void getRewardVideoData() {
        // Each call registers a new listener. onReward asks the presenter to record the ad view,
        // and the answer arrives in onSignAd; hideLoading closes whichever loadingDialog is
        // current.
        RewardVideoAdLoadHandler.loadRewardVideoAdLoadHandler(this, new RewardVideoAdLoadHandler.CustomRewardVideoListener() {
            @Override
            public void onReward() {
                mPresenter.getSignAd();
            }

            @Override
            public void hideLoading() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public Activity getContext() {
                return JDCEveryDayTaskActivity.this;
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        // Created here because a sign tap shows this dialog straight away.
        loadingDialog = new LoadingDialog(this);
        title.setText("任务中心");
        list = new ArrayList<>();
        adapter = new EveryDayTaskAdapter(this, list);
        adapter.setOnFinishTaskClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The lines below dereference the stored user, so a saved login user is a precondition of
        // this screen.
        userBean = SharedPreferenceUtil.getLoginUser();

        GlideUtil.addImage(this, userBean.getUserAvatar(), img, R.mipmap.user_default);
        tvName.setText(userBean.getNickName());
        // Level 0 and level 1 each get their own badge icon, and any other level keeps the
        // layout's default image.
        switch (userBean.getLevel_type()) {
            case 0:
                imgTag.setImageResource(R.mipmap.icon_bb);
                break;
            case 1:
                imgTag.setImageResource(R.mipmap.icon_yx);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void initData() {
        mPresenter.loadTodayData();
    }


    @OnClick({R.id.back,  R.id.img_sign, R.id.tv_show_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_sign:
                // A tap 1500 ms after the last accepted one goes through, while one at 800 ms is
                // dropped. The timestamp moves only on accepted taps, so rapid tapping cannot
                // stretch the wait.
                if (System.currentTimeMillis() - lastSignClickTime > 1000) {
                    loadingDialog.show();
                    mPresenter.getSignState();
                    lastSignClickTime = System.currentTimeMillis();
                }
                break;
            case R.id.tv_show_reason:
                mPresenter.loadRewardReason();
                break;
        }
    }

    @Override
    public void showRewardReason(List<String> rewardReason) {
        if (rewardReasonPopupWindow == null) {
            rewardReasonPopupWindow = new RewardReasonPopupWindow(this);
        }
        // The popup is anchored at the reward number text.
        rewardReasonPopupWindow.show(tvNumber, rewardReason);

    }

    @Override
    public void onSignDataLoad(SignBean signBean) {
        this.signBean = signBean;
        // A state of 1 or a type of "1" shows the SignDialog. Otherwise an unshared sign opens the
        // share screen with request code 0, whose result returns in onActivityResult, and an
        // already shared sign goes to the reward-video prompt. Every branch hides the loading
        // overlay.
        if (1 == signBean.getState()) {
            signDialog = new SignDialog(this, signBean, this);
            signDialog.show();
            hideLoadingAni();
        } else if ("1".equals(this.signBean.getType())) {
            signDialog = new SignDialog(this, signBean, this);
            signDialog.show();
            hideLoadingAni();
        } else {
            if (!this.signBean.isShare_status()) {
                Bundle bundle = new Bundle();
                bundle.putString(JDCSingShareActivity.IMG_ADDRESS, this.signBean.getImage_address());
                RxActivityTool.skipActivityForResult(this, JDCSingShareActivity.class, bundle, 0);
                MyLog.e("SingShareActivity", System.currentTimeMillis());

                hideLoadingAni();
            } else {
                showLookDialog();
                hideLoadingAni();

            }
        }
    }

    @Override
    public void onSignAd(StatusBean status) {
        // Only a true status is copied into signBean, so a later showLookDialog sees the ad as
        // done. A null status shows no dialog.
        if (status!=null&&status.isStatus()) {
            signBean.setAd_status(status.isStatus());
            showLookSuccessDialog(status.isStatus());
        }else if (status!=null&&!status.isStatus()){
            showLookSuccessDialog(status.isStatus());
        }
    }

    @Override
    public void onDataLoad(EveryDayTask bean) {
        tvNumber.setText("今日贡献度收益");
        tvNumber.setText(bean.getToday_reward());
        // Clears and refills the list in place because the adapter holds this same object;
        // bean.getList must be non-null, or addAll throws.
        list.clear();
        list.addAll(bean.getList());
        adapter.notifyDataSetChanged();

    }

    @Override
    public LoadingStatusView[] getDialogViews() {
        // The base class receives both dialogs as loading views; signDialog stays null until sign
        // data has loaded.
        return new LoadingStatusView[]{signDialog, loadingDialog};
    }

    @Override
    public void hideLoadingStatusAni() {
        // Whenever the base hides its loading state, the sign dialog's own loading state is closed
        // too.
        super.hideLoadingStatusAni();
        if (signDialog != null) {
            signDialog.onDismiss();
        }
    }

    /**
     * Shown after returning from the share screen. Its message depends on the recorded share flag,
     * and confirming starts a reward video with a fresh loading dialog.
     */
    private void showShareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_real_auth, null);
        final RxDialogSure rxDialogSure = new RxDialogSure(this);
        rxDialogSure.setCanceledOnTouchOutside(false);
        rxDialogSure.setContentView(view);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        if (signBean.isShare_status()) {
            tvMessage.setText(getResources().getString(R.string.share_success));
        } else {
            tvMessage.setText(getResources().getString(R.string.sing_look_advertising));
        }
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setText(getResources().getString(R.string.sing_reguse));
        tvCancel.setOnClickListener(v -> {
            rxDialogSure.cancel();
        });
        TextView tvRealAuth = view.findViewById(R.id.tv_real_auth);
        tvRealAuth.setText(getResources().getString(R.string.to_advertising));
        tvRealAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSure.cancel();
                loadingDialog = new LoadingDialog(JDCEveryDayTaskActivity.this);
                getRewardVideoData();
            }
        });
        rxDialogSure.show();
    }

    private void showLookDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_real_auth, null);
        final RxDialogSure rxDialogSure = new RxDialogSure(this);
        rxDialogSure.setCanceledOnTouchOutside(false);
        rxDialogSure.setContentView(view);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        // The finished text appears only when signBean records both the ad and the share as done.
        if (signBean.isAd_status() && signBean.isShare_status()) {
            tvMessage.setText(getResources().getString(R.string.sing_finish));
        } else {
            tvMessage.setText(getResources().getString(R.string.sing_look_advertising));
        }
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setText(getResources().getString(R.string.sing_reguse));
        tvCancel.setOnClickListener(v -> {
            rxDialogSure.cancel();

        });
        TextView tvRealAuth = view.findViewById(R.id.tv_real_auth);
        tvRealAuth.setText(getResources().getString(R.string.to_advertising));
        tvRealAuth.setOnClickListener(v -> {
            rxDialogSure.cancel();
            loadingDialog = new LoadingDialog(JDCEveryDayTaskActivity.this);
            getRewardVideoData();
        });
        rxDialogSure.show();
    }

    /**
     * isReward picks the message: true when onSignAd reports a granted status, false for a
     * negative status.
     */
    private void showLookSuccessDialog(boolean isReward) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_invite_error, null);
        final RxDialogSure rxDialogSure = new RxDialogSure(this);
        rxDialogSure.setCanceledOnTouchOutside(false);
        rxDialogSure.setContentView(view);
        TextView content = view.findViewById(R.id.tv_content);
        if (isReward) {
            content.setText(getResources().getString(R.string.sing_success));
        } else {
            content.setText(getResources().getString(R.string.sing_finish_success));

        }
        TextView sure = view.findViewById(R.id.tv_sure);
        sure.setOnClickListener(v -> {
            rxDialogSure.cancel();
        });
        rxDialogSure.show();
    }


    @Override
    public void signDialogDismiss() {
        // SignDialog calls this back, and it opens the share screen with the sign image and
        // request code 0, the same as the unshared branch of onSignDataLoad.
        Bundle bundle = new Bundle();
        bundle.putString(JDCSingShareActivity.IMG_ADDRESS, signBean.getImage_address());
        RxActivityTool.skipActivityForResult(this, JDCSingShareActivity.class, bundle, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_SHARED sets the share flag. showShareDialog runs for every returning result
        // and reads that flag.
        if (signBean != null && JDCSingShareActivity.RESULT_SHARED == resultCode) {
            signBean.setShare_status(true);
        }
        showShareDialog();

    }

    @Override
    protected void onPause() {
        super.onPause();
        MyLog.i("ynyn_video", "lance:pause");
        // The banner image is made visible while the ad view is paused.
        imgBanner.setVisibility(View.VISIBLE);
        customAdView.onPause();
    }

    @Override
    protected void onRetryAction(View v) {
        super.onRetryAction(v);
        mPresenter.loadTodayData();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog and releases the ad view before the superclass teardown runs.
        hideLoadingAni();
        customAdView.onRelease();
        super.onDestroy();
    }

    @Override
    public void finishTask() {
        // Runs when the adapter reports a finished task; it gives the reload a fresh loading
        // dialog.
        this.loadingDialog=new LoadingDialog(this);
        mPresenter.loadTodayData();
    }

    @Override
    protected boolean needLoadingStatus() {
        return true;
    }

    /**
     * Opens the screen that completes the task at the given position, chosen by the task id.
     *
     * @param position position of the task in the list
     */
    @Override
    public void toFinishTask(int position) {
        // Positions outside the list are ignored.
        if (list.size() > position) {
            EveryDayTask.ListBean listBean = list.get(position);
            // Ids 1 and 2 open the main screen with type "home", 3 opens identity verification and
            // 4 shows the binding confirmation. Id 5 opens the combo screen whether or not the
            // task is finished, and any other id does nothing.
            switch (listBean.getId()) {
                case 1:
                    if (listBean.isFinish()) {
                        MyLog.i("ynyn_video", "功能暂时隐藏");

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "home");
                        RxActivityTool.skipActivity(JDCEveryDayTaskActivity.this, JDCMainBottomActivity.class,bundle);
                    }
                    break;
                case 2:
                    if (!listBean.isFinish()) {

                        Bundle bundle = new Bundle();
                        bundle.putString("type", "home");
                        RxActivityTool.skipActivity(JDCEveryDayTaskActivity.this, JDCMainBottomActivity.class,bundle);

                    }
                    break;
                case 3:
                    if (!listBean.isFinish()) {
                        // Auth type 0 or 1 goes to the identity card screen and any other value to
                        // the passport screen. The user is read fresh from storage, not from
                        // userBean.
                        if (SharedPreferenceUtil.getLoginUser().getAuth_type() == 0 || 1 == SharedPreferenceUtil.getLoginUser().getAuth_type()) {
                            JDCIdentityCardActivity.jumpTo(JDCEveryDayTaskActivity.this);
                        } else {
                            RxActivityTool.skipActivity(JDCEveryDayTaskActivity.this, JDCPassPortActivity.class);
                        }
                    }
                    break;
                case 4:
                    if (!list.get(position).isFinish()) {
                        showBindTmgDialog();
                    }
                    break;
                case 5:
                    JDCMoreComboActivity.jumpTo(JDCEveryDayTaskActivity.this);
                    break;
            }
        }

    }
    //展示邀请码错误提示Dialog
    @SuppressLint("SetTextI18n")
    private void showBindTmgDialog() {
        // Posts a DrawerEvent carrying false to EventBus subscribers before the dialog appears.
        EventBus.getDefault().post(new DrawerEvent(false));
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_invite_error, null);
        final RxDialogSure rxDialogSure = new RxDialogSure(this);
        rxDialogSure.setCanceledOnTouchOutside(false);
        rxDialogSure.setContentView(view);
        TextView content = view.findViewById(R.id.tv_content);
        content.setText("请认真核对您填写的主平台手机号，一经绑定不可解绑");
        TextView sure = view.findViewById(R.id.tv_sure);
        sure.setOnClickListener(v -> {
            // Confirming opens the binding screen and then dismisses the dialog.
            RxActivityTool.skipActivity(JDCEveryDayTaskActivity.this, JDCBindTMGActivity.class);
            rxDialogSure.dismiss();

        });
        rxDialogSure.show();
    }
}

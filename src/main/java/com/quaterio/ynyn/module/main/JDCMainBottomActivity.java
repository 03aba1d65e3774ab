/*
 * Hosts the app's bottom-tab shell, where one container swaps the home, hot-video or activity,
 * live, shop or life, message and profile fragments. Each tab fragment is created on first use and
 * reused afterwards, and tempFragment, assigned only in switchFragment, tracks which one is
 * showing. The presenter answers through the view callbacks: initData asks for the activity state,
 * which sets which tabs are visible, and onResume compares a cached per-user daily sign-in record
 * before asking for sign-in state and reward messages. Sign-in then runs as a chain: SignDialog
 * dismissal, the share screen for a result, the share dialog, a rewarded video ad, and finally the
 * sign-ad result dialog, with signBean shared across all steps and kept in instance state.
 */
package com.quaterio.ynyn.module.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.ActiveState;
import com.quaterio.ynyn.bean.CacheSign;
import com.quaterio.ynyn.bean.SignBean;
import com.quaterio.ynyn.bean.StatusBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.VideoPostBean;
import com.quaterio.ynyn.event.MallPageHideEvent;
import com.quaterio.ynyn.event.MessageEvent;
import com.quaterio.ynyn.event.PlayEvent;
import com.quaterio.ynyn.event.RefreshHomeEvent;
import com.quaterio.ynyn.event.RefreshRecordEvent;
import com.quaterio.ynyn.event.RewardMegEvent;
import com.quaterio.ynyn.event.VideoRefreshEvent;
import com.quaterio.ynyn.http.EnableSaveClickOrWatchVideoGoods;
import com.quaterio.ynyn.module.angelCommune.AngelCommuneFragment;
import com.quaterio.ynyn.module.home.homeMain.HomeMainFragment;
import com.quaterio.ynyn.service.LocationService;
import com.quaterio.ynyn.module.hot.HotVideo.HotVideoFragment;
import com.quaterio.ynyn.module.hot.finish.ActiveFinishFragment;
import com.quaterio.ynyn.module.life.LifeFragment;
import com.quaterio.ynyn.module.live.LiveFragment;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.module.message.messHome.MessageFragment;
import com.quaterio.ynyn.module.user.singShare.JDCSingShareActivity;
import com.quaterio.ynyn.module.user.userMain.UserMainFragment;
import com.quaterio.ynyn.module.user.young.JDCTeenagersActivity;
import com.quaterio.ynyn.module.webview.JDCWebViewActivity;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.shortvideo.JDCVideoRecordActivity;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.view.ad.RewardVideoAdLoadHandler;
import com.quaterio.ynyn.view.popView.VideoLengthHintPopupWindow;
import com.quaterio.ynyn.widget.InviteDialog;
import com.quaterio.ynyn.widget.PrizeDialog;
import com.quaterio.ynyn.widget.RealAuthDialog;
import com.quaterio.ynyn.widget.SignDialog;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxui.view.dialog.RxDialogSure;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 底部
 */
@EnableSaveClickOrWatchVideoGoods
public class JDCMainBottomActivity extends AbstractMvpActivity<MainBottomActivityConstants.MvpView, MainBottomActivityConstants.MvpPresenter>
        implements MainBottomActivityConstants.MvpView, SignDialog.Callback {
    @BindView(R.id.home_btn)
    RadioButton homeBtn;
    @BindView(R.id.hot_video_btn)
    RadioButton hotVideoBtn;
    @BindView(R.id.add_video)
    View addVideo;
    @BindView(R.id.message_btn)
    RadioButton msgBtn;
    @BindView(R.id.mine_btn)
    RadioButton mineBtn;
    @BindView(R.id.shop_btn)
    RadioButton shopBtn;
    @BindView(R.id.live_btn)
    RadioButton liveBtn;
    @BindView(R.id.img_tag)
    ImageView imgTag;
    @BindView(R.id.img_massage)
    ImageView imgMassage;
    @BindView(R.id.ll_bottom_container)
    View llBottomContainer;
    /**
     * True while the home tab is the current tab, so a second tap on home posts RefreshHomeEvent
     * instead of switching fragments; onResume resyncs it from the radio button.
     */
    private boolean isHomeChecked;
    /**
     * Time of the last back press in epoch milliseconds, starting at 0 so the first press always
     * shows the exit hint.
     */
    private long time = 0;

    /**
     * The fragment currently shown in R.id.layout; switchFragment hides it and compares against it
     * to skip repeated switches.
     */
    private Fragment tempFragment;
    /**
     * Tab fragments stay null until their tab is first opened, then are reused so each keeps its
     * state across switches.
     */
    private Fragment mine;
    private Fragment home;
    private Fragment life;
    private Fragment message;
    private Fragment active;
    private Fragment hotVideo;
    private Fragment live;
    private Fragment shop;
    private Fragment angelCommune;

    /**
     * Launch source read from the intent in initView; the value "welcome" makes initData report
     * the advert result.
     */
    private String typePage = "";
    /**
     * Int extra turned into a string, so it reads "0" when the extra is absent.
     */
    private String advertId = "";
    /**
     * Latest result of getActiveState; null until the presenter answers. Its status picks the tab
     * layout and which activity fragment the hot-video tab opens.
     */
    private ActiveState activeState;
    private RealAuthDialog realAuthDialog;
    private SignBean signBean;

    /**
     * Kept so onDestroy can dismiss and release it.
     */
    private SignDialog signDialog;
    //视频时长弹窗提醒窗口
    private VideoLengthHintPopupWindow window;
    /**
     * Requested together in checkRequestPermission, but only when the camera permission is not yet
     * granted.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Request code for the sign-in share screen, matched in onActivityResult.
     */
    private int SING_SHARE = 333;

    /**
     * 用来记录签到时间用来判断明天是否需要展示签到
     */
    private SimpleDateFormat sdf;
    /**
     * Today's date formatted by sdf in onResume; getSignState writes it into the cached sign
     * record.
     */
    private String timeStr;
    /**
     * Loaded in onResume and then updated and persisted by getSignState, which therefore relies on
     * onResume having loaded it first.
     */
    private CacheSign cacheSign;
    private static final String SIGN_BEAN_KEY = "sign_bean_key";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_bottom;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * 屏幕切换状态时系统自动调用此方法
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // instanceof also rejects a missing entry, so signBean keeps its current value when
        // nothing was saved.
        Serializable beanSerial = savedInstanceState.getSerializable(SIGN_BEAN_KEY);
        if (beanSerial instanceof SignBean) {
            signBean = (SignBean) beanSerial;
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only written when non-null, so the share and ad steps that read signBean still see it
        // after the activity is recreated.
        if (signBean != null) {
            outState.putSerializable(SIGN_BEAN_KEY, signBean);
        }
    }

    //点赞通知回复相关数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageStatus(MessageEvent event) {
        // The red dot shows only when is_read is exactly "0"; any other value, including null,
        // hides it.
        setMessageHint(event.getIs_read(), event.isRefurbishMessage());
    }


    private void setMessageHint(String is_read, boolean isRefurbish) {
        if ("0".equals(is_read)) {
            imgMassage.setVisibility(View.VISIBLE);
        } else {
            imgMassage.setVisibility(View.GONE);
        }
    }

    /**
     * Starts this activity with a plain intent and no extras, so typePage stays null and no advert
     * result is reported.
     */
    public static void jumpTo(Context context) {
        Intent intent = new Intent(context, JDCMainBottomActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onDataLoad(ActiveState activeState) {
        this.activeState = activeState;
        // Posted before the null check, with true when the state is missing or its status is "0",
        // so subscribers hear a result even when there is no state.
        EventBus.getDefault().post(new MallPageHideEvent(this.activeState == null || "0".equals(this.activeState.getStatus())));
        if (this.activeState == null) {
            return;
        }

        //更新活动状态，以便其他页面获取并使用
        MyLog.i("ynyn_video", "获取活动状态：" + this.activeState.toString());
        // Stored globally for other pages, and it may be null.
        Constants.activeState = this.activeState.getStatus();
        if (this.activeState.getStatus() == null) {
            return;
        }
        // Status "0" shows the shop tab and hides the hot-video tab and its tag; "1" and "2" do
        // the reverse. Any other status leaves the visibility as it was.
        switch (this.activeState.getStatus()) {
            case "0":
                imgTag.setVisibility(View.GONE);
                hotVideoBtn.setVisibility(View.GONE);
                shopBtn.setVisibility(View.VISIBLE);
                break;
            case "1":
            case "2":
                imgTag.setVisibility(View.VISIBLE);
                hotVideoBtn.setVisibility(View.VISIBLE);
                shopBtn.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 获取奖励消息成功后回调
     */
    @Override
    public void getRewardList(List<RewardMegEvent> ls) {
        // Each message is handled on its own, so a list holding two reward types builds two prize
        // dialogs; types not listed are ignored.
        if (ls.size() > 0) {
            for (RewardMegEvent event : ls) {
                switch (event.getType()) {
                    case "releaseVideo"://发布视频
                    case "auditVideo"://视频审核通过
                    case "register"://注册成功
                    case "luckyId"://获取到名人id
                        //主要用于众多小奖励弹窗金额展示等问题
                        new PrizeDialog(this, event.getType_desc(), event.getPoints());//展示对话框 获取到的数据传过去展示出来
                        break;
                    case "invitation"://成功邀请好友
                        //获取分享的链接用于邀请好友填邀请码
                        mPresenter.getShareUrl();
                        break;
                    case "knightErrant":
                    case "browseVideo"://观看别人的视频
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 获取签到状态
     */
    @Override
    public void getSignState(SignBean signBean) {
        // The dialog appears only for state 1, but the cache is marked as signed today for this
        // user in every case. For example, with the cached date equal to today's string, a
        // matching user id and isSign true, the next onResume makes no request.
        this.signBean = signBean;
        if (1 == signBean.getState()) {
            signDialog = new SignDialog(this, signBean, this);
            signDialog.show();
        }
        //修改缓存中签到状态并保存
        cacheSign.setSign(true);
        cacheSign.setDate(timeStr);
        cacheSign.setUserId(SharedPreferenceUtil.getLoginUser().getId());
        SharedPreferenceUtil.setSignState(cacheSign);
    }


    /**
     * 获取邀请链接，展示弹窗
     */
    @Override
    public void getShareUrl(String url) {
        new InviteDialog(this, url);
    }

    /**
     * 签到广告
     */
    @Override
    public void onSignAd(StatusBean s) {
        // Posted whatever the result is. A null result shows no dialog, and ad_status is set only
        // when the status is true.
        EventBus.getDefault().post(new RefreshRecordEvent(true));
        if (s != null && s.isStatus()) {
            signBean.setAd_status(s.isStatus());
            showLookSuccessDialog(s.isStatus());
        } else if (s != null && !s.isStatus()) {
            showLookSuccessDialog(s.isStatus());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the "home" type switches tabs; PlayEvent is posted before the home fragment is
        // shown, and other values are ignored.
        String type = intent.getStringExtra("type");
        if ("home".equals(type)) {//切换到首页
            EventBus.getDefault().post(new PlayEvent(true));
            homeBtn.setChecked(true);
            if (home == null) {
                home = HomeMainFragment.newInstance();
            }
            switchFragment(tempFragment, home);
        }
    }


    /**
     * Only CAMERA is checked, so when it is granted the other listed permissions are not requested
     * here. Below API 23 nothing is requested.
     */
    private void checkRequestPermission() {
        //检查相机权限
        if (Build.VERSION.SDK_INT >= 23) {
            int REQUEST_CODE_PERMISSIONS = 100;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSIONS);
            }
        }
    }

    @Override
    public void initComponent() {
        // Builds the Dagger component from the application component and this activity's module,
        // then injects into this activity.
        DaggerMainBottomActivityComponent.builder().appComponent(MyApplication.getAppComponent()).mainBottomActivityModule(new MainBottomActivityModule(this)).build().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An is_angel of 1 gives the angel label; the shop click sends is_angel 0 to LifeFragment
        // and any other value to AngelCommuneFragment.
        if (SharedPreferenceUtil.getLoginUser() != null && SharedPreferenceUtil.getLoginUser().getIs_angel() == 1) {
            shopBtn.setText("天使公社");
        } else {
            shopBtn.setText("生活服务");
        }

        // The tag next to home shows only while home is checked and the activity status is not
        // "0"; a null state hides it.
        if (homeBtn.isChecked()) {
            isHomeChecked = true;
            if (activeState != null && !"0".equals(activeState.getStatus())) {
                imgTag.setVisibility(View.VISIBLE);
            } else {
                imgTag.setVisibility(View.GONE);
            }
        } else {
            isHomeChecked = false;
        }

        // Re-shows the activity fragment that matches the current status when the hot-video tab is
        // checked, creating it on first use.
        if (hotVideoBtn.isChecked() && activeState != null && activeState.getStatus() != null) {
            switch (this.activeState.getStatus()) {
                case "1":
                    if (hotVideo == null) {
                        hotVideo = new HotVideoFragment();
                    }
                    switchFragment(tempFragment, hotVideo);
                    break;
                case "2":
                    if (active == null) {
                        active = ActiveFinishFragment.newInstance(activeState);
                    }
                    switchFragment(tempFragment, active);
                    break;
                default:
                    break;
            }
        }


        // A sign-state request is made in three cases: the cached user differs from the logged-in
        // one, the cached date is not today, or it is today but isSign is false. For example,
        // yesterday's cache for the same user triggers a request.
        if (SharedPreferenceUtil.getLogin()) {
            UserBean loginUser = SharedPreferenceUtil.getLoginUser();
            if (null != loginUser) {
                //当前时间
                timeStr = sdf.format(new Date());
                cacheSign = SharedPreferenceUtil.getSignState();
                //不是当前用户重新取接口判断
                if (!(cacheSign.getUserId().equals(loginUser.getId()))) {
                    showSignDialog();
                    //当前用户，判断签到时间
                } else if (!(cacheSign.getDate().equals(timeStr))) {
                    showSignDialog();
                    //判断是否签到
                } else {
                    if (!cacheSign.isSign()) {
                        showSignDialog();
                    }
                }
                // Reward messages are requested on every resume while logged in; the results
                // arrive in getRewardList.
                mPresenter.getRewardMsg();
            }
            // Re-runs the click handler for the checked tab so a login-gated tab switches
            // fragments after returning from login. A checked hot-video tab goes to the shop tab
            // when the activity status is "0" or the state is missing.
            if (hotVideoBtn.isChecked()) {
                if (activeState != null && !"0".equals(activeState.getStatus())) {
                    onViewClicked(hotVideoBtn);
                } else {
                    onViewClicked(shopBtn);
                }
            }
            if (shopBtn.isChecked()) {
                onViewClicked(shopBtn);
            }
            if (msgBtn.isChecked()) {
                onViewClicked(msgBtn);
            }
            if (mineBtn.isChecked()) {
                onViewClicked(mineBtn);
            }
        }
    }

    /**
     * 观看广告弹窗
     */
    private void getRewardVideoData() {
        // When the user earns the reward, getSignAd is called, and its result comes back in
        // onSignAd; the mPresenter check guards a callback that arrives without a presenter.
        RewardVideoAdLoadHandler.loadRewardVideoAdLoadHandler(JDCMainBottomActivity.this, new RewardVideoAdLoadHandler.CustomRewardVideoListener() {

            @Override
            public void onReward() {
                if (mPresenter != null) {
                    mPresenter.getSignAd();
                }
            }

            @Override
            public Activity getContext() {
                return JDCMainBottomActivity.this;
            }
        });
    }

    /**
     * 签到弹窗
     */
    private void showSignDialog() {
        // Only asks the presenter; the dialog appears in getSignState, and only when the state is
        // 1.
        mPresenter.getSignState();

    }

    @Override
    protected void onDestroy() {
        // Dialogs and the popup are torn down before super.onDestroy so none stays tied to the
        // finishing window.
        if (signDialog != null) {
            signDialog.onDismiss();
            signDialog.release();
            signDialog = null;
        }
        if (realAuthDialog != null) {
            realAuthDialog.onDisMiss();
            realAuthDialog = null;
        }
        if (window != null) {
            window.cancelWindow();
            window = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        // Must be created here, before onResume formats today's date with it.
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        typePage = getIntent().getStringExtra("typePage");
        advertId = "" + getIntent().getIntExtra("advertId", 0);

        // Runs while tempFragment is still null, so switchFragment just adds the home fragment
        // without hiding anything.
        checkRequestPermission();
        LocationService.start(this);
        home = HomeMainFragment.newInstance();
        switchFragment(tempFragment, home);
        // The protocol dialog comes first. The teenager prompt is considered only after agreement,
        // with a logged-in user whose teenager mode is off.
        if (!SharedPreferenceUtil.getAgreeProtocol()) {
            showProtocolDialog();
        } else if (SharedPreferenceUtil.getLogin() && (SharedPreferenceUtil.getLoginUser() != null)) {
            if (!(SharedPreferenceUtil.getLoginUser().isTeenagers_status())) {
                //从未提示过或距上次提示超过8小时，再次提示
                long hoursSinceTeenagerHint = (System.currentTimeMillis() - SharedPreferenceUtil.getTeenagerTime()) / 3600000;
                if (0L == SharedPreferenceUtil.getTeenagerTime() || hoursSinceTeenagerHint > 8) {
                    showTeenagersDialog();
                }
            }
        }
    }

    @Override
    public void initData() {
        // Only a launch marked "welcome" reports the advert result; the activity state is
        // requested on every call.
        if ("welcome".equals(typePage)) {
            mPresenter.getAdvertResult(advertId, "1", "0");
        }
        mPresenter.getActiveState();
    }

    private void switchFragment(Fragment fromFragment, Fragment nextFragment) {
        // Does nothing when the target is already current. tempFragment is set before the null
        // check, so a null target clears it without a transaction.
        if (tempFragment != nextFragment) {
            tempFragment = nextFragment;
            if (nextFragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // 先判断是否被add过
                if (!nextFragment.isAdded()) {
                    // 隐藏当前的fragment,add下一个
                    if (fromFragment != null) {
                        // Capping the hidden fragment at STARTED pauses it while keeping its
                        // views, and the shown fragment is allowed to reach RESUMED.
                        transaction.setMaxLifecycle(fromFragment, Lifecycle.State.STARTED).hide(fromFragment);
                    }
                    // commit is asynchronous, so the fragment is added on a later pass of the main
                    // thread.
                    transaction.add(R.id.layout, nextFragment).setMaxLifecycle(nextFragment, Lifecycle.State.RESUMED).commit();
                } else {
                    // 隐藏当前的fragment,显示下一个
                    if (fromFragment != null) {
                        transaction.setMaxLifecycle(fromFragment, Lifecycle.State.STARTED).hide(fromFragment);
                    }
                    transaction.show(nextFragment).setMaxLifecycle(nextFragment, Lifecycle.State.RESUMED).commit();
                }
            }
        }
    }

    //协议展示
    private void showProtocolDialog() {
        // Cancel does not store agreement, so the dialog shows again at the next initView; only
        // the sure button saves it.
        View v = LayoutInflater.from(JDCMainBottomActivity.this).inflate(R.layout.dialog_protocol, null);
        final RxDialogSure rxDialogSure = new RxDialogSure(JDCMainBottomActivity.this);
        rxDialogSure.setCanceledOnTouchOutside(false);
        rxDialogSure.setContentView(v);
        TextView textAgreement = v.findViewById(R.id.sprotocal_user_agreement);
        // Both links open JDCWebViewActivity with a "rule?key=" type string.
        textAgreement.setOnClickListener(v1 -> openWebView("rule?key=" + "UserAgreement"));
        TextView textSecret = v.findViewById(R.id.protocal_user_secret);
        textSecret.setOnClickListener(v2 -> openWebView("rule?key=" + "yinsi"));
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v3 -> rxDialogSure.cancel());
        TextView tvSure = v.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(v4 -> {
            SharedPreferenceUtil.setAgreeProtocol(true);
            rxDialogSure.cancel();
        });
        rxDialogSure.show();
    }

    //未成年人模式提示
    private void showTeenagersDialog() {
        // Opening the teenager settings does not record a time, so the prompt can return on the
        // next launch; only the sure button starts the 8-hour quiet window.
        View v = LayoutInflater.from(JDCMainBottomActivity.this).inflate(R.layout.dialog_teenager, null);
        final RxDialogSure rxDialogSure = new RxDialogSure(JDCMainBottomActivity.this);
        rxDialogSure.setCanceledOnTouchOutside(false);
        rxDialogSure.setContentView(v);
        TextView tvTeenagerSet = v.findViewById(R.id.tv_teenager_set);
        tvTeenagerSet.setOnClickListener(v3 -> {
            RxActivityTool.skipActivity(JDCMainBottomActivity.this, JDCTeenagersActivity.class);
            rxDialogSure.cancel();
        });
        TextView tvSure = v.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(v4 -> {
            SharedPreferenceUtil.setTeenagerTime(System.currentTimeMillis());
            rxDialogSure.cancel();
        });
        rxDialogSure.show();
    }


    /**
     * Passes the page type to JDCWebViewActivity under the "type" key.
     */
    private void openWebView(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        RxActivityTool.skipActivity(this, JDCWebViewActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 3000 ms finish the activity; for example, presses at t and t+2500
        // exit, while t+3500 shows the hint again and restarts the window.
        long now = System.currentTimeMillis();
        if (now - time < 3000) {
            finish();
        } else {
            time = now;
            MineToast.info("再点击一次，退出应用");
        }
    }

    @OnClick({R.id.add_video, R.id.home_btn, R.id.live_btn, R.id.message_btn, R.id.mine_btn, R.id.shop_btn,
            R.id.hot_video_btn, R.id.img_tag})
    public void onViewClicked(View view) {
        // Also called directly from onResume to re-dispatch the checked tab.
        switch (view.getId()) {
            case R.id.add_video:
                // The presenter's answer comes back in onVideoPost.
                mPresenter.getPassForBidden();
                break;
            case R.id.home_btn:
                if (activeState != null && !"0".equals(activeState.getStatus())) {
                    imgTag.setVisibility(View.VISIBLE);
                } else {
                    imgTag.setVisibility(View.GONE);
                }
                // A tap while home is already current refreshes it; otherwise it resumes playback
                // and shows the home fragment.
                if (isHomeChecked) {
                    EventBus.getDefault().post(new RefreshHomeEvent(true));
                } else {
                    isHomeChecked = true;
                    EventBus.getDefault().post(new PlayEvent(true));
                    if (home == null) {
                        home = HomeMainFragment.newInstance();
                    }
                    switchFragment(tempFragment, home);
                }
                break;
            case R.id.hot_video_btn:
            case R.id.img_tag:
                // Posted sticky so fragments created later still receive the current state.
                EventBus.getDefault().postSticky(activeState);
                imgTag.setVisibility(View.GONE);
                isHomeChecked = false;
                hotVideoBtn.setChecked(true);
                // Status "2" opens the finished-activity fragment, which captures the state it was
                // first created with; "1" opens hot video, and anything else only shows a toast.
                if (activeState.getStatus() != null && "2".equals(activeState.getStatus())) {
                    if (active == null) {
                        active = ActiveFinishFragment.newInstance(activeState);
                    }
                    switchFragment(tempFragment, active);
                } else if (activeState.getStatus() != null && "1".equals(activeState.getStatus())) {
                    if (hotVideo == null) {
                        hotVideo = new HotVideoFragment();
                    }
                    switchFragment(tempFragment, hotVideo);
                } else {
                    MineToast.info("暂无活动");
                }
                break;
            case R.id.mine_btn:
                imgTag.setVisibility(View.GONE);
                isHomeChecked = false;
                // Logged-out users are sent to login instead, and the current fragment stays as it
                // is.
                if (SharedPreferenceUtil.getLogin()) {
                    EventBus.getDefault().post(new VideoRefreshEvent(true));
                    if (mine == null) {
                        mine = new UserMainFragment();
                    }
                    switchFragment(tempFragment, mine);
                } else {
                    RxActivityTool.skipActivity(this, JDCLoginActivity.class);
                }
                break;
            case R.id.live_btn:
                imgTag.setVisibility(View.GONE);
                isHomeChecked = false;
                if (SharedPreferenceUtil.getLogin()) {
                    if (live == null) {
                        live = new LiveFragment();
                    }
                    switchFragment(tempFragment, live);
                } else {
                    RxActivityTool.skipActivity(this, JDCLoginActivity.class);
                }
                break;
            case R.id.shop_btn:
                imgTag.setVisibility(View.GONE);
                isHomeChecked = false;
                if (SharedPreferenceUtil.getLogin()) {
                    // The shop tab opens the life fragment for is_angel 0 and the angel commune
                    // fragment otherwise.
                    if (SharedPreferenceUtil.getLoginUser().getIs_angel() == 0) {
                        if (life == null) {
                            life = new LifeFragment();
                        }
                        switchFragment(tempFragment, life);
                    } else {
                        if (angelCommune == null) {
                            angelCommune = new AngelCommuneFragment();
                        }
                        switchFragment(tempFragment, angelCommune);
                    }
                } else {
                    RxActivityTool.skipActivity(this, JDCLoginActivity.class);
                }
                break;
            case R.id.message_btn:
                imgTag.setVisibility(View.GONE);
                isHomeChecked = false;
                if (SharedPreferenceUtil.getLogin()) {
                    if (message == null) {
                        message = MessageFragment.newInstance();
                    }
                    switchFragment(tempFragment, message);
                } else {
                    RxActivityTool.skipActivity(this, JDCLoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onVideoPost(VideoPostBean bean) {
        // The popup is built once and reused, and its confirm callback runs addVideoEvent; any
        // status other than 1 shows the daily-limit toast.
        if (1 == bean.getStatus()) {
            //弹窗子布局
            if (window == null) {
                window = new VideoLengthHintPopupWindow(this, () -> {
                    addVideoEvent();
                    return null;
                });
            }
            window.show(llBottomContainer);
        } else {
            MineToast.info("您当日发布的视频已达上限");
        }
    }


    @Override
    public void reLogin() {
        // Clears the JWT and login flag and stores an empty UserBean before opening login.
        SharedPreferenceUtil.setJWT("");
        SharedPreferenceUtil.setLogin(false);
        SharedPreferenceUtil.setLoginUser(new UserBean());
        RxActivityTool.skipActivity(this, JDCLoginActivity.class);
    }

    @Override
    public void addVideoEvent() {
        // Logged-out users go to login, and users without real-name authentication get the auth
        // dialog instead of the recorder.
        if (isLogin()) {
            if (isRealAuth()) {
                RxActivityTool.skipActivity(this, JDCVideoRecordActivity.class);
            } else {
                showRealAuth();
            }
        } else {
            RxActivityTool.skipActivity(this, JDCLoginActivity.class);
        }
    }

    private void showRealAuth() {
        // Skipped while the activity is finishing, so no dialog is shown on a closing window.
        if (!JDCMainBottomActivity.this.isFinishing()) {
            realAuthDialog = new RealAuthDialog(this);
            realAuthDialog.show();
        }

    }

    @Override
    public void signDialogDismiss() {
        // Called by SignDialog when it closes; the share screen's result is handled in
        // onActivityResult under SING_SHARE.
        Bundle bundle = new Bundle();
        bundle.putString("img_address", signBean.getImage_address());
        RxActivityTool.skipActivityForResult(this, JDCSingShareActivity.class, bundle, SING_SHARE);
    }

    //分享弹窗
    private void showShareDialog() {
        View v = LayoutInflater.from(JDCMainBottomActivity.this).inflate(R.layout.dialog_real_auth, null);
        final RxDialogSure rxDialogSure = new RxDialogSure(JDCMainBottomActivity.this);
        rxDialogSure.setCanceledOnTouchOutside(false);
        rxDialogSure.setContentView(v);
        TextView tvMessage = v.findViewById(R.id.tv_message);
        // The message confirms sharing only when signBean records it; otherwise it asks the user
        // to watch an ad.
        if (signBean != null && signBean.isShare_status()) {
            tvMessage.setText(getResources().getString(R.string.share_success));
        } else {
            tvMessage.setText(getResources().getString(R.string.sing_look_advertising));
        }
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        tvCancel.setText(getResources().getString(R.string.sing_reguse));
        tvCancel.setOnClickListener(v3 -> rxDialogSure.cancel());
        TextView tvRealAuth = v.findViewById(R.id.tv_real_auth);
        tvRealAuth.setText(getResources().getString(R.string.to_advertising));
        // Confirming closes this dialog and loads the rewarded ad, whose reward leads to getSignAd
        // and then onSignAd.
        tvRealAuth.setOnClickListener(v4 -> {
            rxDialogSure.cancel();
            getRewardVideoData();
        });
        rxDialogSure.show();
    }

    private void showLookSuccessDialog(boolean status) {
        View v = LayoutInflater.from(JDCMainBottomActivity.this).inflate(R.layout.dialog_invite_error, null);
        final RxDialogSure rxDialogSure = new RxDialogSure(JDCMainBottomActivity.this);
        rxDialogSure.setCanceledOnTouchOutside(false);
        rxDialogSure.setContentView(v);
        TextView tvContent = v.findViewById(R.id.tv_content);
        // The finish text needs both the ad and share flags; if either is false, the dialog asks
        // to watch an ad.
        if (signBean.isAd_status() && signBean.isShare_status()) {
            tvContent.setText(getResources().getString(R.string.sing_finish));
        } else {
            tvContent.setText(getResources().getString(R.string.sing_look_advertising));
        }

        TextView tvSure = v.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(v4 -> {
            rxDialogSure.cancel();
        });
        rxDialogSure.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 marks the share as done. The share dialog is shown for any result,
        // and with no signBean it falls back to the watch-ad text.
        if (SING_SHARE == requestCode) {
            if (null != signBean) {
                if (1 == resultCode) {
                    signBean.setShare_status(true);
                }
            }
            showShareDialog();
        }
    }

    @Override
    public void hideLoadingAni() {
        // Delegates to the base class's loading-animation hider.
        super.hideLoadingStatusAni();
    }
}

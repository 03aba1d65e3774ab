/*
 * Runs the slide-out user menu: it shows the app version, sends each menu entry to a screen, web
 * page, cache clean-up or logout, and toggles an update badge. initComponent builds a
 * DaggerRightMenuFragmentFragmentComponent that injects mPresenter, and initData attaches one
 * shared click listener to the entries. Version info is requested through
 * mPresenter.getVersionInfo from onLazyLoad, or from a later sticky VersionEvent, and onDataLoad
 * takes a Version to set the badge and the lastVersion flag that the version entry reads. Logout
 * is requested through mPresenter.getLoginOut, while the local sign-out steps live in loginOut,
 * part of the MvpView contract.
 */
package com.quaterio.ynyn.module.user.menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebStorage;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.Version;
import com.quaterio.ynyn.event.DrawerEvent;
import com.quaterio.ynyn.event.MessageEvent;
import com.quaterio.ynyn.event.RefreshInfoEvent;
import com.quaterio.ynyn.event.VersionEvent;
import com.quaterio.ynyn.module.authentication.identitycard.JDCIdentityCardActivity;
import com.quaterio.ynyn.module.authentication.passport.JDCPassPortActivity;
import com.quaterio.ynyn.module.friends.friendsmain.JDCFriendsMainActivity;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.module.user.bindTmg.JDCBindTMGActivity;
import com.quaterio.ynyn.module.user.mycard.JDCMyCardActivity;
import com.quaterio.ynyn.module.user.purse.JDCMyPurseActivity;
import com.quaterio.ynyn.module.user.setting.JDCSettingActivity;
import com.quaterio.ynyn.module.user.young.JDCTeenagersUtilActivity;
import com.quaterio.ynyn.module.webview.JDCWebViewActivity;
import com.quaterio.ynyn.root.AbstractMvpFragment;
import com.quaterio.ynyn.utils.DataCleanUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.tencent.bugly.beta.Beta;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxui.view.dialog.RxDialogSure;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 侧滑的功能
 */
public class RightMenuFragmentFragment extends AbstractMvpFragment<RightMenuFragmentFragmentConstants.MvpView, RightMenuFragmentFragmentConstants.MvpPresenter>
        implements RightMenuFragmentFragmentConstants.MvpView {
    @BindView(R.id.add_friend)
    LinearLayout slideAddFriend;
    @BindView(R.id.slide_user_card)
    LinearLayout slideUserCard;
    @BindView(R.id.slide_user_check)
    LinearLayout slideUseCheck;
    @BindView(R.id.slide_user_bind_taimugu_account)
    LinearLayout slideUserBindTaimuguAccount;
    @BindView(R.id.slide_user_wallet)
    LinearLayout slideUserWallet;
    @BindView(R.id.slide_user_securety)
    LinearLayout slideUserSecurety;
    @BindView(R.id.slide_user_protecd_child)
    LinearLayout slideUserProtecdChild;
    @BindView(R.id.slide_user_help)
    LinearLayout slideUserHelp;
    @BindView(R.id.slide_user_convention)
    LinearLayout slideUserConvention;
    @BindView(R.id.slide_user_agreement)
    LinearLayout slideUserAgreement;
    @BindView(R.id.slide_user_secret)
    LinearLayout slideUserSecret;
    @BindView(R.id.slide_user_duty)
    LinearLayout slideUserDuty;
    @BindView(R.id.slide_user_aboutus)
    LinearLayout slideUserAboutus;
    @BindView(R.id.slide_user_clear)
    LinearLayout slideUserClear;
    @BindView(R.id.slide_user_logout)
    LinearLayout slideUserLogout;
    @BindView(R.id.layout_version)
    RelativeLayout layoutVersion;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.img_tag)
    ImageView imgTag;
    @BindView(R.id.slide_video_setting)
    LinearLayout slideVideoSetting;

    /**
     * Set in initData, the same method that attaches the click listener, so every tap handler can
     * use it.
     */
    private Activity activity;
    /**
     * Becomes true only in the onDataLoad branch where the server's version name equals the
     * installed one, and nothing here sets it back. While it is true, the version entry shows a
     * toast instead of calling Beta.checkUpgrade.
     */
    private boolean lastVersion = false;
    /**
     * Set by onLazyLoad. Until then onVersionEvent ignores events, because the first lazy load
     * fetches version info anyway.
     */
    private boolean lazyLoaded = false;

    public static RightMenuFragmentFragment newInstance() {
        return new RightMenuFragmentFragment();
    }

    /**
     * Returns true so the base class treats this fragment as an event-bus user, which
     * onVersionEvent relies on.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Because delivery is sticky, a VersionEvent posted before this fragment subscribed still
     * arrives, on the main thread. It reruns onLazyLoad, and so refetches version info, only once
     * the first lazy load has happened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onVersionEvent(VersionEvent event) {
        if (event != null && lazyLoaded) {
            onLazyLoad();
        }
    }

    @Override
    protected void onLazyLoad() {
        // Set before the request so that any VersionEvent arriving afterwards triggers a refetch.
        lazyLoaded = true;
        //获取版本信息
        mPresenter.getVersionInfo();
    }

    @Override
    public void initComponent() {
        // Each call builds a new component, and with it a new presenter and CompositeDisposable.
        // The module receives this fragment as its MvpView, so the presenter reports back here.
        DaggerRightMenuFragmentFragmentComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .rightMenuFragmentFragmentModule(new RightMenuFragmentFragmentModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void initData() {
        // The base class's initData runs first. The host activity is then cached before anything
        // below uses it.
        super.initData();
        activity = getActivity();
        //设置当前版本号
        tvAppVersion.setText(RxAppTool.getAppVersionName(activity));
        // Every entry shares clickListener, which tells entries apart by view id. A view bound
        // here without a matching case does nothing on tap. The field initializer has already set
        // clickListener by the time initData runs.
        slideAddFriend.setOnClickListener(clickListener);
        slideUserCard.setOnClickListener(clickListener);
        slideUseCheck.setOnClickListener(clickListener);
        slideUserBindTaimuguAccount.setOnClickListener(clickListener);
        slideUserWallet.setOnClickListener(clickListener);
        slideUserSecurety.setOnClickListener(clickListener);
        slideUserProtecdChild.setOnClickListener(clickListener);
        slideUserHelp.setOnClickListener(clickListener);
        slideUserConvention.setOnClickListener(clickListener);
        slideUserAgreement.setOnClickListener(clickListener);
        slideUserSecret.setOnClickListener(clickListener);
        slideUserDuty.setOnClickListener(clickListener);
        slideUserAboutus.setOnClickListener(clickListener);
        slideUserClear.setOnClickListener(clickListener);
        slideUserLogout.setOnClickListener(clickListener);
        layoutVersion.setOnClickListener(clickListener);
        slideVideoSetting.setOnClickListener(clickListener);
    }

    /**
     * 点击跳转功能
     */
    private View.OnClickListener clickListener = view -> {
        // Each case maps one view id to one action. Most cases first post DrawerEvent(false).
        // slide_video_setting and layout_version never post it. For the bind-account and logout
        // entries, showBindTmgDialog and loginOut post it instead.
        switch (view.getId()) {
            //视频设置
            case R.id.slide_video_setting:
                JDCSettingActivity.jumpTo(getActivity());
                break;
            //钱包
            case R.id.slide_user_wallet:
                EventBus.getDefault().post(new DrawerEvent(false));
                //我的钱包
                JDCMyPurseActivity.jumpTo(activity);
                break;
            //添加朋友
            case R.id.add_friend:
                EventBus.getDefault().post(new DrawerEvent(false));
                // Signed-in users open the friends screen, and everyone else goes to
                // JDCLoginActivity. The same login gate guards slide_user_check and
                // slide_user_card.
                if (SharedPreferenceUtil.getLogin()) {
                    RxActivityTool.skipActivity(getActivity(), JDCFriendsMainActivity.class);
                } else {
                    RxActivityTool.skipActivity(activity, JDCLoginActivity.class);
                }
                break;
            //实名认证
            case R.id.slide_user_check:
                EventBus.getDefault().post(new DrawerEvent(false));
                if (SharedPreferenceUtil.getLogin()) {
                    // auth_type 0 or 1 opens JDCIdentityCardActivity, and any other value, for
                    // example 2, opens JDCPassPortActivity.
                    if (SharedPreferenceUtil.getLoginUser().getAuth_type() == 0 || 1 == SharedPreferenceUtil.getLoginUser().getAuth_type()) {
                        //个人认证
                        JDCIdentityCardActivity.jumpTo(activity);
                    } else {
                        RxActivityTool.skipActivity(activity, JDCPassPortActivity.class);

                    }
                } else {
                    RxActivityTool.skipActivity(activity, JDCLoginActivity.class);
                }
                break;
            //绑定台幕谷账号
            case R.id.slide_user_bind_taimugu_account:
                // This case has no login check of its own. A true bind state opens the account web
                // page directly; otherwise the confirmation dialog comes first, and that dialog is
                // what closes the drawer.
                if (SharedPreferenceUtil.getLoginBindState().isState()) {
                    openWebView("tmgAccount");
                } else {
                    showBindTmgDialog();
                }
                break;
            //我的名片
            case R.id.slide_user_card:
                EventBus.getDefault().post(new DrawerEvent(false));
                if (SharedPreferenceUtil.getLogin()) {
                    JDCMyCardActivity.jumpTo(activity);
                } else {
                    RxActivityTool.skipActivity(activity, JDCLoginActivity.class);
                }
                break;
            //账户安全
            case R.id.slide_user_securety:
                EventBus.getDefault().post(new DrawerEvent(false));
                openWebView("accountAndSafe");
                break;
            //防沉迷举报
            case R.id.slide_user_protecd_child:
                EventBus.getDefault().post(new DrawerEvent(false));
                RxActivityTool.skipActivity(activity, JDCTeenagersUtilActivity.class);
                break;
            //我要帮助
            case R.id.slide_user_help:
                EventBus.getDefault().post(new DrawerEvent(false));
                openWebView("rule?key=FeedbackAndHelp");
                break;
            //社区公约
            case R.id.slide_user_convention:
                EventBus.getDefault().post(new DrawerEvent(false));
                openWebView("rule?key=CommunityConvention");
                break;
            //用户协议
            case R.id.slide_user_agreement:
                EventBus.getDefault().post(new DrawerEvent(false));
                openWebView("rule?key=UserAgreement");
                break;
            //隐私
            case R.id.slide_user_secret:
                EventBus.getDefault().post(new DrawerEvent(false));
                openWebView("rule?key=yinsi");
                break;
            //免责声明
            case R.id.slide_user_duty:
                EventBus.getDefault().post(new DrawerEvent(false));
                openWebView("rule?key=disclaimer");
                break;
            //关于我们
            case R.id.slide_user_aboutus:
                EventBus.getDefault().post(new DrawerEvent(false));
                openWebView("rule?key=AboutUs");
                break;
            //清除缓存
            case R.id.slide_user_clear:
                EventBus.getDefault().post(new DrawerEvent(false));
                // Clears the external cache, the internal cache and the files through
                // DataCleanUtil. It then deletes all storage held by WebView's JavaScript storage
                // APIs before the toast confirms the clean-up.
                DataCleanUtil.cleanExternalCache(getActivity());
                DataCleanUtil.cleanInternalCache(getActivity());
                DataCleanUtil.cleanFiles(getActivity());
                WebStorage.getInstance().deleteAllData();
                MineToast.info("缓存已清理");
                break;
            //退出登录
            case R.id.slide_user_logout:
                // Only asks the presenter to log out. Closing the drawer and clearing local state
                // happen in loginOut.
                mPresenter.getLoginOut();
                break;
            case R.id.layout_version:
                // While lastVersion is false, a tap asks the Bugly Beta library to check for an
                // upgrade. Once it is true, a tap only shows the already-latest toast, and only
                // when activity is set.
                if (!lastVersion) {
                    Beta.checkUpgrade();
                } else {
                    if (activity != null) {
                        MineToast.info("你已经是最新版了");
                    }
                }
                break;
        }
    };

    /**
     * Passes the page key under "type" to JDCWebViewActivity. Keys such as "rule?key=AboutUs"
     * carry a query, so the rule pages differ only by their key.
     */
    private void openWebView(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        RxActivityTool.skipActivity(activity, JDCWebViewActivity.class, bundle);
    }

    @Override
    public void onDataLoad(Version bean) {
        if (bean != null) {
            // Compares the installed versionCode with bean.getNumber(). Example: installed code 5
            // named "1.2.0" against server number 6 named "1.3.0" shows the badge and leaves
            // lastVersion false. Server number 6 named "1.2.0" hides the badge and sets
            // lastVersion true. Server number 5 or lower hides the badge and leaves lastVersion
            // unchanged, and a null bean also hides it.
            if (RxAppTool.getAppVersionCode(activity) < bean.getNumber()) {
                if (bean.getVersion_number().equals(RxAppTool.getAppVersionName(activity))) {
                    imgTag.setVisibility(View.INVISIBLE);
                    lastVersion = true;
                } else {
                    imgTag.setVisibility(View.VISIBLE);
                }
            } else {
                imgTag.setVisibility(View.INVISIBLE);
            }

        } else {
            imgTag.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_right_slide;
    }

    //绑定台幕谷账号提示
    private void showBindTmgDialog() {
        // Closes the drawer first, then shows a dialog that stays open when the user touches
        // outside it. Its text warns that the main platform phone number cannot be unbound once
        // bound. The sure button opens JDCBindTMGActivity and then dismisses the dialog.
        EventBus.getDefault().post(new DrawerEvent(false));
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_invite_error, null);

        final RxDialogSure rxDialogSure = new RxDialogSure(getActivity());
        rxDialogSure.setCanceledOnTouchOutside(false);
        rxDialogSure.setContentView(contentView);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_content.setText("请认真核对您填写的主平台手机号，一经绑定不可解绑");
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(view -> {
            RxActivityTool.skipActivity(activity, JDCBindTMGActivity.class);
            rxDialogSure.dismiss();
        });
        rxDialogSure.show();
    }

    @Override
    public void loginOut() {
        EventBus.getDefault().post(new DrawerEvent(false));
        //退出登录 隐藏界面
        SharedPreferenceUtil.setLoginUser(new UserBean());
        SharedPreferenceUtil.setLogin(false);
        //清空jwt
        SharedPreferenceUtil.setJWT("");
        EventBus.getDefault().post(new RefreshInfoEvent("loginRefresh"));
        EventBus.getDefault().post(new MessageEvent("1"));
        WebStorage.getInstance().deleteAllData();
        Bundle bundle = new Bundle();
        bundle.putString("type", "home");
        RxActivityTool.skipActivity(activity, JDCMainBottomActivity.class, bundle);
        MineToast.info("退出登录");
    }
}

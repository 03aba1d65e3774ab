/*
 * Shows the signed-in user's profile page: header data, membership status, an ad area, a
 * right-side drawer and three tabbed child lists. initComponent runs Dagger injection to supply
 * mPresenter. initData builds the tabs and either requests ad data or shows a fixed banner.
 * onLazyLoad asks the presenter for user info, bind state and the membership list, but only when a
 * login is stored. The presenter answers through the MvpView callbacks, chiefly onDataLoad, which
 * caches the UserBean, saves it to preferences and repaints the header. EventBus events, delivered
 * on the main thread, adjust the cached counts, close the drawer or reload after a payment.
 */
package com.quaterio.ynyn.module.user.userMain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.tabs.TabLayout;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.LoginBindState;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.event.DeleteVideoLikeEvent;
import com.quaterio.ynyn.event.DrawerEvent;
import com.quaterio.ynyn.event.PaySuccessFinishEvent;
import com.quaterio.ynyn.event.RemoveFansEvent;
import com.quaterio.ynyn.event.VersionEvent;
import com.quaterio.ynyn.module.FansAttention.FansOrAttention.JDCFansOrAttentionActivity;
import com.quaterio.ynyn.module.hot.HotInviter.JDCHotInviterActivity;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.module.team.teamaty.JDCTeamActivity;
import com.quaterio.ynyn.module.user.adapter.FragmentTabAdapter;
import com.quaterio.ynyn.module.user.edit.userInfo.JDCEditUserInfoActivity;
import com.quaterio.ynyn.module.user.level.JDCUserLevelActivity;
import com.quaterio.ynyn.module.user.mylike.MyLikeFragment;
import com.quaterio.ynyn.module.user.mymovie.MyMovieFragment;
import com.quaterio.ynyn.module.user.plus.morecombo.JDCMoreComboActivity;
import com.quaterio.ynyn.module.user.plus.myplus.JDCMyPlusActivity;
import com.quaterio.ynyn.module.user.task.JDCEveryDayTaskActivity;
import com.quaterio.ynyn.module.user.today.TodayDevotionFragment;
import com.quaterio.ynyn.root.AbstractMvpFragment;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.StringUtil;
import com.quaterio.ynyn.view.ad.CustomAdView;
import com.nineoldandroids.view.ViewHelper;
import com.vondear.rxtool.RxActivityTool;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserMainFragment extends AbstractMvpFragment<UserMainFragmentConstants.MvpView, UserMainFragmentConstants.MvpPresenter> implements UserMainFragmentConstants.MvpView {
    @BindView(R.id.iv_mine_banner)
    ImageView ivMineBanner;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.fragment_mine_head)
    CircleImageView fragmentMineHead;
    @BindView(R.id.fragment_mine_nick_name)
    TextView nickName;
    @BindView(R.id.fragment_mine_persion_info)
    TextView tvInfo;
    @BindView(R.id.fragment_mine_fans_num)
    TextView tvFanNum;
    @BindView(R.id.fragment_mine_focus_num)
    TextView tvFocusNum;
    @BindView(R.id.plus_level)
    ImageView plusLevel;
    @BindView(R.id.img_lv)
    ImageView imgLV;
    @BindView(R.id.fragment_mine_like_num)
    TextView tvLikeNum;
    @BindView(R.id.fragment_mine_tips_sex)
    TextView tvGender;
    @BindView(R.id.fragment_mine_tips_age)
    TextView tvAge;
    @BindView(R.id.fragment_mine_tips_city)
    TextView tvCity;
    @BindView(R.id.fragment_mine_tips_colleage)
    TextView tvSchool;
    @BindView(R.id.mine_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.mine_viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_plus_level)
    TextView tvplusLevel;
    @BindView(R.id.plus_renew)
    Button plusRenew;
    @BindView(R.id.plus_upgrade)
    Button plusUpgrade;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.bn_mine_advert)
    BGABanner bnMineAdvert;
    @BindView(R.id.express_container)
    CustomAdView customAdView;
    /**
     * Tracks whether the right drawer is open. The click toggle, the drawer listener and
     * DrawerEvent all set it, and the toggle button reads it to decide whether to open or close.
     */
    private boolean isOPenRight = false;
    /**
     * Stays true until the first onResume. That first resume skips onLazyLoad, and every later
     * resume reloads.
     */
    private boolean isFirst = true;
    private ArrayList<Fragment> fragments;
    private FragmentTabAdapter fragmentTabAdapter;
    private List<String> list;
    private Activity activity;
    /**
     * Holds the last user delivered to onDataLoad. It is null before then, and the event handlers
     * check for that; openFansActivity passes it on as it is.
     */
    private UserBean userBean;
    /**
     * Index of the selected page, updated by the page listener and reapplied at the end of
     * setUserInfo.
     */
    private int currentPosition = 0;

    /**
     * One handler serves the header, drawer and membership buttons. A view whose id has no case
     * below falls to default and does nothing.
     */
    @OnClick({2131296692, 2131296694, 2131296853, 2131296686, 2131296834, 2131296846, 2131297659, 2131297660,
            2131296769, 2131297155, 2131296926, 2131297074, 2131297075})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_task://每日任务
                JDCEveryDayTaskActivity.jumpTo(getActivity());
                break;
            case R.id.layout_fans://粉丝
                // Teenager mode is read from the stored login user, not from the cached userBean.
                // When it is on, the fans list is blocked and a toast is shown instead.
                if (!SharedPreferenceUtil.getLoginUser().isTeenagers_status()) {
                    openFansActivity(1);
                } else {
                    MineToast.info("您当前处于青少年模式");
                }
                break;
            case R.id.layout_attention://关注
                if (!SharedPreferenceUtil.getLoginUser().isTeenagers_status()) {
                    openFansActivity(0);
                } else {
                    MineToast.info("您当前处于青少年模式");
                }
                break;
            case R.id.fragment_mine_more://右侧详情侧拉
                // Toggles the end-side drawer and records the new state at once. The drawer
                // listener sets the same flag again when the drawer finishes opening or closing.
                if (isOPenRight) {
                    drawerLayout.closeDrawer(GravityCompat.END);
                    isOPenRight = false;
                } else {
                    drawerLayout.openDrawer(GravityCompat.END);
                    isOPenRight = true;
                }
                break;
            case R.id.fragment_mine_edit_data://编辑资料
            // These three ids fall through to the same edit action.
            case R.id.fragment_mine_persion_info:
            case R.id.layout_info:
                gotoEdit();
                break;
            case R.id.img_lv:
                JDCUserLevelActivity.jumpTo(activity);
                break;
            case R.id.plus_upgrade://升级
                JDCMoreComboActivity.jumpTo(activity);
                break;
            case R.id.plus_renew://重新开通
                JDCMyPlusActivity.jumpTo(activity);
                break;
            case R.id.tv_team:
                Bundle bundle = new Bundle();
                // The team screen receives teamType 0 in its extras bundle.
                bundle.putInt("teamType", 0);
                RxActivityTool.skipActivity(activity, JDCTeamActivity.class, bundle);
                break;
            default:
                break;
        }

    }

    private void gotoEdit() {
        // In teenager mode this tap does nothing at all, unlike the fans and attention taps, which
        // show a toast.
        if (!SharedPreferenceUtil.getLoginUser().isTeenagers_status()) {
            JDCEditUserInfoActivity.jumpTo(getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeRightMenu(DrawerEvent drawerEvent) {
        if (drawerEvent != null) {
            boolean drawerState = drawerEvent.isDrawerState();
            // Only a DrawerEvent whose state is false closes the drawer. A true state is ignored,
            // so this event never opens the drawer.
            if (!drawerState) {
                drawerLayout.closeDrawer(GravityCompat.END);
                isOPenRight = false;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(DeleteVideoLikeEvent deleteVideoLikeEvent) {
        if (deleteVideoLikeEvent != null) {
            if (deleteVideoLikeEvent.isDelete()) {
                // Each delete event lowers the cached like count by one and rewrites the title of
                // tab 1. For example, a like_number of 5 becomes 4, and the tab reads the
                // like-list label followed by 4.
                if (userBean != null) {
                    userBean.setLike_number(userBean.getLike_number() - 1);
                    TabLayout.Tab likeTab = tabLayout.getTabAt(1);
                    if (likeTab != null) {
                        likeTab.setText(getResources().getString(R.string.fragment_mine_like_list) + userBean.getLike_number());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changFansTableNumber(RemoveFansEvent event) {
        // The count is lowered only when it is at least 1, so this handler never takes it below
        // zero. For example, 1 becomes 0, and a further event leaves it at 0. The raw number is
        // shown here, not the formatted string that setUserInfo uses.
        if (userBean != null && userBean.getFans_number() >= 1) {
            userBean.setFans_number(userBean.getFans_number() - 1);
            tvFanNum.setText(String.valueOf(userBean.getFans_number()));
        }
    }

    /**
     * 打开粉丝或者关注页页
     */
    private void openFansActivity(int page) {
        // page chooses which list opens: the fans tap passes 1 and the attention tap passes 0.
        // type is always 0, and userBean goes along even if no profile has loaded yet.
        Intent intent = new Intent(getActivity(), JDCFansOrAttentionActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("type", 0);
        intent.putExtra("userBean", userBean);
        startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessFinish(PaySuccessFinishEvent payEvent) {
        // A successful payment refetches profile, bind state and membership list through
        // onLazyLoad; a failed one changes nothing.
        if (payEvent.isPaySuccess()) {
            onLazyLoad();
        }
    }

    public static UserMainFragment newInstance() {
        return new UserMainFragment();
    }

    @Override
    protected void onLazyLoad() {
        // Nothing is requested when no login is stored. Results of the three requests arrive later
        // through the view callbacks such as onDataLoad and getLoginBindState.
        if (SharedPreferenceUtil.getLogin()) {
            mPresenter.getUserInfo();
            mPresenter.getLoginBindState();
            mPresenter.getPlusList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume skips the reload. Each later resume, such as returning from the
        // edit or membership screens, calls onLazyLoad again.
        if (!isFirst) {
            onLazyLoad();
        }
        isFirst = false;
        // The ad view is resumed here and paused in onPause, in step with the fragment.
        customAdView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        customAdView.onPause();
    }

    @Override
    public void initComponent() {
        // Must run before mPresenter is used. It builds a fresh component on each call and hands
        // this fragment to the module, then injects the resulting presenter.
        DaggerUserMainFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .userMainFragmentModule(new UserMainFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        super.initView();


    }

    @Override
    public void initData() {
        super.initData();
        // Ads are requested only when Constants.activeState is exactly "0". Any other value,
        // including null, hides both ad views and shows a fixed image that opens the hot-inviter
        // screen.
        if ("0".equals(Constants.activeState)) {//根据广告开关设置banner
            mPresenter.getAdvertInfo();
        } else {
            customAdView.setVisibility(View.GONE);
            bnMineAdvert.setVisibility(View.GONE);
            ivMineBanner.setImageResource(R.mipmap.banner_point);
            // The listener reads the activity field only when tapped, and by then the assignment
            // just below has already run.
            ivMineBanner.setOnClickListener(view -> RxActivityTool.skipActivity(activity, JDCHotInviterActivity.class));
        }
        activity = getActivity();
        fragments = new ArrayList<>();
        list = new ArrayList<>();
        fragments.add(MyMovieFragment.newInstance());
        fragments.add(MyLikeFragment.newInstance());
        fragments.add(TodayDevotionFragment.newInstance());
        // Tab titles start with a count of 0 until setUserInfo fills in tabs 0 and 1; the third
        // tab has no count. The order here fixes the indices that getTabAt(0) and getTabAt(1) rely
        // on elsewhere: 0 is videos, 1 is likes, 2 is today's contribution.
        list.add(getResources().getString(R.string.fragment_mine_video_list) + "0");
        list.add(getResources().getString(R.string.fragment_mine_like_list) + "0");
        list.add(getResources().getString(R.string.fragment_mine_today_contribution));
        fragmentTabAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, list);
        for (int i = 0; i < list.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(list.get(i)));
        }
        fragmentTabAdapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(fragmentTabAdapter);
        // With three pages, a limit of 3 keeps every page alive alongside the current one, so
        // switching tabs does not destroy the child fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Only the index is recorded; setUserInfo later uses it to restore the selected
                // page.
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                Log.w("onDrawerSlide", "slideOffset=" + slideOffset);
                // 主内容随侧边栏一起平移
                View content = drawerLayout.getChildAt(0);
                // Moves the main content left by drawer width times slide fraction. For example, a
                // 300px drawer at slideOffset=0.5 shifts the content by -150px, so the drawer
                // appears to push it.
                ViewHelper.setTranslationX(content, -drawerView.getMeasuredWidth() * slideOffset);
                content.invalidate();
            }

            @Override
            public void onDrawerOpened(@NonNull View view) {//用户打开菜单
                // The VersionEvent is posted as sticky, so a subscriber that registers after the
                // drawer opens still receives it.
                isOPenRight = true;
                EventBus.getDefault().postSticky(new VersionEvent(true));
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                // Keeps the flag right when the drawer is closed by a swipe rather than by the
                // toggle.
                isOPenRight = false;
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
    }

    @Override
    public void onDataLoad(UserBean userBean) {
        // Caches the user for the event handlers and the fans screen. It is also saved as the
        // login user, so later getLoginUser reads, such as the teenager-mode checks, see this
        // data. Only then is the view repainted.
        this.userBean = userBean;
        SharedPreferenceUtil.setLoginUser(userBean);
        setUserInfo(userBean);
    }

    private void setUserInfo(UserBean data) {
        // The daily-task entry is hidden in teenager mode.
        if (data.isTeenagers_status()) {
            tvTask.setVisibility(View.GONE);
        } else {
            tvTask.setVisibility(View.VISIBLE);
        }
        // Level types other than 0 and 1 leave the previous icon in place.
        switch (data.getLevel_type()) {
            case 0:
                imgLV.setImageResource(R.mipmap.icon_bb);
                break;
            case 1:
                imgLV.setImageResource(R.mipmap.icon_yx);
                break;
            default:
                break;
        }
        tvplusLevel.setText(data.getMember_card_name());
        // Member level 0 shows only the upgrade button, with first-open text and a blank expiry.
        // Levels 1 and 2 show both renew and upgrade. Level 3 shows renew only and prints the
        // expiry without the suffix. Any other value leaves the membership views as they were.
        switch (data.getMember_level_type()) {
            case 0:
                tvExpireTime.setText("");
                plusLevel.setWillNotDraw(true);
                plusRenew.setVisibility(View.GONE);
                plusUpgrade.setVisibility(View.VISIBLE);
                plusUpgrade.setText(R.string.first_dredge_plus);
                break;
            case 1:
                // An empty expiry string leaves the previous expiry text unchanged.
                if (!"".equals(data.getMember_expire_time())) {
                    tvExpireTime.setText(data.getMember_expire_time() + " 到期");
                }
                if (data.isMember_expired()) {
                    plusLevel.setWillNotDraw(true);
                } else {
                    plusLevel.setWillNotDraw(false);
                    plusLevel.setImageResource(R.mipmap.tx_ch1);
                }
                plusRenew.setVisibility(View.VISIBLE);
                plusUpgrade.setVisibility(View.VISIBLE);
                plusRenew.setText(R.string.renew);
                plusUpgrade.setText(R.string.plus_upgrade);

                break;
            case 2:
                if (!"".equals(data.getMember_expire_time())) {
                    tvExpireTime.setText(data.getMember_expire_time() + " 到期");
                }
                if (data.isMember_expired()) {
                    plusLevel.setWillNotDraw(true);
                } else {
                    plusLevel.setWillNotDraw(false);
                    plusLevel.setImageResource(R.mipmap.tx_ch2);
                }
                plusLevel.setWillNotDraw(false);
                plusRenew.setVisibility(View.VISIBLE);
                plusUpgrade.setVisibility(View.VISIBLE);
                plusRenew.setText(R.string.renew);
                plusUpgrade.setText(R.string.plus_upgrade);
                break;
            case 3:
                if (!"".equals(data.getMember_expire_time())) {
                    tvExpireTime.setText(data.getMember_expire_time());
                }
                if (data.isMember_expired()) {
                    plusLevel.setWillNotDraw(true);
                } else {
                    plusLevel.setWillNotDraw(false);
                    plusLevel.setImageResource(R.mipmap.tx_ch3);
                }
                plusLevel.setWillNotDraw(false);
                plusRenew.setVisibility(View.VISIBLE);
                plusUpgrade.setVisibility(View.GONE);
                plusRenew.setText(R.string.renew);
                break;
            default:
                break;
        }
        // Falls back to the default avatar image while the picture loads or when it is missing.
        GlideUtil.addImage(getActivity(), data.getUserAvatar(), fragmentMineHead, R.mipmap.user_default);
        nickName.setText(data.getNickName());
        // equals is called on the profile, so it must not be null. An empty profile shows a prompt
        // inviting the user to add one.
        if (data.getPersonal_profile().equals("")) {
            tvInfo.setText("你还没有填写个人简介，点击添加···");
        } else {
            tvInfo.setText(data.getPersonal_profile());
        }
        tvId.setText("ID:" + data.getId_number());
        // Counts go through StringUtil's number formatting here, unlike the raw value written by
        // changFansTableNumber.
        tvFanNum.setText(StringUtil.getFormatNumberStr(data.getFans_number()));
        tvFocusNum.setText(StringUtil.getFormatNumberStr(data.getConcern_number()));
        tvLikeNum.setText(StringUtil.getFormatNumberStr(data.getPraised_number()));
        // Any sex value other than 1, including 0, is shown as the female label; setUserTab hides
        // this tag when sex is 0.
        tvGender.setText(data.getSex() == 1 ? "男" : "女");
        // The birthday value is shown as an age number plus a suffix, and setUserTab treats 0 as
        // missing.
        tvAge.setText(data.getBirthday() + "岁");
        tvCity.setText(data.getCity());
        tvSchool.setText(data.getSchool_name());
        setUserTab(data);
        // Counts are clamped at 0 for display, so a like_number of -1 shows 0. This code relies on
        // tabs 0 and 1 existing, as built in initData.
        tabLayout.getTabAt(0).setText(getResources().getString(R.string.fragment_mine_video_list) + Math.max(data.getMy_video_number(), 0));
        tabLayout.getTabAt(1).setText(getResources().getString(R.string.fragment_mine_like_list) + Math.max(data.getLike_number(), 0));
        // Reapplies the page the user had selected.
        viewPager.setCurrentItem(currentPosition);
    }

    private void setUserTab(UserBean data) {
        // If any of sex, birthday, city or school is missing (0 or an empty string), the add-info
        // notice appears and only the tags that are present show. Otherwise all four tags show and
        // the notice hides. For example, sex 1, birthday 20, an empty city and a set school give:
        // notice visible, gender, age and school visible, city hidden. City and school must be
        // non-null.
        if (data.getSex() == 0 || data.getBirthday() == 0 || data.getCity().equals("") || data.getSchool_name().equals("")) {
            tvNotice.setVisibility(View.VISIBLE);
            tvGender.setVisibility(View.GONE);
            tvAge.setVisibility(View.GONE);
            tvCity.setVisibility(View.GONE);
            tvSchool.setVisibility(View.GONE);
            // These checks read the userBean field, which onDataLoad assigns to the same object
            // before setUserInfo runs.
            if (userBean.getSex() != 0) {
                tvGender.setVisibility(View.VISIBLE);
            }
            if (userBean.getBirthday() != 0) {
                tvAge.setVisibility(View.VISIBLE);
            }
            if (!userBean.getCity().equals("")) {
                tvCity.setVisibility(View.VISIBLE);
            }
            if (!userBean.getSchool_name().equals("")) {
                tvSchool.setVisibility(View.VISIBLE);
            }
            tvNotice.setText("+增加基本信息标签");

        } else {
            tvNotice.setVisibility(View.GONE);
            tvGender.setVisibility(View.VISIBLE);
            tvAge.setVisibility(View.VISIBLE);
            tvCity.setVisibility(View.VISIBLE);
            tvSchool.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected boolean needEventBus() {
        // Opts in to EventBus delivery, which every @Subscribe handler in this class depends on.
        return true;
    }

    @Override
    public void getLoginBindState(LoginBindState data) {
        // Only stored for other screens to read; nothing on this page changes.
        SharedPreferenceUtil.setLoginBindState(data);
    }

    @Override
    public void reLogin() {
        // Uses the activity field captured in initData.
        RxActivityTool.skipActivity(activity, JDCLoginActivity.class);
    }

    @Override
    public void initDefaultAdvertBanne() {
        // Hides both the carousel and the fixed image, and shows the custom ad view in their
        // place.
        bnMineAdvert.setVisibility(View.GONE);
        ivMineBanner.setVisibility(View.GONE);
        customAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadInitAdvert() {
        // Shows the image carousel instead of the custom ad view and the fixed image.
        customAdView.setVisibility(View.GONE);
        bnMineAdvert.setVisibility(View.VISIBLE);
        ivMineBanner.setVisibility(View.GONE);
        bnMineAdvert.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                GlideUtil.addImage(getActivity(), model, itemView, R.mipmap.message_banner);
            }
        });
        // The carousel takes its URLs from the presenter and gets no tip texts.
        bnMineAdvert.setData(mPresenter.initAdvertImagsUrl(), null);
        bnMineAdvert.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Only the tapped position is passed back; the presenter decides which page to
                // open for it.
                mPresenter.strAdvertWebAty(getActivity(), position);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Releases the ad view before the superclass tears down the view.
        customAdView.onRelease();
        super.onDestroyView();
    }
}

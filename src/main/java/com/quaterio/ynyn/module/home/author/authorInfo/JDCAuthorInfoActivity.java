/*
 * Shows another user's profile page. jumpTo refuses to open it for a logged-in user in teenager
 * mode. initData takes the author id from an intent extra or a URI query parameter, and onResume
 * asks the presenter for that user's data each time the screen comes to the front. onDataLoad
 * fills the header views, the VIP badges and the two tab titles, then rebuilds the video and like
 * fragments in the list the pager adapter shares. The follow button sends a toggle whose answer
 * arrives in concernResult, which updates the button and the local fan count and posts a FansEvent
 * on the default EventBus.
 */
package com.quaterio.ynyn.module.home.author.authorInfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.event.FansEvent;
import com.quaterio.ynyn.module.FansAttention.FansOrAttention.JDCFansOrAttentionActivity;
import com.quaterio.ynyn.module.home.author.authlike.AuthLikeFragment;
import com.quaterio.ynyn.module.home.author.authvideo.AuthVideoFragment;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.module.team.teamaty.JDCTeamActivity;
import com.quaterio.ynyn.module.user.adapter.FragmentTabAdapter;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.StringUtil;
import com.quaterio.ynyn.view.LoadingStatusView;
import com.quaterio.ynyn.widget.LoadingDialog;
import com.vondear.rxtool.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 作者主页
 */
public class JDCAuthorInfoActivity extends AbstractMvpActivity<AuthorInfoActivityConstants.MvpView, AuthorInfoActivityConstants.MvpPresenter>
        implements AuthorInfoActivityConstants.MvpView {


    @BindView(R.id.fragment_mine_persion_info)
    TextView fragmentMinePersionInfo;
    @BindView(R.id.auth_viewpager)
    ViewPager authViewpager;
    @BindView(R.id.auth_layout)
    TabLayout authLayout;
    @BindView(R.id.fragment_mine_nick_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.fragment_mine_like_num)
    TextView tvLikeNum;
    @BindView(R.id.fragment_mine_focus_num)
    TextView tvFocus;
    @BindView(R.id.fragment_mine_fans_num)
    TextView tvFans;
    @BindView(R.id.fragment_mine_tips_sex)
    TextView tvGender;
    @BindView(R.id.fragment_mine_tips_age)
    TextView tvAge;
    @BindView(R.id.fragment_mine_tips_city)
    TextView tvCity;
    @BindView(R.id.fragment_mine_tips_colleage)
    TextView tvAddress;
    @BindView(R.id.fragment_mine_head)
    ImageView imgHead;
    @BindView(R.id.plus_level)
    ImageView plusLevel;
    @BindView(R.id.img_vip_type)
    ImageView imgVipType;
    @BindView(R.id.activity_btn_notice)
    TextView btnNotice;
    /**
     * Tab titles: index 0 for videos, index 1 for likes. onDataLoad replaces entries by index, so
     * it relies on the two entries that initPageView adds.
     */
    private List<String> list;
    private UserBean userBean;
    private FragmentTabAdapter fragmentTabAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Intent extra key that initData reads for the author's id.
     */
    public static String USERID = "userId";
    /**
     * Id of the profile being shown. It becomes null when a launching URI lacks the userId query
     * parameter, and onResume then skips loading.
     */
    private String userId = "";
    /**
     * Shared by reference with fragmentTabAdapter. onDataLoad clears and refills it, then notifies
     * the adapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private int currentPosition = 0;

    /**
     * 跳转作者主页，青少年模式下不可进入
     *
     * @param context 上下文
     */
    public static void jumpTo(Context context, Bundle bundle) {
        // Only a stored login user with teenager status set is blocked. With no stored login user
        // the page still opens.
        UserBean bean = SharedPreferenceUtil.getLoginUser();

        if (bean != null && bean.isTeenagers_status()) {
            MineToast.error("您当前处于青少年模式");
            return;
        }

        // The bundle becomes the activity's extras, and initData expects the author's id under
        // USERID.
        RxActivityTool.skipActivity(context, JDCAuthorInfoActivity.class, bundle);
    }

    /**
     * One handler serves five views, dispatched by view id. The follow and list actions wait until
     * userBean has been loaded.
     */
    @OnClick({R.id.layout_top_back, R.id.activity_btn_notice, R.id.layout_attention, R.id.layout_fans, R.id.tv_team})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.tv_team:
                // userBean may still be null here if the first load has not finished.
                Bundle bundle = new Bundle();
                bundle.putInt("teamType", 1);
                bundle.putSerializable("userBean", userBean);
                RxActivityTool.skipActivity(this, JDCTeamActivity.class, bundle);
                break;
            case R.id.layout_top_back:
                finish();
                break;
            case R.id.activity_btn_notice:
                if (userBean != null) {
                    // Requests the opposite of the current flag. Flag 0 sends "1", and any other
                    // flag sends "0"; for example, flag 2 sends "0".
                    mPresenter.addConcern(userId, String.valueOf(userBean.getFlag()).equals("0") ? "1" : "0");
                }
                break;
            case R.id.layout_attention:
                if (userBean != null) {
                    // The attention layout opens page 0 and the fans layout opens page 1 of the
                    // same screen.
                    openFansActivity(0);
                }
                break;
            case R.id.layout_fans:
                if (userBean != null) {
                    openFansActivity(1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    /**
     * Passes the page index, a fixed type of 1 and the whole loaded UserBean as extras.
     */
    private void openFansActivity(int page) {
        Intent intent = new Intent(this, JDCFansOrAttentionActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("type", 1);
        intent.putExtra("userBean", userBean);
        startActivity(intent);
    }

    @Override
    public void initComponent() {
        // Builds this screen's Dagger component from the app-wide component and a module built
        // with this activity, then injects into this activity.
        DaggerAuthorInfoActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .authorInfoActivityModule(new AuthorInfoActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDataLoad(UserBean bean) {
        // Kept so that the click handlers and concernResult can read and change it later.
        this.userBean = bean;
        tvName.setText(userBean.getNickName());
        tvId.setText("ID:" + userBean.getId_number());
        tvLikeNum.setText(StringUtil.getFormatNumberStr(userBean.getPraised_number()));
        tvFocus.setText(StringUtil.getFormatNumberStr(userBean.getConcern_number()));
        tvFans.setText(StringUtil.getFormatNumberStr(userBean.getFans_number()));
        // An empty profile text falls back to the default string resource.
        fragmentMinePersionInfo.setText(userBean.getPersonal_profile().equals("") ? getResources().getString(R.string.fragment_persion_info) : userBean.getPersonal_profile());
        setConcernStatus(bean);
        setGender(userBean.getSex());
        // A value of 0 hides the age tag. Any other value is shown as is, followed by the age
        // suffix.
        if (userBean.getBirthday() == 0) {
            tvAge.setVisibility(View.GONE);
        } else {
            tvAge.setText(userBean.getBirthday() + "岁");
        }
        String url = userBean.getUserAvatar();
        MyLog.i("图片地址", url);
        GlideUtil.addImage(JDCAuthorInfoActivity.this, url, imgHead, R.mipmap.user_default);

        // Level 0 hides both badges. Levels 1 to 3 show that level's frame and VIP icon, unless
        // the membership has expired, in which case both badges are hidden. setWillNotDraw only
        // stops drawing, so the views keep their layout space. Other levels leave the badges as
        // they were.
        switch (userBean.getMember_level_type()) {
            case 0:
                plusLevel.setWillNotDraw(true);
                imgVipType.setWillNotDraw(true);
                break;
            case 1:
                if (userBean.isMember_expired()) {
                    plusLevel.setWillNotDraw(true);
                    imgVipType.setWillNotDraw(true);
                } else {
                    plusLevel.setWillNotDraw(false);
                    imgVipType.setWillNotDraw(false);
                    plusLevel.setImageResource(R.mipmap.tx_ch1);
                    imgVipType.setImageDrawable(getResources().getDrawable(R.mipmap.icon_vip1));
                }
                break;
            case 2:
                if (userBean.isMember_expired()) {
                    plusLevel.setWillNotDraw(true);
                    imgVipType.setWillNotDraw(true);
                } else {
                    plusLevel.setWillNotDraw(false);
                    imgVipType.setWillNotDraw(false);
                    plusLevel.setImageResource(R.mipmap.tx_ch2);
                    imgVipType.setImageDrawable(getResources().getDrawable(R.mipmap.icon_vip2));
                }
                break;
            case 3:
                if (userBean.isMember_expired()) {
                    plusLevel.setWillNotDraw(true);
                    imgVipType.setWillNotDraw(true);
                } else {
                    plusLevel.setWillNotDraw(false);
                    imgVipType.setWillNotDraw(false);
                    plusLevel.setImageResource(R.mipmap.tx_ch3);
                    imgVipType.setImageDrawable(getResources().getDrawable(R.mipmap.icon_vip3));
                }
                break;
        }

        // Both a null and an empty city hide the city tag.
        if ("".equals(userBean.getCity()) || userBean.getCity() == null) {
            tvCity.setVisibility(View.GONE);
        } else {
            tvCity.setText(userBean.getCity());
        }

        if ("".equals(userBean.getSchool_name())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setText(userBean.getSchool_name());
        }

        // Each title is its label followed by the count, with negative counts shown as 0. For
        // example, 12 videos gives the video label plus "12", and -1 gives the label plus "0".
        list.set(0, getResources().getString(R.string.fragment_mine_video_list) + (userBean.getMy_video_number() > 0 ? userBean.getMy_video_number() : 0));
        list.set(1, getResources().getString(R.string.fragment_mine_like_list) + (userBean.getLike_number() > 0 ? userBean.getLike_number() : 0));

        // New fragment instances are built on every load, and onResume triggers a load, so each
        // return to the screen replaces both tabs' fragments.
        fragments.clear();
        AuthVideoFragment authVideoFragment = AuthVideoFragment.newInstance(userBean);
        AuthLikeFragment authLikeFragment = AuthLikeFragment.newInstance(userBean);

        fragments.add(authVideoFragment);
        fragments.add(authLikeFragment);

        fragmentTabAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the follow button when the logged-in user's id matches the shown user's id, compared
     * as strings. Otherwise flag 0 gets the follow style, and flags 1 and 2 get the unfollow
     * style. Other flags keep the previous look.
     */
    private void setConcernStatus(UserBean bean) {
        UserBean user = SharedPreferenceUtil.getLoginUser();
        if (user != null && user.getId().equals("" + bean.getId()))
            btnNotice.setVisibility(View.GONE);
        else {
            btnNotice.setVisibility(View.VISIBLE);
            switch (bean.getFlag()) {
                case 0:
                    btnNotice.setBackgroundResource(R.drawable.auth_notice_focus_shape);
                    btnNotice.setText("+ 关注");
                    break;
                case 1:
                case 2:
                    btnNotice.setBackgroundResource(R.drawable.auth_notice_normal_shape);
                    btnNotice.setText("取消关注");
                    break;
            }
        }
    }

    /**
     * 0 hides the gender tag, 1 and 2 set its text, and other values leave it unchanged.
     */
    private void setGender(int sex) {
        switch (sex) {
            case 0:
                tvGender.setVisibility(View.GONE);
                break;
            case 1:
                tvGender.setText("男");
                break;
            case 2:
                tvGender.setText("女");
                break;
        }
    }

    @Override
    public LoadingStatusView[] getDialogViews() {
        return new LoadingStatusView[]{loadingDialog};
    }

    @Override
    public void hideLoadingAni() {
        // Guards against a call before initView has created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        super.initView();
        loadingDialog = new LoadingDialog(this);
        initPageView();
    }

    /**
     * Both titles start with a count of 0 until onDataLoad runs. The adapter is built over the
     * still-empty fragments list, which onDataLoad fills later.
     */
    private void initPageView() {
        list = new ArrayList<>();
        list.add(getResources().getString(R.string.fragment_mine_video_list) + 0);
        list.add(getResources().getString(R.string.fragment_mine_like_list) + 0);
        fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(),fragments ,list);
        for (int i = 0; i < list.size(); i++) {
            authLayout.addTab(authLayout.newTab().setText(list.get(i)));
        }

        authLayout.setupWithViewPager(authViewpager);

        authViewpager.setAdapter(fragmentTabAdapter);


        authViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void initData() {
        // The intent extra is read first, and any data URI overrides it, even with null when the
        // URI has no userId parameter.
        userId = getIntent().getStringExtra(USERID);
        Uri uri = getIntent().getData();
        if (uri != null) {
            userId = uri.getQueryParameter("userId");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (userId != null) {
            // Reloads on every resume, so the counts and follow state refresh after returning from
            // the fans or team screens.
            mPresenter.getAuthorInfo(userId);
        }
    }

    @Override
    public void concernResult(String flag) {
        if (flag.equals("0")) {//取消关注
            btnNotice.setText(getResources().getString(R.string.btn_notice));
            btnNotice.setBackgroundResource(R.drawable.auth_notice_focus_shape);
            userBean.setFlag(Integer.valueOf(flag));
            if (userBean.getFans_number() > 0) {
                userBean.setFans_number(userBean.getFans_number() - 1);
                tvFans.setText(String.valueOf(userBean.getFans_number()));
            }
            MineToast.info(getResources().getString(R.string.cancel_notice_success));
        } else {//关注
            if (btnNotice != null) {
                btnNotice.setText(getResources().getString(R.string.btn_cancel_notice));
                btnNotice.setBackgroundResource(R.drawable.auth_notice_normal_shape);
            }
            userBean.setFlag(Integer.valueOf(flag));
            userBean.setFans_number(userBean.getFans_number() + 1);
            tvFans.setText(String.valueOf(userBean.getFans_number()));
            MineToast.info(getResources().getString(R.string.notice_success));
        }
        userBean.setFlag(Integer.valueOf(flag));
        // Long.valueOf requires userId to be a decimal number; a non-numeric id throws
        // NumberFormatException.
        EventBus.getDefault().post(new FansEvent(Long.valueOf(userId), flag, true));

    }

    @Override
    public void reLogin() {
        // Opens the login screen when asked to log in again.
        RxActivityTool.skipActivity(this, JDCLoginActivity.class);
    }

}

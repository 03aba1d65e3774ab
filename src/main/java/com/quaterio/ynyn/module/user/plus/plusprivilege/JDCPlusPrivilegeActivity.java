/*
 * Shows the signed-in user's membership page: avatar, name, ID, a level badge, and two two-column
 * grids built from the current level's reward and award lists. All data is read from
 * SharedPreferenceUtil in initData, and onDataLoad is empty. The static jumpTo is the way in, and
 * it refuses to open the screen when the stored plus info list is empty. Clicks go through
 * onViewClicked to other membership screens or to a web page chosen by a "type" string. A
 * PaySuccessFinishEvent that reports success closes the screen.
 */
package com.quaterio.ynyn.module.user.plus.plusprivilege;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.PlusBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.event.PaySuccessFinishEvent;
import com.quaterio.ynyn.module.user.adapter.PlusAwardAdapter;
import com.quaterio.ynyn.module.user.adapter.PlusPrivilegeAdapter;
import com.quaterio.ynyn.module.user.plus.morecombo.JDCMoreComboActivity;
import com.quaterio.ynyn.module.user.plus.myplus.JDCMyPlusActivity;
import com.quaterio.ynyn.module.user.plus.tradingrecord.JDCTradingRecordActivity;
import com.quaterio.ynyn.module.webview.JDCWebViewActivity;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.widget.GridSpacingItemDecoration;
import com.vondear.rxtool.RxActivityTool;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JDCPlusPrivilegeActivity extends AbstractMvpActivity<PlusPrivilegeActivityConstants.MvpView, PlusPrivilegeActivityConstants.MvpPresenter> implements PlusPrivilegeActivityConstants.MvpView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more)
    LinearLayout more;
    @BindView(R.id.head_img)
    CircleImageView userImg;
    @BindView(R.id.tv_name)
    TextView userName;
    @BindView(R.id.tv_id_number)
    TextView userId;
    @BindView(R.id.tv_plus_time)
    TextView plusTime;
    @BindView(R.id.user_type_img)
    ImageView userTypeImg;
    @BindView(R.id.rc_plus_peivilege)
    RecyclerView rcPlusPeivilege;
    @BindView(R.id.rc_plus_award)
    RecyclerView rcPlusAward;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.btn_up_plus)
    Button btnUpPlus;
    @BindView(R.id.img_plus_level)
    ImageView plusLevel;
    @BindView(R.id.plus_level_bg)
    ImageView plusLevelBg;


    private PlusPrivilegeAdapter plusPrivilegeAdapter;

    private PlusAwardAdapter plusAwardAdapter;

    private List<PlusBean> plusBeanList;
    /**
     * Starts as an empty PlusBean so that if member_level_type matches none of the cases in
     * initData, the adapters are still built from a non-null object.
     */
    private PlusBean plusBean = new PlusBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plus_privilege;
    }

    @Override
    public void initComponent() {
        // Builds the activity-scoped component from the app-wide component and a module that wraps
        // this activity as the MvpView, then injects into this activity.
        DaggerPlusPrivilegeActivityComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .plusPrivilegeActivityModule(new PlusPrivilegeActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean needEventBus() {
        // Opts this screen into EventBus delivery, which paySuccessFinish depends on to ever be
        // called.
        return true;
    }

    /**
     * Runs on the main thread because it calls finish(). An event whose isPaySuccess is false is
     * ignored, so the page stays open after a failed payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessFinish(PaySuccessFinishEvent event) {
        if (event.isPaySuccess()) {
            finish();
        }
    }


    /**
     * 跳转会员详情页面
     *
     * @param context
     */
    public static void jumpTo(Context context) {

        // initData indexes into this same stored list, so the jump is refused with an error toast
        // when the list is empty.
        if (SharedPreferenceUtil.getPlusInfo().isEmpty()) {
            MineToast.error("没有获取到会员信息");
            return;
        }

        Intent intent = new Intent(context, JDCPlusPrivilegeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();

        title.setText(getResources().getString(R.string.my_plus));
        // Shows the "more" control, which onViewClicked routes to the trading record screen.
        more.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        UserBean userBean = SharedPreferenceUtil.getLoginUser();
        userName.setText(userBean.getNickName());
        // If getId_number returns a number, MessageFormat applies locale digit grouping, e.g.
        // 12345 becomes "ID:12,345" in an English locale. A String is inserted unchanged.
        userId.setText(MessageFormat.format("ID:{0}", userBean.getId_number()));

        // Only level_type 0 and 1 pick a badge icon; any other value leaves the image as the
        // layout set it.
        switch (userBean.getLevel_type()) {
            case 0:
                userTypeImg.setImageResource(R.mipmap.icon_bb);
                break;
            case 1:
                userTypeImg.setImageResource(R.mipmap.icon_yx);
                break;
        }

        plusBeanList = SharedPreferenceUtil.getPlusInfo();

        // Member level 1, 2 or 3 selects plusBeanList index 0, 1 or 2. The stored list must
        // therefore be in level order and hold at least as many entries as the user's level. Each
        // case picks matching button backgrounds and badge art, with the _dark variants when the
        // membership has expired. Any other value keeps the empty plusBean and leaves the buttons
        // and time at their layout defaults.
        switch (userBean.getMember_level_type()) {
            case 1:
                plusBean = plusBeanList.get(0);
                btnRecharge.setBackground(getResources().getDrawable(R.drawable.shape_bg_button_plus_renew_v1));
                btnUpPlus.setBackground(getResources().getDrawable(R.drawable.shape_bg_button_plus_up_v1));
                // Levels 1 and 2 add a suffix after the expiry time through MessageFormat, while
                // level 3 shows the raw value.
                plusTime.setText(MessageFormat.format("{0} 到期", userBean.getMember_expire_time()));
                btnRecharge.setVisibility(View.VISIBLE);
                btnUpPlus.setVisibility(View.VISIBLE);
                if (userBean.isMember_expired()) {
                    plusLevelBg.setImageResource(R.mipmap.djhy_bg1_dark);
                    plusLevel.setImageResource(R.mipmap.tx_ch1_dark);
                } else {
                    plusLevelBg.setImageResource(R.mipmap.djhy_bg1);
                    plusLevel.setImageResource(R.mipmap.tx_ch1);
                }
                break;
            case 2:
                plusBean = plusBeanList.get(1);
                btnRecharge.setBackground(getResources().getDrawable(R.drawable.shape_bg_button_plus_renew_v2));
                btnUpPlus.setBackground(getResources().getDrawable(R.drawable.shape_bg_button_plus_up_v2));
                plusTime.setText(MessageFormat.format("{0} 到期", userBean.getMember_expire_time()));
                btnRecharge.setVisibility(View.VISIBLE);
                btnUpPlus.setVisibility(View.VISIBLE);
                if (userBean.isMember_expired()) {
                    plusLevelBg.setImageResource(R.mipmap.djhy_bg2_dark);
                    plusLevel.setImageResource(R.mipmap.tx_ch2_dark);
                } else {
                    plusLevelBg.setImageResource(R.mipmap.djhy_bg2);
                    plusLevel.setImageResource(R.mipmap.tx_ch2);
                }
                break;
            // Level 3 hides the upgrade button, leaving only renewal visible.
            case 3:
                plusBean = plusBeanList.get(2);
                btnRecharge.setBackground(getResources().getDrawable(R.drawable.shape_bg_button_plus_renew_v3));
                plusTime.setText(userBean.getMember_expire_time());
                btnRecharge.setVisibility(View.VISIBLE);
                btnUpPlus.setVisibility(View.GONE);
                if (userBean.isMember_expired()) {
                    plusLevelBg.setImageResource(R.mipmap.djhy_bg3_dark);
                    plusLevel.setImageResource(R.mipmap.tx_ch3_dark);
                } else {
                    plusLevelBg.setImageResource(R.mipmap.djhy_bg3);
                    plusLevel.setImageResource(R.mipmap.tx_ch3);
                }
                break;

        }

        // Loads the avatar into the circular view, with user_default as the fallback image.
        GlideUtil.addImage(this, userBean.getImage(), userImg, R.mipmap.user_default);


        // Two-column vertical grid. Nested scrolling is turned off so the grid does not take part
        // in nested scrolling with its parent. The award grid below repeats the same setup.
        GridLayoutManager privilegeLayoutManager = new GridLayoutManager(this, 2);
        privilegeLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcPlusPeivilege.setLayoutManager(privilegeLayoutManager);
        plusPrivilegeAdapter = new PlusPrivilegeAdapter(this, plusBean.getRewardList());
        rcPlusPeivilege.setAdapter(plusPrivilegeAdapter);
        rcPlusPeivilege.addItemDecoration(new GridSpacingItemDecoration(2, 8, false));
        rcPlusPeivilege.setHasFixedSize(true);
        rcPlusPeivilege.setNestedScrollingEnabled(false);


        GridLayoutManager awardLayoutManager = new GridLayoutManager(this, 2);
        awardLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcPlusAward.setLayoutManager(awardLayoutManager);
        plusAwardAdapter = new PlusAwardAdapter(this, plusBean.getAwardList());
        rcPlusAward.setAdapter(plusAwardAdapter);
        rcPlusAward.addItemDecoration(new GridSpacingItemDecoration(2, 8, false));
        rcPlusAward.setHasFixedSize(true);
        rcPlusAward.setNestedScrollingEnabled(false);

    }

    /**
     * The back, service and question ids have no fields; they are wired only to this handler.
     */
    @OnClick({R.id.back, R.id.btn_service, R.id.btn_question,R.id.btn_up_plus, R.id.btn_recharge,R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_up_plus:
                JDCMoreComboActivity.jumpTo(this);
                break;
            case R.id.btn_recharge:
                JDCMyPlusActivity.jumpTo(this);

                break;
            case R.id.more:
                RxActivityTool.skipActivity(this, JDCTradingRecordActivity.class);

                break;

            case R.id.btn_question:
                // The web view screen receives a relative path with a key query in "type". The
                // service button differs only in its key value.
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "rule?key=question");
                RxActivityTool.skipActivity(this, JDCWebViewActivity.class, bundle1);

                break;
            case R.id.btn_service:
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "rule?key=vipserver");
                RxActivityTool.skipActivity(this, JDCWebViewActivity.class, bundle2);

                break;
        }
    }

    /**
     * Required by the MvpView contract; nothing on this screen uses it.
     */
    @Override
    public void onDataLoad(String data) {

    }
}

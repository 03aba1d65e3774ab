/*
 * Shows the PLUS membership tiers from cached plan data and lets the user pick a tier and a price
 * before paying. initData reads the logged-in user and the cached tier list, then wires three
 * RecyclerViews: a horizontal price strip and two grids for privileges and awards. checkTab
 * refills the shared lists behind those views from the chosen tier, selects its first price and
 * restyles the three tab headers. A price click changes plusPriceBean, and updateBuyButton
 * combines the user's level, expiry and auto-renewal state with that price's buy state. The
 * upgrade button then leads to an explanation dialog or to the payment screen, and a
 * payment-success event closes this screen.
 */
package com.quaterio.ynyn.module.user.plus.morecombo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.PlusAwardBean;
import com.quaterio.ynyn.bean.PlusBean;
import com.quaterio.ynyn.bean.PlusPriceBean;
import com.quaterio.ynyn.bean.PlusRewardBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.event.PaySuccessFinishEvent;
import com.quaterio.ynyn.module.user.adapter.MoreComboPriceAdapter;
import com.quaterio.ynyn.module.user.adapter.PlusAwardAdapter;
import com.quaterio.ynyn.module.user.adapter.PlusPrivilegeAdapter;
import com.quaterio.ynyn.module.user.plus.pay.JDCPayInfoActivity;
import com.quaterio.ynyn.module.user.plus.tradingrecord.JDCTradingRecordActivity;
import com.quaterio.ynyn.module.webview.JDCWebViewActivity;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.view.CancelAutoRechargeDialog;
import com.quaterio.ynyn.widget.GridSpacingItemDecoration;
import com.quaterio.ynyn.widget.SpacingItemDecoration;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxui.view.dialog.RxDialogSure;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description : PLUS套餐
 */
public class JDCMoreComboActivity extends AbstractMvpActivity<MoreComboActivityConstants.MvpView, MoreComboActivityConstants.MvpPresenter> implements MoreComboActivityConstants.MvpView {

    @BindView(R.id.more)
    LinearLayout more;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plus_level)
    ImageView plusLevel;
    @BindView(R.id.img_vip_type)
    ImageView imgVipType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.btn_auto_pay)
    Button btnAutoPay;
    @BindView(R.id.tv_vip1)
    TextView tvVip1;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tv_vip2)
    TextView tvVip2;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.tv_vip3)
    TextView tvVip3;
    @BindView(R.id.tv_line3)
    TextView tvLine3;
    @BindView(R.id.list_pay)
    RecyclerView listPay;
    @BindView(R.id.rc_plus_privilege)
    RecyclerView rcPlusPrivilege;
    @BindView(R.id.rc_plus_award)
    RecyclerView rcPlusAward;
    @BindView(R.id.user_img)
    CircleImageView userImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.user_type_img)
    ImageView userTypeImg;

    /**
     * Tier whose prices, awards and privileges are on screen; checkTab replaces it on every tab
     * change.
     */
    private PlusBean plusBean = new PlusBean();
    /**
     * Price the user has selected. It is set by checkTab (the first price of the tier) or by a
     * price click, read by updateBuyButton, and sent to the payment screen when the notice dialog
     * is confirmed.
     */
    private PlusPriceBean plusPriceBean;
    /**
     * Cached tiers. checkTab maps type 0 or 1 to index 0, type 2 to index 1 and type 3 to index 2,
     * so showing tier 3 needs at least three entries.
     */
    private List<PlusBean> plusBeanList;
    /**
     * These three lists are the instances handed to the adapters in initData; checkTab clears and
     * refills them in place and then notifies the adapters.
     */
    private List<PlusPriceBean> priceBeanList = new ArrayList<>();
    private List<PlusAwardBean> plusAwardList = new ArrayList<>();
    private List<PlusRewardBean> rewardBeanList = new ArrayList<>();
    private MoreComboPriceAdapter moreComboPriceAdapter;
    private PlusPrivilegeAdapter plusPrivilegeAdapter;
    private PlusAwardAdapter plusAwardAdapter;
    private int type ; // 当前显示的是什么等级的  1 2 3 代表vip下标
    /**
     * Paints of the three tab labels, fetched again on each tab change to switch fake bold on the
     * selected tab and off the others.
     */
    private TextPaint tpVip1, tpVip2, tpVip3;
    private UserBean userBean;



    /**
     * Opens the screen only when cached PLUS info is non-empty; otherwise it shows an error toast
     * and stays put. initData still checks the list again on its own.
     */
    public static void jumpTo(Context context) {
        if (SharedPreferenceUtil.getPlusInfo().isEmpty()) {
            MineToast.error("没有获取到会员信息");
        } else {
            RxActivityTool.skipActivity(context, JDCMoreComboActivity.class);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * paySuccessFinish can only receive events while this instance is registered with EventBus;
     * this flag is what the activity reports to its base class for that.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because it calls finish(); an event with isPaySuccess() false is
     * ignored and the screen stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessFinish(PaySuccessFinishEvent event) {
        if (event.isPaySuccess()) {
            finish();
        }
    }


    /**
     * Tab layouts map to type 1, 2 and 3; the two service buttons open the web view with a rule
     * key in the "type" extra.
     */
    @OnClick({R.id.back, R.id.more, R.id.layout_v1, R.id.layout_v2, R.id.layout_v3, R.id.btn_service, R.id.btn_question})
    public void onClickViewed(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more:
                JDCTradingRecordActivity.jumpTo(this);
                break;
            case R.id.btn_question:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "rule?key=question");
                RxActivityTool.skipActivity(this, JDCWebViewActivity.class, bundle1);
                break;
            case R.id.btn_service:
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "rule?key=vipserver");
                RxActivityTool.skipActivity(this, JDCWebViewActivity.class, bundle2);
                break;


            case R.id.layout_v1:
                // Tapping the tab that is already shown does nothing, so the price selection is
                // not reset to the first entry.
                if (type != 1) {
                    type = 1;
                    checkTab();
                }
                break;
            case R.id.layout_v2:
                if (type != 2) {
                    type = 2;
                    checkTab();
                }
                break;
            case R.id.layout_v3:
                if (type != 3) {
                    type = 3;
                    checkTab();
                }
                break;
            default:
                break;

        }
    }


    @Override
    public void initView() {
        super.initView();
        title.setText("更多会员套餐");
        more.setVisibility(View.VISIBLE);

    }


    @Override
    protected void initListener() {
        super.initListener();

        // When the user already has auto-renewal, only an information dialog is shown and no
        // payment starts; otherwise the pay notice dialog runs, and its confirm button opens the
        // payment screen.
        bindRxDoubleClickCheck(btnUpdate, unit -> {
            if (userBean.isAuto_renewal()) {  // 已经开通自动续费
                final RxDialogSure rxDialogSure;
                final View view;
                view = LayoutInflater.from(this).inflate(R.layout.dialog_invite_error, null);
                rxDialogSure = new RxDialogSure(this);
                rxDialogSure.setCanceledOnTouchOutside(false);
                rxDialogSure.setContentView(view);

                TextView tvContent = view.findViewById(R.id.tv_content);
                tvContent.setText("页面底部取消自动续费后，再更换套餐次月生效");
                view.findViewById(R.id.tv_sure).setOnClickListener(view1 -> rxDialogSure.cancel());
                rxDialogSure.show();
            } else { // 未开通自动续费
                showPayNoticeDialog("会员开通特殊提示：会员账户若未实名认证，并未绑定主平台账户，开通会员后，系统将不给予会员折扣返还;后续补充实名认证及绑定主平台账户后，下月结算生效。");
            }

        });

        /** 取消自动续费 */
        bindRxDoubleClickCheck(btnAutoPay, 500, TimeUnit.MILLISECONDS, unit -> {
            // The dialog opens at most once within a 500 millisecond window, so a double tap does
            // not stack two dialogs.
            new CancelAutoRechargeDialog(JDCMoreComboActivity.this).show();

        });
    }


    /**
     * Builds a non-cancelable-by-outside-touch dialog with the given text; its confirm button both
     * closes the dialog and moves on to payment.
     */
    private void showPayNoticeDialog(String content) {
        final RxDialogSure rxDialogSure;
        final View view;
        view = LayoutInflater.from(this).inflate(R.layout.dialog_pay_hint, null);
        rxDialogSure = new RxDialogSure(this);
        rxDialogSure.setCanceledOnTouchOutside(false);
        rxDialogSure.setContentView(view);

        // 设置内容
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(content);
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSure.cancel();

                Bundle bundle = new Bundle();
                // plusPriceBean is read at the moment of the tap, so it is whichever price is
                // selected then, not when the dialog was built.
                bundle.putSerializable(JDCPayInfoActivity.ORDER_INFO, plusPriceBean);
                JDCPayInfoActivity.jumpTo(JDCMoreComboActivity.this, bundle);
            }
        });
        rxDialogSure.show();
    }

    @Override
    public void initData() {
        // userBean must be set here before any button click, because the click handlers and
        // updateBuyButton read it.
        userBean = SharedPreferenceUtil.getLoginUser();
        userName.setText(userBean.getNickName());
        userId.setText("ID:" + userBean.getId_number());
        plusBeanList = SharedPreferenceUtil.getPlusInfo();


        // With no cached tiers nothing can be shown, so the screen closes and the rest of the
        // setup is skipped.
        if (plusBeanList.size()<=0){
            MineToast.info("PLUS会员信息获取失败");
            finish();
            return;
        }

        // Sets the level badge, the expiry line and the dark or bright level image from the
        // membership level; level 0 leaves those views unchanged.
        switch (userBean.getMember_level_type()) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 1;
                imgVipType.setImageDrawable(getResources().getDrawable(R.mipmap.icon_vip1));
                plusLevel.setImageDrawable(getResources().getDrawable(R.mipmap.tx_ch1));
                tvTime.setText(String.format("%s到期，购买后有效期将顺延", userBean.getMember_expire_time()));

                if (userBean.isMember_expired()) {
                    plusLevel.setImageDrawable(getResources().getDrawable(R.mipmap.tx_ch1_dark));
                } else {
                    plusLevel.setImageDrawable(getResources().getDrawable(R.mipmap.tx_ch1));
                }
                break;

            case 2:
                type = 2;
                imgVipType.setImageDrawable(getResources().getDrawable(R.mipmap.icon_vip2));
                tvTime.setText(String.format("%s到期，购买后有效期将顺延", userBean.getMember_expire_time()));
                if (userBean.isMember_expired()) {
                    plusLevel.setImageDrawable(getResources().getDrawable(R.mipmap.tx_ch2_dark));
                } else {
                    plusLevel.setImageDrawable(getResources().getDrawable(R.mipmap.tx_ch2));
                }
                break;
            case 3:
                type = 3;
                imgVipType.setImageDrawable(getResources().getDrawable(R.mipmap.icon_vip3));
                // Level 3 shows the bare expiry time, without the extension note used for levels 1
                // and 2.
                tvTime.setText(userBean.getMember_expire_time());
                if (userBean.isMember_expired()) {
                    plusLevel.setImageDrawable(getResources().getDrawable(R.mipmap.tx_ch3_dark));
                } else {
                    plusLevel.setImageDrawable(getResources().getDrawable(R.mipmap.tx_ch3));
                }
                break;
        }
        // These lists are filled from the tier at index 1 first; checkTab at the end of this
        // method refills them for the tier that type selects.
        plusBean = plusBeanList.get(1);

        priceBeanList.addAll(plusBean.getPriceList());
        plusAwardList.addAll(plusBean.getAwardList());
        rewardBeanList.addAll(plusBean.getRewardList());

        // Level type 0 and 1 each pick a badge; any other value leaves the image as the layout
        // defines it.
        switch (userBean.getLevel_type()) {
            case 0:
                userTypeImg.setImageResource(R.mipmap.icon_bb);
                break;
            case 1:
                userTypeImg.setImageResource(R.mipmap.icon_yx);
                break;
            default:
                break;
        }
        GlideUtil.addImage(JDCMoreComboActivity.this, userBean.getImage(), userImg, R.mipmap.user_default);

        // 特权列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(JDCMoreComboActivity.this, 2);
        // Two-column vertical grid; disabling nested scrolling lets the enclosing layout handle
        // scrolling for both grids.
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcPlusPrivilege.setLayoutManager(gridLayoutManager);
        plusPrivilegeAdapter = new PlusPrivilegeAdapter(JDCMoreComboActivity.this, rewardBeanList);
        rcPlusPrivilege.setAdapter(plusPrivilegeAdapter);
        rcPlusPrivilege.addItemDecoration(new GridSpacingItemDecoration(2, 8, false));
        rcPlusPrivilege.setHasFixedSize(true);
        rcPlusPrivilege.setNestedScrollingEnabled (false);

        //赠送列表
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(JDCMoreComboActivity.this, 2);
        gridLayoutManager1.setOrientation(OrientationHelper.VERTICAL);
        rcPlusAward.setLayoutManager(gridLayoutManager1);
        plusAwardAdapter = new PlusAwardAdapter(JDCMoreComboActivity.this, plusAwardList);
        rcPlusAward.setAdapter(plusAwardAdapter);
        rcPlusAward.addItemDecoration(new GridSpacingItemDecoration(2, 8, false));
        rcPlusAward.setHasFixedSize(true);
        rcPlusAward.setNestedScrollingEnabled (false);

        //价格列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(JDCMoreComboActivity.this, RecyclerView.HORIZONTAL, false);
        listPay.setLayoutManager(layoutManager);
        moreComboPriceAdapter = new MoreComboPriceAdapter();
        listPay.addItemDecoration(new SpacingItemDecoration(10));
        moreComboPriceAdapter.setList(priceBeanList); // 订单金额列表
        listPay.setAdapter(moreComboPriceAdapter);
        // Marks only the clicked price as checked and makes it the selection. The enable check
        // runs once per item, so the final pass decides the button state, and by then
        // plusPriceBean is the clicked price. This path updates only the enabled flag, not the
        // button text.
        moreComboPriceAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            for (int i = 0; i < priceBeanList.size(); i++) {
                if (position == i) {
                    priceBeanList.get(position).setChecked(true);
                    plusPriceBean = priceBeanList.get(position);
                } else {
                    priceBeanList.get(i).setChecked(false);
                }

                // 点击金额 判断按钮状态
                if (1 == plusPriceBean.getBuyState()) { // 可购买
                    btnUpdate.setEnabled(true);
                } else {
                    btnUpdate.setEnabled(false);
                }
            }
            moreComboPriceAdapter.notifyDataSetChanged();

        });


        // This overrides the type chosen in the switch above. For a non-member type is 0, which
        // checkTab shows as the first tier; a later tap on the first tab still reloads it because
        // 0 differs from 1.
        type = userBean.getMember_level_type(); // 初始化选中的

        // checkTab must run after the three adapters exist, since it notifies each of them.
        checkTab();
    }

    /**
     * Loads the tier for the current type into the shared lists, checks only its first price and
     * selects it, highlights one tab (theme color, size 14, fake bold, underline visible) and dims
     * the other two. It then refreshes the adapters and the buy button. A type outside 0 to 3
     * matches no case and changes nothing.
     */
    private void checkTab() {
        switch (type) {
            case 0:
            case 1: // 普通
                // Type 0 (non-member) shares this branch with type 1, so both show the tier at
                // index 0.
                plusBean = plusBeanList.get(0);
                priceBeanList.clear();
                plusAwardList.clear();
                rewardBeanList.clear();
                priceBeanList.addAll(plusBean.getPriceList());
                plusAwardList.addAll(plusBean.getAwardList());
                rewardBeanList.addAll(plusBean.getRewardList());

                // Each tier should have at least one price. With an empty list this loop selects
                // nothing, and plusPriceBean keeps its earlier value (null on first load), which
                // updateBuyButton then reads.
                for (int i = 0; i < priceBeanList.size(); i++) {
                    if (i == 0) {
                        priceBeanList.get(0).setChecked(true);
                        plusPriceBean = priceBeanList.get(0);
                    } else {
                        priceBeanList.get(i).setChecked(false);
                    }
                }

                tvVip1.setTextColor(getResources().getColor(R.color.plus_theme_color));
                tvVip1.setTextSize(14);
                tvVip2.setTextColor(getResources().getColor(R.color.release_text));
                tvVip2.setTextSize(12);
                tvVip3.setTextColor(getResources().getColor(R.color.release_text));
                tvVip3.setTextSize(12);
                tpVip1 = tvVip1.getPaint();
                tpVip1.setFakeBoldText(true);
                tpVip2 = tvVip2.getPaint();
                tpVip2.setFakeBoldText(false);
                tpVip3 = tvVip3.getPaint();
                tpVip3.setFakeBoldText(false);

                tvLine1.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.INVISIBLE);
                tvLine3.setVisibility(View.INVISIBLE);

                // The award and privilege adapters see the refilled lists through notification
                // alone; the price adapter is also given the list again.
                plusAwardAdapter.notifyDataSetChanged();
                plusPrivilegeAdapter.notifyDataSetChanged();
                moreComboPriceAdapter.setList(priceBeanList);
                moreComboPriceAdapter.notifyDataSetChanged();

                // Called after the new first price is selected, so the button reflects the newly
                // shown tier.
                updateBuyButton(plusPriceBean);
                break;

            case 2: // 商家
                // Type 2 reads index 1 of the cached tier list.
                plusBean = plusBeanList.get(1); // 设置商家
                priceBeanList.clear();
                plusAwardList.clear();
                rewardBeanList.clear();
                priceBeanList.addAll(plusBean.getPriceList());
                plusAwardList.addAll(plusBean.getAwardList());
                rewardBeanList.addAll(plusBean.getRewardList());

                for (int i = 0; i < priceBeanList.size(); i++) {
                    if (i == 0) {
                        priceBeanList.get(0).setChecked(true);
                        plusPriceBean = priceBeanList.get(0);
                    } else {
                        priceBeanList.get(i).setChecked(false);
                    }
                }

                tvVip1.setTextColor(getResources().getColor(R.color.release_text));
                tvVip1.setTextSize(12);
                tvVip2.setTextColor(getResources().getColor(R.color.plus_theme_color));
                tvVip2.setTextSize(14);
                tvVip3.setTextColor(getResources().getColor(R.color.release_text));
                tvVip3.setTextSize(12);
                tpVip1 = tvVip1.getPaint();
                tpVip1.setFakeBoldText(false);
                tpVip2 = tvVip2.getPaint();
                tpVip2.setFakeBoldText(true);
                tpVip3 = tvVip3.getPaint();
                tpVip3.setFakeBoldText(false);

                tvLine1.setVisibility(View.INVISIBLE);
                tvLine2.setVisibility(View.VISIBLE);
                tvLine3.setVisibility(View.INVISIBLE);

                plusAwardAdapter.notifyDataSetChanged();
                plusPrivilegeAdapter.notifyDataSetChanged();
                moreComboPriceAdapter.setList(priceBeanList);
                moreComboPriceAdapter.notifyDataSetChanged();
                updateBuyButton(plusPriceBean);
                break;
            case 3: // 钻石
                // Type 3 reads index 2, so the cached list needs at least three tiers.
                plusBean = plusBeanList.get(2); // 设置钻石
                priceBeanList.clear();
                plusAwardList.clear();
                rewardBeanList.clear();
                priceBeanList.addAll(plusBean.getPriceList());
                plusAwardList.addAll(plusBean.getAwardList());
                rewardBeanList.addAll(plusBean.getRewardList());

                for (int i = 0; i < priceBeanList.size(); i++) {
                    if (i == 0) {
                        priceBeanList.get(0).setChecked(true);
                        plusPriceBean = priceBeanList.get(0);
                    } else {
                        priceBeanList.get(i).setChecked(false);
                    }
                }

                priceBeanList.get(0).setChecked(true); // 默认第一个
                plusPriceBean = priceBeanList.get(0);
                tvVip1.setTextColor(getResources().getColor(R.color.release_text));
                tvVip1.setTextSize(12);
                tvVip2.setTextColor(getResources().getColor(R.color.release_text));
                tvVip2.setTextSize(12);
                // 3显示大 加粗
                tvVip3.setTextColor(getResources().getColor(R.color.plus_theme_color));
                tvVip3.setTextSize(14);

                tpVip1 = tvVip1.getPaint();
                tpVip1.setFakeBoldText(false);
                tpVip2 = tvVip2.getPaint();
                tpVip2.setFakeBoldText(false);
                tpVip3 = tvVip3.getPaint();
                tpVip3.setFakeBoldText(true);

                tvLine1.setVisibility(View.INVISIBLE);
                tvLine2.setVisibility(View.INVISIBLE);
                tvLine3.setVisibility(View.VISIBLE);
                plusAwardAdapter.notifyDataSetChanged();
                plusPrivilegeAdapter.notifyDataSetChanged();
                moreComboPriceAdapter.setList(priceBeanList);
                moreComboPriceAdapter.notifyDataSetChanged();
                updateBuyButton(plusPriceBean);
                break;
        }
    }


    @Override
    public void initComponent() {
        // Dagger injection with the application component and this activity's module; it runs
        // through the base class's setup.
        DaggerMoreComboActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .moreComboActivityModule(new MoreComboActivityModule(JDCMoreComboActivity.this))
                .build().inject(this);
    }


    @Override
    public void onDataLoad(String data) {

    }


    /**
     * Chooses the button text from the membership state, then sets the enabled flag from the
     * selected price. Expired members see renew on their own tier and upgrade on others. Active
     * members without auto-renewal see upgrade on a higher tier, renew on their own, and an
     * "already" label on a lower one.
     */
    private void updateBuyButton(PlusPriceBean plusPriceBean) {
        if (userBean.getMember_level_type() == 0) { // 还不是会员
            btnUpdate.setText(getResources().getString(R.string.to_up_plus_other));
            btnUpdate.setEnabled(true);
        } else { // 这里是  任一级别会员
            if (userBean.isMember_expired()) { // 已过期
                if (type == userBean.getMember_level_type()) { // 点击的和当前登录是同一个
                    btnUpdate.setText(getResources().getString(R.string.to_renew));
                    btnUpdate.setEnabled(true);
                } else {
                    btnUpdate.setText(getResources().getString(R.string.to_up_plus_other));
                    btnUpdate.setEnabled(true);
                }


            } else {  // 未过期
                // With auto-renewal on, only the label changes here; whether the button is enabled
                // is left to the buy-state check at the end.
                if (userBean.isAuto_renewal()) {//是否自动续费
                    btnUpdate.setText(getResources().getString(R.string.avto_renew));
                } else {

                    // Compares the shown tier with the member's level. Example: level 2 viewing
                    // tier 3 gets the upgrade text, while level 3 viewing tier 1 gets the
                    // "already" text and is disabled.
                    if (type > userBean.getMember_level_type()) {
                        //升级，可运行
                        btnUpdate.setText(getResources().getString(R.string.to_up_plus_other));
                        btnUpdate.setEnabled(true);
                    } else if (type == userBean.getMember_level_type()) {
                        btnUpdate.setText(getResources().getString(R.string.to_renew));
                        btnUpdate.setEnabled(true);

                    } else {

                        //不可运行，显示已经升级
                        btnUpdate.setText(String.format("您已经是%s", userBean.getMember_card_name()));
                        btnUpdate.setEnabled(false);
                    }



                }
            }
        }

        // This runs last and overrides every enabled flag set above, while the chosen text stays.
        // Example: an expired member on their own tier sees the renew text but a disabled button
        // when the price's buy state is not 1.
        if (1 == plusPriceBean.getBuyState()) { // 可购买
            btnUpdate.setEnabled(true);
        } else {
            btnUpdate.setEnabled(false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_combo;
    }
}

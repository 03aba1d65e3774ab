/*
 * Shows the logged-in user's membership card and the purchase options for their level, then routes
 * purchases to the pay screen. jumpTo opens the screen only when cached plus info exists.
 * initComponent injects the presenter, and initView sets up three lists backed by field lists.
 * initData then fills those lists from the PlusBean that matches the user's member level and
 * preselects the first price. The selected PlusPriceBean is the state shared by the price-list
 * click handler, the recharge button and the notice dialog that passes it on. An EventBus
 * subscriber closes the screen once a payment reports success.
 */
package com.quaterio.ynyn.module.user.plus.myplus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.quaterio.ynyn.module.user.plus.morecombo.JDCMoreComboActivity;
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

public class JDCMyPlusActivity extends AbstractMvpActivity<MyPlusActivityConstants.MvpView, MyPlusActivityConstants.MvpPresenter> implements MyPlusActivityConstants.MvpView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.user_img)
    CircleImageView userImg;
    @BindView(R.id.user_type_img)
    ImageView userTypeImg;
    @BindView(R.id.img_vip_type)
    ImageView imgVipType;
    @BindView(R.id.level_bg)
    ImageView levelBg;
    @BindView(R.id.list_pay)
    RecyclerView listPay;
    @BindView(R.id.rc_plus_privilege)
    RecyclerView rcPlusPrivilege;
    @BindView(R.id.rc_plus_award)
    RecyclerView rcPlusAward;
    @BindView(R.id.more)
    LinearLayout more;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.btn_auto_pay)
    Button btnAutoPay;

    /**
     * Cached plus tiers. initData indexes this list by member level minus one, so it needs at
     * least as many entries as the user's level.
     */
    private List<PlusBean> plusBeanList;
    private PlusPrivilegeAdapter plusPrivilegeAdapter;
    private PlusAwardAdapter plusAwardAdapter;
    /**
     * The reward and award lists are handed to their adapters in initView and later filled in
     * place by initData. They must stay the same instances, or the adapters would no longer see
     * the data.
     */
    private List<PlusRewardBean> plusRewardBeanList = new ArrayList<>();
    private List<PlusAwardBean> plusAwardBeanList = new ArrayList<>();
    private List<PlusPriceBean> plusPriceBeanList = new ArrayList<>();
    private UserBean userBean;
    private PlusBean plusBean;
    /**
     * The currently chosen price. initData sets it to the first entry and list taps change it; the
     * recharge check and the pay dialog read it.
     */
    private PlusPriceBean plusPriceBean;
    private MoreComboPriceAdapter moreComboPriceAdapter;

    /**
     * Runs on the main thread. Only a successful payment closes this screen; a failed one leaves
     * it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessFinish(PaySuccessFinishEvent paySuccessFinishEvent) {
        if (paySuccessFinishEvent.isPaySuccess()) finish();
    }

    /**
     * Checks the cached plus info before navigating, so this entry point does not open the screen
     * with an empty tier list. An empty cache shows an error toast instead.
     */
    public static void jumpTo(Context context) {
        List<PlusBean> plusList = SharedPreferenceUtil.getPlusInfo();
        if (plusList.isEmpty()) {
            MineToast.error("没有获取到会员信息");
            return;
        }
        RxActivityTool.skipActivity(context, JDCMyPlusActivity.class);
    }

    @Override
    public void initComponent() {
        // Must run before the presenter is used. The module is built around this activity.
        DaggerMyPlusActivityComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .myPlusActivityModule(new MyPlusActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initView() {
        super.initView();
        // Two-column grids for privileges and awards. Nested scrolling is off so they scroll with
        // the enclosing page.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        //设置为垂直布局，这也是默认的
        manager.setOrientation(RecyclerView.VERTICAL);
        rcPlusPrivilege.setLayoutManager(manager);
        plusPrivilegeAdapter = new PlusPrivilegeAdapter(this, plusRewardBeanList);
        rcPlusPrivilege.setAdapter(plusPrivilegeAdapter);
        rcPlusPrivilege.addItemDecoration(new GridSpacingItemDecoration(2,
                8, false));
        rcPlusPrivilege.setHasFixedSize(true);
        rcPlusPrivilege.setNestedScrollingEnabled(false);

        GridLayoutManager manager1 = new GridLayoutManager(this, 2);
        //设置为垂直布局，这也是默认的
        manager1.setOrientation(RecyclerView.VERTICAL);
        rcPlusAward.setLayoutManager(manager1);
        plusAwardAdapter = new PlusAwardAdapter(this, plusAwardBeanList);
        rcPlusAward.setAdapter(plusAwardAdapter);
        rcPlusAward.addItemDecoration(new GridSpacingItemDecoration(2,
                8, false));
        rcPlusAward.setHasFixedSize(true);
        rcPlusAward.setNestedScrollingEnabled(false);

        // Horizontal price strip. The adapter is given the field list here, and again in initData
        // after the list is filled.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        listPay.setLayoutManager(linearLayoutManager);
        moreComboPriceAdapter=new MoreComboPriceAdapter();
        listPay.addItemDecoration(new SpacingItemDecoration(10));
        moreComboPriceAdapter.setList(plusPriceBeanList);
        listPay.setAdapter(moreComboPriceAdapter);
        moreComboPriceAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Marks only the tapped price as checked and clears the rest; after the loop, the
            // recharge button is enabled only if the tapped price has buyState 1. For example,
            // tapping position 2 of 3 checks item 2, unchecks items 0 and 1, and sets
            // plusPriceBean to item 2.
            for (int i = 0; i < plusPriceBeanList.size(); i++) {
                if (position == i) {
                    plusPriceBeanList.get(position).setChecked(true);
                    plusPriceBean = plusPriceBeanList.get(position);
                } else {
                    plusPriceBeanList.get(i).setChecked(false);
                }
                if (1 == plusPriceBean.getBuyState()) {
                    btnRecharge.setEnabled(true);
                } else {
                    btnRecharge.setEnabled(false);
                }
            }
            // A full refresh, so both the newly checked row and the previously checked row redraw.
            moreComboPriceAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Guarded against double taps. With auto renewal on, recharge only shows an informational
        // dialog whose button just closes it; otherwise the notice dialog leads on to payment.
        bindRxDoubleClickCheck(btnRecharge, unit -> {
            // userBean comes from initData, which must have run before this button can be tapped.
            if (userBean.isAuto_renewal()) {
                // auto renewal is on: only tell the user how to change the combo
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_invite_error, null);
                RxDialogSure rxDialogSure = new RxDialogSure(this);
                rxDialogSure.setCanceledOnTouchOutside(false);
                rxDialogSure.setContentView(view);
                ((TextView) view.findViewById(R.id.tv_content))
                        .setText("\u9875\u9762\u5e95\u90e8\u53d6\u6d88\u81ea\u52a8\u7eed\u8d39\u540e\uff0c\u518d\u66f4\u6362\u5957\u9910\u6b21\u6708\u751f\u6548");
                view.findViewById(R.id.tv_sure).setOnClickListener(v -> rxDialogSure.cancel());
                rxDialogSure.show();
            } else {
                showPayNoticeDialog("\u4f1a\u5458\u5f00\u901a\u7279\u6b8a\u63d0\u793a\uff1a\u4f1a\u5458\u8d26\u6237\u82e5\u672a\u5b9e\u540d\u8ba4\u8bc1\uff0c\u5e76\u672a\u7ed1\u5b9a\u4e3b\u5e73\u53f0\u8d26\u6237\uff0c\u5f00\u901a\u4f1a\u5458\u540e\uff0c\u7cfb\u7edf\u5c06\u4e0d\u7ed9\u4e88\u4f1a\u5458\u6298\u6263\u8fd4\u8fd8;\u540e\u7eed\u8865\u5145\u5b9e\u540d\u8ba4\u8bc1\u53ca\u7ed1\u5b9a\u4e3b\u5e73\u53f0\u8d26\u6237\u540e\uff0c\u4e0b\u6708\u7ed3\u7b97\u751f\u6548\u3002");
            }
        });
        // Opens the cancel-auto-renewal dialog, with a 500 ms window that ignores repeated taps.
        bindRxDoubleClickCheck(btnAutoPay, 500, TimeUnit.MILLISECONDS,
                unit -> new CancelAutoRechargeDialog(this).show());

    }

    // shows the notice and goes on to the pay page with the selected price
    private void showPayNoticeDialog(String content) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_invite_error, null);
        RxDialogSure rxDialogSure = new RxDialogSure(this);
        rxDialogSure.setCanceledOnTouchOutside(false);
        rxDialogSure.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setText("\u786e\u5b9a");
        // In this screen, payment starts only from this confirm button, carrying the currently
        // selected price under ORDER_INFO. The dialog is cancelled first so it is gone when the
        // next screen opens.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSure.cancel();
                Bundle bundle = new Bundle();
                bundle.putSerializable(JDCPayInfoActivity.ORDER_INFO, JDCMyPlusActivity.this.plusPriceBean);
                JDCPayInfoActivity.jumpTo(JDCMyPlusActivity.this, bundle);
            }
        });
        rxDialogSure.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_plus;
    }

    @Override
    public void onDataLoad(String data) {

    }



    @Override
    public void initData() {
        // Reads the logged-in user from preferences. The rest of this method and the recharge
        // handler dereference it.
        userBean = SharedPreferenceUtil.getLoginUser();
        GlideUtil.addImage(this, userBean.getImage(), userImg, R.mipmap.user_default);
        userName.setText(userBean.getNickName());
        userId.setText("ID:" + userBean.getId_number());
        title.setText(userBean.getMember_card_name());
        more.setVisibility(View.VISIBLE);
        if (userBean.isAuto_renewal()) {
            btnRecharge.setText(R.string.avto_renew);

        } else {
            btnRecharge.setText(R.string.to_renew);
        }
        plusBeanList = SharedPreferenceUtil.getPlusInfo();
        // Picks the tier by member level: level 1 maps to index 0, level 2 to index 1 and level 3
        // to index 2. Levels 1 and 2 show the expiry with a note that buying extends it, while
        // level 3 shows the raw expiry. An expired membership swaps in the dark background. Any
        // other level leaves plusBean unchanged.
        switch (userBean.getMember_level_type()) {
            case 1:
                plusBean = plusBeanList.get(0);
                imgVipType.setImageResource(R.mipmap.icon_vip1);
                tvTime.setText(String.format("%s到期，购买后有效期将顺延", userBean.getMember_expire_time()));
                if (userBean.isMember_expired()) {
                    levelBg.setImageResource(R.mipmap.tx_ch1_dark);
                } else {
                    levelBg.setImageResource(R.mipmap.tx_ch1);
                }

                break;
            case 2:
                plusBean = plusBeanList.get(1);
                imgVipType.setImageResource(R.mipmap.icon_vip2);
                tvTime.setText(String.format("%s到期，购买后有效期将顺延", userBean.getMember_expire_time()));
                if (userBean.isMember_expired()) {
                    levelBg.setImageResource(R.mipmap.tx_ch2_dark);
                } else {
                    levelBg.setImageResource(R.mipmap.tx_ch2);
                }
                break;
            case 3:
                plusBean = plusBeanList.get(2);
                imgVipType.setImageResource(R.mipmap.icon_vip3);
                tvTime.setText(userBean.getMember_expire_time());
                if (userBean.isMember_expired()) {
                    levelBg.setImageResource(R.mipmap.tx_ch3_dark);
                } else {
                    levelBg.setImageResource(R.mipmap.tx_ch3);
                }
                break;
        }


        // Level types 0 and 1 choose the badge icon; other values leave the badge untouched.
        switch (userBean.getLevel_type()) {
            case 0:
                userTypeImg.setImageResource(R.mipmap.icon_bb);

                break;
            case 1:
                userTypeImg.setImageResource(R.mipmap.icon_yx);

                break;
        }

        // Appends into the lists the adapters already hold, then notifies the adapters. The price
        // list needs at least one entry because the first one is preselected.
        plusAwardBeanList.addAll(plusBean.getAwardList());
        plusAwardAdapter.notifyDataSetChanged();
        plusRewardBeanList.addAll(plusBean.getRewardList());
        plusPrivilegeAdapter.notifyDataSetChanged();
        plusPriceBeanList.addAll(plusBean.getPriceList());
        plusPriceBeanList.get(0).setChecked(true);
        plusPriceBean = plusPriceBeanList.get(0);
        moreComboPriceAdapter.setList(plusPriceBeanList);
        moreComboPriceAdapter.notifyDataSetChanged();
        // Recharge starts enabled only if the default price is buyable, matching the rule in the
        // click handler.
        if (1 == plusPriceBean.getBuyState()) {
            btnRecharge.setEnabled(true);
        } else {
            btnRecharge.setEnabled(false);
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Back closes the screen. Service and question open the web view with a rule key in the type
     * extra. more_btn opens further combos, and more opens the trading records.
     */
    @OnClick({R.id.back, R.id.btn_service, R.id.btn_question, R.id.more_btn, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_service:
                Bundle bundles = new Bundle();
                bundles.putString("type", "rule?key=vipserver");

                RxActivityTool.skipActivity(this, JDCWebViewActivity.class, bundles);
                break;
            case R.id.btn_question:
                Bundle bundle = new Bundle();
                bundle.putString("type", "rule?key=question");
                RxActivityTool.skipActivity(this, JDCWebViewActivity.class, bundle);
                break;
            case R.id.more_btn:
                JDCMoreComboActivity.jumpTo(this);
                break;
            case R.id.more:
                JDCTradingRecordActivity.jumpTo(this);
                break;
        }
    }

}

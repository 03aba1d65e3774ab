/*
 * Tests the membership screens against the test server. Plans cached by cachePlans feed the
 * my-plus, more-combos and privilege screens, whose buttons open the pay screen with the chosen
 * price. Orders come either from the pay screen or from order(), which calls the app's PlusApi
 * directly, and the server's store is read back to count them and check their pay category. Both
 * pay paths end in their failure toasts. The last test checks that neither a success event nor
 * another user's verify call turns an unpaid order into a membership.
 */
package com.quaterio.ynyn.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.PlusPriceBean;
import com.quaterio.ynyn.event.PaySuccessEvent;
import com.quaterio.ynyn.http.api.PlusApi;
import com.quaterio.ynyn.module.user.plus.morecombo.JDCMoreComboActivity;
import com.quaterio.ynyn.module.user.plus.myplus.JDCMyPlusActivity;
import com.quaterio.ynyn.module.user.plus.pay.JDCPayInfoActivity;
import com.quaterio.ynyn.module.user.plus.plusprivilege.JDCPlusPrivilegeActivity;
import com.quaterio.ynyn.module.user.plus.tradingrecord.JDCTradingRecordActivity;
import com.quaterio.ynyn.root.AbstractPresenter;
import com.quaterio.ynyn.server.MemberEndpoints;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.view.CancelAutoRechargeDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My plus, more combos, paying, the privilege screen and the trading record. */
public class MemberJobsTest extends MemberTestBase {

    /**
     * Clicks the confirm button of the newest dialog, the notice that stands between a buy button
     * and the pay screen, and returns that dialog.
     */
    private static Dialog confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        return dialog;
    }

    @Test
    public void myPlusAndMoreCombosShowThePlansAndOpenThePayScreenWithTheChosenPrice() {
        loginAs(MEMBER);
        cachePlans();
        // Plans are cached before the screen is opened through its own jumpTo starter, as every
        // test here does.
        JDCMyPlusActivity plus = open(JDCMyPlusActivity.class, JDCMyPlusActivity::jumpTo);
        assertEquals("普通会员", text(plus, R.id.title));
        RecyclerView prices = plus.findViewById(R.id.list_pay);
        assertEquals(2, prices.getAdapter().getItemCount());
        assertEquals("¥25.00", text(row(prices, 0), R.id.tv_price));
        assertEquals("专属标识", text(row(plus.findViewById(R.id.rc_plus_privilege), 0), R.id.tv_title));
        // expired member: every plan may be bought; the notice's button opens the pay screen with
        // the selected (first) price
        assertTrue(plus.findViewById(R.id.btn_recharge).isEnabled());
        plus.findViewById(R.id.btn_recharge).performClick();
        confirmLatestDialog();
        // next builds the screen that plus started, so the pay screen shows the price of the first
        // plan, which starts out selected.
        JDCPayInfoActivity pay = next(plus, JDCPayInfoActivity.class);
        assertEquals("￥ 25.00", text(pay, R.id.tv_money));

        plus.findViewById(R.id.more_btn).performClick();
        JDCMoreComboActivity combo = next(plus, JDCMoreComboActivity.class);
        assertEquals(getString(R.string.to_renew), text(combo, R.id.btn_update));
        // Choosing the third level lists its prices. Clicking the second row selects price id 302,
        // which the pay screen receives in its ORDER_INFO extra.
        combo.findViewById(R.id.layout_v3).performClick();
        RecyclerView comboPrices = combo.findViewById(R.id.list_pay);
        assertEquals("钻石会员·月卡", text(row(comboPrices, 0), R.id.tv_type));
        row(comboPrices, 1).performClick();
        combo.findViewById(R.id.btn_update).performClick();
        confirmLatestDialog();
        PlusPriceBean chosen = (PlusPriceBean) next(combo, JDCPayInfoActivity.class).getIntent()
                .getSerializableExtra(JDCPayInfoActivity.ORDER_INFO);
        assertEquals("302", chosen.getId());

        // the auto-renew cancel dialog shows the user and closes
        combo.findViewById(R.id.btn_auto_pay).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        assertTrue(cancel instanceof CancelAutoRechargeDialog);
        assertEquals("山风", text(cancel.getWindow().getDecorView(), R.id.tv_name));
        cancel.findViewById(R.id.tv_cancel).performClick();
        assertFalse(cancel.isShowing());
    }

    @Test
    public void anActiveMemberMayBuyHigherPlansRenewHisOwnAndNotBuyLowerOnes() {
        // The member's server profile is changed before login, so the app reads level type 2 with
        // an unexpired card. The button then offers a renewal of the level held, is disabled with
        // a label naming the card held on the first level, and offers an upgrade on the third.
        JsonObject profile = server.userByMobile(MEMBER).profile();
        profile.addProperty("member_level_type", 2);
        profile.addProperty("member_card_name", "商家会员");
        profile.addProperty("member_expired", false);
        loginAs(MEMBER);
        cachePlans();
        JDCMoreComboActivity combo = open(JDCMoreComboActivity.class, JDCMoreComboActivity::jumpTo);
        View buy = combo.findViewById(R.id.btn_update);
        assertEquals(getString(R.string.to_renew), text(combo, R.id.btn_update));
        assertTrue(buy.isEnabled());           // renewing the level held
        click(combo.findViewById(R.id.layout_v1));
        assertEquals("您已经是商家会员", text(combo, R.id.btn_update));
        assertFalse(buy.isEnabled());
        click(combo.findViewById(R.id.layout_v3));
        assertEquals(getString(R.string.to_up_plus_other), text(combo, R.id.btn_update));
        assertTrue(buy.isEnabled());
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Finds the cached price with that id across every plan's price list, keeping the last match.
     * It opens the pay screen with that price as ORDER_INFO; an unknown id leaves the extra null.
     */
    private JDCPayInfoActivity payScreen(String priceId) {
        PlusPriceBean price = null;
        for (com.quaterio.ynyn.bean.PlusBean plan : SharedPreferenceUtil.getPlusInfo()) {
            for (PlusPriceBean p : plan.getPriceList()) {
                if (p.getId().equals(priceId)) {
                    price = p;
                }
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JDCPayInfoActivity.class);
        intent.putExtra(JDCPayInfoActivity.ORDER_INFO, price);
        return screen(JDCPayInfoActivity.class, intent);
    }

    /**
     * The orders the server's store holds for the user with that mobile. Index 0 is the latest
     * order, as the pay category checks show.
     */
    private List<MemberEndpoints.Order> orders(String mobile) {
        return server.store().ordersOf(server.userByMobile(mobile).id());
    }

    @Test
    public void payingCreatesAnUnpaidOrderForEachWayAndTheSdksEndInTheirFailurePaths() {
        loginAs(PLAIN);
        cachePlans();
        JDCPayInfoActivity pay = payScreen("201");
        assertEquals("￥ 88.00", text(pay, R.id.tv_money));
        // WeChat (the default): the order is made, the SDK finds no WeChat installed
        pay.findViewById(R.id.btn_sure).performClick();
        waitForToast("请您先安装微信客户端！");
        assertEquals(1, orders(PLAIN).size());
        assertEquals("1", orders(PLAIN).get(0).payCategory());
        // Alipay: the order string goes to the Alipay SDK, which does not report 9000
        pay.findViewById(R.id.layout_ali_pay).performClick();
        clickLater(pay.findViewById(R.id.btn_sure));
        waitForToast("支付失败");
        // Each pay click makes a new order, so there are two after the two ways, and the latest
        // has pay category 2. The plain user's level type stays 0.
        assertEquals(2, orders(PLAIN).size());
        assertEquals("2", orders(PLAIN).get(0).payCategory());
        assertFalse(pay.isFinishing());
        assertEquals(0, server.userByMobile(PLAIN).profile().get("member_level_type").getAsInt());
    }

    /** Orders made the way the pay screen makes them, through the app's PlusApi. */
    private static void order(boolean weChat, String itemId) {
        // Sends the same body the pay screen sends, the itemId and an empty tmgId, with the app's
        // own header. It blocks on the first reply, so the order exists once the call returns.
        PlusApi api = MyApplication.getAppComponent().httpServiceManager().getPlusApi();
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("tmgId", "");
        if (weChat) {
            api.wxPayOrder("v1", AbstractPresenter.staticCreateHeader(), AbstractPresenter.staticCreateRequestBody(params))
                    .blockingFirst();
        } else {
            api.aliPayOrder("v1", AbstractPresenter.staticCreateHeader(), AbstractPresenter.staticCreateRequestBody(params))
                    .blockingFirst();
        }
    }

    @Test
    public void privilegeListsTheLevelsRightsAndTheRecordRetriesAnUnpaidOrderWithItsStoredOrder() {
        loginAs(MEMBER);
        cachePlans();
        JDCPlusPrivilegeActivity privilege = open(JDCPlusPrivilegeActivity.class, JDCPlusPrivilegeActivity::jumpTo);
        assertEquals("2026-06-30 到期", text(privilege, R.id.tv_plus_time));
        RecyclerView rights = privilege.findViewById(R.id.rc_plus_peivilege);
        assertEquals("签到加成", text(row(rights, 1), R.id.tv_title));

        // One WeChat and one Alipay order, made directly. The record lists them latest first, so
        // row 0 is the Alipay order and row 1 the WeChat one.
        order(true, "101");
        order(false, "102");
        privilege.findViewById(R.id.more).performClick();
        JDCTradingRecordActivity record = next(privilege, JDCTradingRecordActivity.class);
        RecyclerView list = record.findViewById(R.id.rc_trading_record);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View alipay = row(list, 0);
        assertEquals("普通会员·年卡", text(alipay, R.id.plus_name));
        assertEquals("支付宝支付", text(alipay, R.id.pay_type));
        assertEquals("续费", text(alipay, R.id.order_type));
        assertEquals(View.VISIBLE, alipay.findViewById(R.id.anew_pay).getVisibility());
        assertEquals("微信支付", text(row(list, 1), R.id.pay_type));

        alipay.findViewById(R.id.anew_pay).performClick();
        waitForToast("支付失败");
        row(list, 1).findViewById(R.id.anew_pay).performClick();
        waitForToast("请您先安装微信客户端！");
        // a retry pays the stored order: no new order is made
        assertEquals(2, orders(MEMBER).size());
    }

    @Test
    public void noPathTurnsAnUnpaidOrderIntoAPaidMembership() {
        // A deep copy of the profile, taken before anything runs, is compared at the end to show
        // that the failed payments changed nothing.
        JsonObject before = server.userByMobile(PLAIN).profile().deepCopy();
        loginAs(PLAIN);
        cachePlans();
        JDCPayInfoActivity pay = payScreen("101");
        pay.findViewById(R.id.btn_sure).performClick();
        waitForToast("请您先安装微信客户端！");
        // even a pay SDK reporting success (as WeChat's callback screen would) only leads to the
        // order query, which answers unpaid: the screen shows it and stays
        EventBus.getDefault().post(new PaySuccessEvent(true, 0));
        waitForToast("订单未支付");
        assertFalse(pay.isFinishing());
        closeScreens();

        // the same from the trading record's retry of the stored order
        JDCTradingRecordActivity record = screen(JDCTradingRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JDCTradingRecordActivity.class));
        RecyclerView list = record.findViewById(R.id.rc_trading_record);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.anew_pay).performClick();
        EventBus.getDefault().post(new PaySuccessEvent(true, 0));
        waitForToast("订单未支付");
        assertFalse(record.isFinishing());
        assertEquals(before, server.userByMobile(PLAIN).profile());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.anew_pay).getVisibility());

        // another user cannot verify that order either
        String orderId = orders(PLAIN).get(0).id();
        loginAs(MEMBER);
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("payFlag", "1");
        // verifyOrder is called as the member with the plain user's order id. The server answers
        // 400, which Retrofit raises as HttpException, and the member's card stays expired.
        try {
            MyApplication.getAppComponent().httpServiceManager().getPlusApi()
                    .verifyOrder("v1", AbstractPresenter.staticCreateHeader(), AbstractPresenter.staticCreateRequestBody(params))
                    .blockingFirst();
            // Reached only if the call returns normally, which fails the test.
            throw new AssertionError("verified");
        } catch (retrofit2.HttpException e) {
            assertEquals(400, e.code());
        }
        assertTrue(server.userByMobile(MEMBER).profile().get("member_expired").getAsBoolean());
    }
}

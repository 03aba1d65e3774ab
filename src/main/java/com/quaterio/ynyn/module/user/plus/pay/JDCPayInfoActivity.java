/*
 * Confirm-order screen for buying a membership plan. It shows the price and card name from the
 * PlusPriceBean passed in the intent, and lets the user pick WeChat (type 1) or Alipay (type 2).
 * On confirm it asks the presenter for an order of that kind and stores the order id. The WeChat
 * result arrives later as a PaySuccessEvent on EventBus and goes to onPayResult; on success that
 * asks the presenter to verify the order, after which onVerifyOrder posts PaySuccessFinishEvent
 * and closes. A 30-minute countdown runs while the screen is resumed and closes the screen when it
 * runs out.
 */
package com.quaterio.ynyn.module.user.plus.pay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.AliOrderBean;
import com.quaterio.ynyn.bean.PlusPriceBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.WxOrderBean;
import com.quaterio.ynyn.event.PaySuccessEvent;
import com.quaterio.ynyn.event.PaySuccessFinishEvent;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.module.webview.JDCWebViewActivity;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.PayUtil;
import com.quaterio.ynyn.utils.RxHelper;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.WXPayUtil;
import com.quaterio.ynyn.widget.LoadingDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.RxActivityTool;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JDCPayInfoActivity extends AbstractMvpActivity<PayInfoActivityConstants.MvpView, PayInfoActivityConstants.MvpPresenter>
        implements PayInfoActivityConstants.MvpView, RxHelper {

    /**
     * 1 selects WeChat and 2 selects Alipay; the value is also sent as the payment kind when the
     * order is verified.
     */
    private int type = 1; // 支付类型
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_record_id)
    EditText etRecordId;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.weChat_check)
    CheckBox weChatCheck;
    @BindView(R.id.aliPay_check)
    CheckBox aliPayCheck;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Countdown length in seconds, 30 × 60 = 1800.
     */
    private long totalTime = 30 * 60;
    /**
     * Seconds already counted. The value is kept across pause and resume, so a restarted clock
     * continues instead of starting over.
     */
    private long currentTime = 0;
    private IWXAPI api;
    private PlusPriceBean plusPriceBean;
    private String recordId;
    private LoadingDialog dialog;
    /**
     * Set from whichever order response arrived last; onPayResult uses it to verify that order.
     */
    private String orderId;
    /**
     * Intent extra key under which the caller passes the PlusPriceBean.
     */
    public static final String ORDER_INFO = "OrderInfo";
    /**
     * Holds the countdown subscription. It is created in initView and cleared on pause and on
     * destroy.
     */
    private CompositeDisposable compositeDisposable;

    public static void jumpTo(Context context, Bundle bundle) {
        RxActivityTool.skipActivity(context, JDCPayInfoActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent event) {
        onPayResult(event.isPaySuccess());
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void onDataLoad(String data) {

    }

    @Override
    public void initComponent() {
        DaggerPayInfoActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .payInfoActivityModule(new PayInfoActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * Tapping a payment row sets type and checks only that row's box, which keeps the two boxes
     * mutually exclusive.
     */
    @OnClick({R.id.back, R.id.tv_vip_service, R.id.layout_weChat_pay, R.id.layout_ali_pay})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_ali_pay:
                type = 2;
                weChatCheck.setChecked(false);
                aliPayCheck.setChecked(true);
                break;
            case R.id.layout_weChat_pay:
                type = 1;
                weChatCheck.setChecked(true);
                aliPayCheck.setChecked(false);
                break;
            case R.id.tv_vip_service:
                Bundle bundle = new Bundle();
                // The web view receives the string rule?key=vipserver as its type extra.
                bundle.putString("type", "rule"+"?key=vipserver");
                RxActivityTool.skipActivity(this, JDCWebViewActivity.class, bundle);
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("确认订单");
        compositeDisposable = new CompositeDisposable();
        // The checkboxes get their own listeners with the same logic as the rows. A direct tap on
        // a box therefore cannot leave both boxes checked or both unchecked.
        weChatCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                weChatCheck.setChecked(true);
                aliPayCheck.setChecked(false);
            }
        });
        aliPayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                weChatCheck.setChecked(false);
                aliPayCheck.setChecked(true);
            }
        });
        // Reads the recommender field at click time, so edits to it are sent. Any type other than
        // 1 or 2 does nothing.
        bindRxDoubleClickCheck(btnSure, unit -> {
            recordId = etRecordId.getText().toString();
            switch (type) {
                case 1:
                    weChatPay();
                    break;
                case 2:
                    aliPay();
                    break;
            }
        });
    }

    @Override
    public void initData() {
        UserBean userBean = SharedPreferenceUtil.getLoginUser();
        plusPriceBean = (PlusPriceBean) getIntent().getSerializableExtra(ORDER_INFO);
        // A recommender id of "0" is shown as an empty field, which then sends an empty
        // recommender id with the order.
        if ("0".equals(userBean.getTmg_recommender_id())) {
            etRecordId.setText("");
        } else {
            etRecordId.setText(userBean.getTmg_recommender_id());
        }
        // Without a PlusPriceBean, the price and info labels keep their layout text.
        if (plusPriceBean != null) {
            tvMoney.setText(String.format("￥ %s", plusPriceBean.getDiscountPrice()));
            tvInfo.setText(String.format("%s 开通账号：%s", plusPriceBean.getCardName(), userBean.getNickName()));
        }
    }

    /**
     * 支付宝购买会员
     */
    private void aliPay() {
        // Does not check plusPriceBean here; when it is null, getAliPayParams returns an empty
        // map.
        dialog = new LoadingDialog(JDCPayInfoActivity.this);
        mPresenter.getAliPayOrder();
    }

    @Override
    public Map<String, Object> getAliPayParams() {
        Map<String, Object> map = new HashMap<>();
        if (plusPriceBean != null) {
            map.put("itemId", plusPriceBean.getId());
            map.put("tmgId", recordId);
        }
        return map;
    }

    @Override
    public Observable<Map<String, String>> convertPayRequest(AliOrderBean orderBean) {
        // Stored before the order string is handed to PayUtil, so that onPayResult can verify this
        // order later.
        orderId = orderBean.getOrderId();
        return PayUtil.toAppPay(orderBean.getOrderInfo(), this);
    }

    /**
     * 微信交易
     */
    private void weChatPay() {
        // With no plan, no order is requested and no loading dialog is created.
        if (plusPriceBean != null) {
            dialog = new LoadingDialog(JDCPayInfoActivity.this);
            mPresenter.getWxPayOrder(plusPriceBean.getId(), recordId);
        }
    }

    @Override
    public void onWxPayOrder(WxOrderBean orderBean) {
        orderId = orderBean.getOrderId();
        api = WXAPIFactory.createWXAPI(this, orderBean.getAppid());
        if (!api.isWXAppInstalled()) {
            MineToast.info("请您先安装微信客户端！");
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }
        WXPayUtil.pay(this, orderBean);
    }

    @Override
    public void onPayResult(boolean isSuccess) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (isSuccess) {
            mPresenter.getVerifyOrder(orderId, String.valueOf(type));
            MineToast.info("支付成功");
        } else {
            MineToast.info("支付失败");
        }
    }

    @Override
    public void onPayErrorResult(ErrorResult result) {
        if (dialog != null) {
            dialog.dismiss();
        }
        MineToast.error(result.getMsg());
    }

    @Override
    public void onVerifyOrder() {
        EventBus.getDefault().post(new PaySuccessFinishEvent(true));
        finish();
    }


    /**
     * 将时间转换为字符串。
     *
     * @param second 秒
     * @return 时间字符串
     */
    private String getTimeStr(Long second) {
        int minute = (int) (second / 60);
        int sec = (int) (second % 60);

        String minuteStr = minute < 10 ? "0" + minute : "" + minute;
        String secStr = sec < 10 ? "0" + sec : "" + sec;

        return minuteStr + ":" + secStr;
    }

    private void startClock() {
        // interval(0, 1) emits at once and then every second, and take limits it to the seconds
        // still left. After 300 counted seconds, a resume takes 1800 − 300 = 1500 ticks. Each tick
        // increments currentTime first, so the first label after that resume shows 1800 − 301 =
        // 1499, which is "24:59".
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(bindOb())
                .take(currentTime != 0 ? totalTime - currentTime : totalTime)
                .subscribe(new SimpleOb<Long>() {
                    @Override
                    public void onBegin(Disposable d) {
                        // Registering the subscription here lets onPause and onDestroy stop the
                        // clock.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onData(Long aLong) {
                        currentTime++;
                        MyLog.i("ynyn_video", "定时任务执行：" + currentTime);
                        tvTime.setText(String.format("支付剩余时间 %s", getTimeStr(totalTime - currentTime)));
                    }

                    @Override
                    public void onEnd() {
                        // When the countdown runs out, the screen closes, which ends the time
                        // allowed for payment.
                        finish();
                    }

                    @Override
                    public void onError(ErrorResult error) {
                        MyLog.i("ynyn_video", "倒计时错误：" + error.getMsg());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the clock each time the screen comes back; currentTime supplies the seconds
        // already used.
        startClock();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // clear disposes the running clock but leaves the container usable, so the next onResume
        // can add a new subscription. After dispose, any later add would be disposed immediately.
        compositeDisposable.clear();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so no further tick updates tvTime during teardown.
        compositeDisposable.clear();
        super.onDestroy();
    }
}

/*
 * Screen that lists past payment records and lets the user retry one. initComponent injects the
 * presenter, initView binds an empty list to the adapter, and initData asks the presenter for
 * history, which comes back in onPayHistory. A retry from the adapter takes the WeChat or Ali
 * route according to the record's pay category. Both routes end in onPayResult, called either by
 * the presenter or by a PaySuccessEvent from the EventBus. On success the order is verified with
 * the server, and onVerifyOrder posts a finish event and closes the screen.
 */
package com.quaterio.ynyn.module.user.plus.tradingrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.AliOrderBean;
import com.quaterio.ynyn.bean.PlusBean;
import com.quaterio.ynyn.bean.TradingRecordBean;
import com.quaterio.ynyn.bean.WxOrderBean;
import com.quaterio.ynyn.event.PaySuccessEvent;
import com.quaterio.ynyn.event.PaySuccessFinishEvent;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.module.user.adapter.PlusTradingRecordAdapter;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.PayUtil;
import com.quaterio.ynyn.utils.WXPayUtil;
import com.quaterio.ynyn.widget.LoadingDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JDCTradingRecordActivity extends AbstractMvpActivity<TradingRecordActivityConstants.MvpView, TradingRecordActivityConstants.MvpPresenter> implements TradingRecordActivityConstants.MvpView,
        PlusTradingRecordAdapter.OnPayClickListener {

    /**
     * Starts the screen with no extras; all its data is loaded after creation.
     */
    public static void jumpTo(Context context) {
        Intent intent = new Intent(context, JDCTradingRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_record;
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rc_trading_record)
    RecyclerView rcTradingRecord;
    @BindView(R.id.tv_trading_title)
    TextView tvTradingTitle;
    /**
     * The list is shared with the adapter. It is cleared and refilled in place, so the adapter's
     * reference stays valid.
     */
    private List<TradingRecordBean> tradingRecordBeans;
    private PlusTradingRecordAdapter plusTradingRecordAdapter;
    /**
     * Set by anewPay and read by onPayResult to verify the retried order. Both stay null until a
     * retry starts.
     */
    private String orderId,type;
    private LoadingDialog dialog;// 加载中
    private IWXAPI api;

    @OnClick({R.id.back})
    public void onClickView() {
        finish();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void initComponent() {
        DaggerTradingRecordActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .tradingRecordActivityModule(new TradingRecordActivityModule(this))
                .build().inject(this);
    }

    /**
     * Runs on the main thread, so onPayResult can touch views. It feeds the event's flag into the
     * same path the presenter uses for its own result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent paySuccessEvent) {
        onPayResult(paySuccessEvent.isPaySuccess());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<Map<String, String>> convertPayRequest(String payRequest) {
        return PayUtil.toAppPay(payRequest, this);
    }

    @Override
    public void onDataLoad(String data) {

    }

    @Override
    public void initView() {
        super.initView();
        title.setText(getResources().getString(R.string.pay_record));
        PlusBean plusBean = new PlusBean();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcTradingRecord.setLayoutManager(layoutManager);
        tradingRecordBeans = new ArrayList<>();
        plusTradingRecordAdapter = new PlusTradingRecordAdapter(this, tradingRecordBeans);
        plusTradingRecordAdapter.setOnPayClickListener(this);
        rcTradingRecord.setAdapter(plusTradingRecordAdapter);
    }

    @Override
    public void initData() {
        dialog = new LoadingDialog(this);
        // The result arrives asynchronously, in onPayHistory on success or in onPayErrorResult on
        // failure.
        mPresenter.getPayHistory();
    }

    @Override
    public void onPayHistory(List<TradingRecordBean> tradingRecordBean) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // An empty result leaves the list and the tvTradingTitle view untouched. A non-empty
        // result hides tvTradingTitle and replaces the whole list, so repeated loads do not
        // duplicate rows.
        if (tradingRecordBean.size() > 0) {
            tvTradingTitle.setVisibility(View.GONE);
            tradingRecordBeans.clear();
            tradingRecordBeans.addAll(tradingRecordBean);
            plusTradingRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void anewPay(TradingRecordBean tradingRecordBean) {
        // Category "1" goes to the WeChat route and "2" to the Ali route; any other value,
        // including null, does nothing. equals is called on the literal, so a null category does
        // not throw.
        type = tradingRecordBean.getPayCategory();
        orderId = tradingRecordBean.getOrderId();
        if ("1".equals(type)) {
            wxPay(tradingRecordBean.getWeChatOpenMsg());
        } else if ("2".equals(type)) {
            aliPay(new AliOrderBean(tradingRecordBean.getAliPayOpenMsg(), tradingRecordBean.getOrderId()));
        }
    }

    private void aliPay(AliOrderBean aliOrderInfo) {
        dialog = new LoadingDialog(this);
        mPresenter.requestAliPay(aliOrderInfo);
    }

    private void wxPay(WxOrderBean wxOrderBean) {
        // If WeChat is not installed, only a toast is shown and no new dialog is created.
        api = WXAPIFactory.createWXAPI(this, wxOrderBean.getAppid());
        if (!api.isWXAppInstalled()) {
            MineToast.info("请您先安装微信客户端！");
            return;
        }
        dialog = new LoadingDialog(this);
        WXPayUtil.pay(this, wxOrderBean);
    }


    /**
     * The success toast is shown at once, but the screen closes only after the server confirms, in
     * onVerifyOrder.
     */
    @Override
    public void onPayResult(boolean paySuccess) {
        if (dialog != null)
            dialog.dismiss();
        if (paySuccess) {
            // Uses the orderId and type saved by anewPay. String.valueOf turns a null type into
            // the text "null".
            mPresenter.getVerifyOrder(orderId, String.valueOf(type));
            MineToast.info("支付成功");
        } else {
            MineToast.info("支付失败");
        }
    }

    @Override
    public void onPayErrorResult(ErrorResult errorResult) {
        if (dialog != null)
            dialog.dismiss();
        MineToast.error(errorResult.getMsg());
    }

    @Override
    public void onVerifyOrder() {
        // Posts the finish event before closing, so its subscribers can react to the completed
        // payment.
        EventBus.getDefault().post(new PaySuccessFinishEvent(true));
        finish();
    }

}

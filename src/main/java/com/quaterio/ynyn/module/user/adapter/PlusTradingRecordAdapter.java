/*
 * Shows a list of TradingRecordBean payment records in a RecyclerView, with one
 * item_trading_record row per record. onCreateViewHolder inflates the row and the ViewHolder binds
 * its views through Butter Knife. onBindViewHolder then maps the bean's coded string fields (order
 * type, pay category, member category, status) to labels, icons and visibility. Each row's button
 * passes the record at its position to the listener registered with setOnPayClickListener, which
 * is called directly from the click and so must be set before a button is tapped.
 */
package com.quaterio.ynyn.module.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.TradingRecordBean;

import java.util.ArrayList;
import java.util.List;

public class PlusTradingRecordAdapter extends RecyclerView.Adapter<PlusTradingRecordAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter shares that
     * list object with the caller.
     */
    private List<TradingRecordBean> list = new ArrayList<>();
    private Context context;
    private OnPayClickListener onPayClickListener;


    public PlusTradingRecordAdapter(Context context, List<TradingRecordBean> list) {
        this.list = list;
        this.context = context;
    }


    /**
     * 自定义接口，用于回调重新支付按钮的点击事件
     */
    public interface OnPayClickListener {
        /**
         * Receives the record of the row whose repay button was tapped.
         */
        void anewPay(TradingRecordBean bean);
    }

    /**
     * Replaces any earlier listener; the last one set receives all later taps.
     */
    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_trading_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Guards the lookup below, which needs position to lie between 0 and size-1.
        if (list != null && list.size() > 0) {
            final TradingRecordBean bean = list.get(position);
            //标题
            holder.plusName.setText(bean.getOrderName());
            //金额
            holder.plusMoney.setText("¥" + bean.getPrice());

            //结束时间
            holder.plusEndTime.setText(bean.getEndDate());

            //订单号
            holder.orderNumber.setText(bean.getOrderNum());
            //订单类型
            holder.orderType.setText("1".equals(bean.getOrderType()) ? "开通" : "续费");
            //订单开始时间
            holder.orderStartTime.setText(bean.getCreateDate());

            // Pay categories "1" and "2" map to the two payment labels above, and every other code
            // shows the iOS label.
            if (bean.getPayCategory().equals("1")) {
                holder.payType.setText("微信支付");
            } else if (bean.getPayCategory().equals("2")) {
                holder.payType.setText("支付宝支付");
            } else {
                holder.payType.setText("ios支付");
            }

            // Member categories 1 to 3 choose the matching VIP icon. Any other value clears the
            // image, which also removes an icon left over from a recycled row.
            if ("1".equals(bean.getMemberCategory())) {
                holder.plusLeve.setImageResource(R.mipmap.icon_vip1);
            } else if ("2".equals(bean.getMemberCategory())) {
                holder.plusLeve.setImageResource(R.mipmap.icon_vip2);
            } else if ("3".equals(bean.getMemberCategory())) {
                holder.plusLeve.setImageResource(R.mipmap.icon_vip3);
            } else {
                holder.plusLeve.setImageDrawable(null);
            }
            // Records whose pay category is neither "1" nor "2" always show the pay date and never
            // the repay button, whatever their status.
            if (!bean.getPayCategory().equals("1") && !bean.getPayCategory().equals("2")) {
                holder.orderEndTime.setVisibility(View.VISIBLE);
                holder.anewPay.setVisibility(View.GONE);
                holder.orderEndTime.setText(bean.getPayDate());
            } else {
                // For categories "1" and "2", status "0" hides the date and shows the repay
                // button, "1" shows the pay date, and any other status shows the cancelled text in
                // the date field.
                if ("0".equals(bean.getStatus())) { //待支付
                    holder.orderEndTime.setVisibility(View.GONE);
                    holder.anewPay.setVisibility(View.VISIBLE);
                    holder.orderEndTime.setText(bean.getPayDate());
                } else if ("1".equals(bean.getStatus())) {  //支付成功
                    holder.orderEndTime.setVisibility(View.VISIBLE);
                    holder.anewPay.setVisibility(View.GONE);
                    holder.orderEndTime.setText(bean.getPayDate());
                } else {
                    holder.orderEndTime.setVisibility(View.VISIBLE);
                    holder.anewPay.setVisibility(View.GONE);
                    holder.orderEndTime.setText("已取消");
                }
            }
            final TradingRecordBean item = list.get(position);
            // The lambda reads list.get(position) when tapped, not when bound. It therefore passes
            // whatever record sits at that index at tap time.
            holder.anewPay.setOnClickListener(view -> onPayClickListener.anewPay(list.get(position)));

        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows no rows.
        return list.size();
    }


    /**
     * Fields are package-private so that the binding class in this package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.plus_name)
        TextView plusName;
        @BindView(R.id.plus_level)
        ImageView plusLeve;
        @BindView(R.id.pay_money)
        TextView plusMoney;
        @BindView(R.id.plus_end_time)
        TextView plusEndTime;
        @BindView(R.id.order_number)
        TextView orderNumber;
        @BindView(R.id.order_type)
        TextView orderType;
        @BindView(R.id.order_start_time)
        TextView orderStartTime;
        @BindView(R.id.pay_type)
        TextView payType;
        @BindView(R.id.order_end_time)
        TextView orderEndTime;
        @BindView(R.id.anew_pay)
        Button anewPay;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from view. Each ID must exist in item_trading_record with
            // the matching view type.
            ButterKnife.bind(this, view);
        }
    }

}

package com.quaterio.ynyn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.SignBean;

import java.util.List;

/**
 * The sign-in days of the sign dialog in item_sign_in cells: day, its contribution and its state.
 * Only a missed day (state 2) offers "补签", and tapping it hands the day's position to the
 * listener.
 */
public class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.ViewHolder> {
    private List<SignBean.SignlistBean> list;
    private Context context;
    private OnRepairClickListener onRepairClickListener;

    /**
     * The list is kept by reference, so the dialog refills it and notifies.
     */
    public SignInAdapter(Context context, List<SignBean.SignlistBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnRepairClickListener {
        void onRepairClick(int position);
    }

    public void setOnRepairClickListener(OnRepairClickListener onRepairClickListener) {
        this.onRepairClickListener = onRepairClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_in, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SignBean.SignlistBean bean = list.get(position);
        holder.tvDay.setText(bean.getDay());
        holder.tvConnum.setText(bean.getConnum());
        // Every branch sets text, selection and the click, so a recycled cell keeps no old state.
        switch (bean.getState()) {
            case 1:
                holder.tvState.setText("已签");
                holder.tvState.setSelected(true);
                holder.tvState.setOnClickListener(null);
                break;
            case 2:
                holder.tvState.setText("补签");
                holder.tvState.setSelected(false);
                holder.tvState.setOnClickListener(v -> {
                    if (onRepairClickListener != null) {
                        onRepairClickListener.onRepairClick(holder.getAdapterPosition());
                    }
                });
                break;
            default:
                holder.tvState.setText("未签");
                holder.tvState.setSelected(false);
                holder.tvState.setOnClickListener(null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_connum)
        TextView tvConnum;
        @BindView(R.id.tv_state)
        TextView tvState;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

package com.quaterio.ynyn.module.user.adapter;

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
import com.quaterio.ynyn.bean.EveryDayTask;

import java.util.List;

/**
 * Lists the daily tasks in item_every_day_task rows: name, reward note and a button that reads
 * "已完成" or "去完成". The button always hands the row's position to the listener, which decides
 * what a finished task still opens.
 */
public class EveryDayTaskAdapter extends RecyclerView.Adapter<EveryDayTaskAdapter.ViewHolder> {
    private List<EveryDayTask.ListBean> list;
    private Context context;
    private FinishTaskClickListener finishTaskClickListener;

    /**
     * The list is kept by reference, not copied.
     */
    public EveryDayTaskAdapter(Context context, List<EveryDayTask.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface FinishTaskClickListener {
        void toFinishTask(int position);
    }

    public void setOnFinishTaskClickListener(FinishTaskClickListener finishTaskClickListener) {
        this.finishTaskClickListener = finishTaskClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_every_day_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EveryDayTask.ListBean bean = list.get(position);
        holder.tvTaskName.setText(bean.getName());
        holder.tvTaskDesc.setText(bean.getDesc());
        // Both states set text and selection, so a recycled row keeps no earlier state.
        if (bean.isFinish()) {
            holder.tvFinish.setText("已完成");
            holder.tvFinish.setSelected(true);
        } else {
            holder.tvFinish.setText("去完成");
            holder.tvFinish.setSelected(false);
        }
        holder.tvFinish.setOnClickListener(v -> {
            if (finishTaskClickListener != null) {
                finishTaskClickListener.toFinishTask(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_task_desc)
        TextView tvTaskDesc;
        @BindView(R.id.tv_finish)
        TextView tvFinish;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

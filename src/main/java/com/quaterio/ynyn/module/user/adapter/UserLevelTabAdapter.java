/*
 * Shows a level's privileges as item_level_tab cells, one per PrivilegesBean, inside the nested
 * grid that UserLevelAdapter builds for each level card. Each cell gets its icon through
 * GlideUtil, plus a title and a message. It also has a RelativeLayout whose visibility follows the
 * bean's status flag.
 */
package com.quaterio.ynyn.module.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.UserLevel;
import com.quaterio.ynyn.utils.GlideUtil;

import java.util.List;

public class UserLevelTabAdapter extends RecyclerView.Adapter<UserLevelTabAdapter.ViewHolder> {
    private List<UserLevel.PrivilegesBean> list;
    private Context context;

    public UserLevelTabAdapter(Context context, List<UserLevel.PrivilegesBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_level_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Same tag scheme as UserLevelAdapter: the row view carries its position at bind time.
        holder.itemView.setTag(position);
        if (list != null && list.size() > 0) {
            UserLevel.PrivilegesBean bean = list.get(position);
            GlideUtil.addheadImageNoError(context, bean.getIcon(), holder.icon);
            holder.tvTitle.setText(bean.getTitle());
            holder.tvDesc.setText(bean.getMessage());
            // A true status hides the layout and false shows it. Both branches set visibility, so
            // a recycled cell never keeps its old state.
            if (bean.isStatus()) {
                holder.layout.setVisibility(View.GONE);
            } else {
                holder.layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One cell per privilege; the parent's grid layout manager arranges them three to a row.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.layout)
        RelativeLayout layout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

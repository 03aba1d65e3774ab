/*
 * Shows user levels as cards, one item_level row per list entry, each with a nested three-column
 * grid of that level's privileges built by UserLevelTabAdapter. The last entry is never read; its
 * row is drawn as a fixed placeholder with a preset icon and text. Other rows take their icon,
 * names and message from the UserLevel. They compare its level type with the logged-in user's from
 * SharedPreferenceUtil to decide whether to show the reached-level note. The left and right
 * connector views are hidden at the two ends of the list.
 */
package com.quaterio.ynyn.module.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.UserLevel;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import java.util.List;

public class UserLevelAdapter extends RecyclerView.Adapter<UserLevelAdapter.ViewHolder> {
    private List<UserLevel> list;
    private Context context;

    public UserLevelAdapter(Context context, List<UserLevel> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_level, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Tags the row view with its position at bind time, so code holding the view can read
        // which index it shows.
        holder.itemView.setTag(position);
        if (list != null && list.size() > 0) {
            // Both connectors are reset to visible first, because a recycled row may still carry
            // the hidden state of an end row.
            holder.leftView.setVisibility(View.VISIBLE);
            holder.rightView.setVisibility(View.VISIBLE);
            // With a single entry, position 0 is also the last. Only the left connector is hidden
            // then, because this chain is if/else if.
            if (position == 0) {
                holder.leftView.setVisibility(View.INVISIBLE);
            } else if (position == list.size() - 1) {
                holder.rightView.setVisibility(View.INVISIBLE);
            }
            // The last entry is a placeholder. For four entries, positions 0 to 2 show level data
            // and position 3 shows the placeholder card, so get(3) is never called.
            if (position == list.size() - 1) {
                holder.imgIcon.setImageResource(R.mipmap.icon_level_unknow);
                holder.tvName.setText("敬请期待");
                holder.tvCurrentLevel.setText("暂未开放");
                holder.tvCurrentDesc.setVisibility(View.GONE);
                holder.tvInfo.setVisibility(View.GONE);
                holder.tvTab.setVisibility(View.INVISIBLE);
                holder.tvUnknow.setVisibility(View.VISIBLE);
                holder.recyclerViewTab.setVisibility(View.GONE);
            } else {
                final UserLevel level = list.get(position);
                GlideUtil.addheadImageNoError(context, level.getImage_url(), holder.imgIcon);
                holder.tvName.setText(level.getLevel_name());
                holder.tvCurrentDesc.setText(level.getMessage());
                holder.tvCurrentLevel.setText(level.getLevel_name());
                // The note appears only on the card whose level_type equals the logged-in user's.
                // Every other card hides it, so recycled rows do not keep it.
                if (SharedPreferenceUtil.getLoginUser().getLevel_type() == level.getLevel_type()) {
                    holder.tvInfo.setVisibility(View.VISIBLE);
                    holder.tvInfo.setText("您已达到该等级");
                } else {
                    holder.tvInfo.setVisibility(View.GONE);
                }
                // These visibility calls undo what the placeholder branch set, since a holder last
                // used for the final row may be rebound here.
                holder.tvUnknow.setVisibility(View.GONE);
                holder.tvCurrentDesc.setVisibility(View.VISIBLE);
                holder.recyclerViewTab.setVisibility(View.VISIBLE);
                holder.tvTab.setVisibility(View.VISIBLE);
                List<UserLevel.PrivilegesBean> tabList = level.getPrivileges();
                // A new adapter and grid layout manager are created on every bind and replace
                // those previously set on the nested list.
                UserLevelTabAdapter adapter = new UserLevelTabAdapter(context, tabList);
                // A span count of 3 lays out privileges three to a row; five privileges fill one
                // full row and two cells of the next.
                GridLayoutManager layout = new GridLayoutManager(context, 3);

                holder.recyclerViewTab.setLayoutManager(layout);
                holder.recyclerViewTab.setAdapter(adapter);
            }
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_current_desc)
        TextView tvCurrentDesc;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_tab)
        TextView tvTab;
        @BindView(R.id.tv_unknow)
        TextView tvUnknow;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.recyclerView_tab)
        RecyclerView recyclerViewTab;
        @BindView(R.id.left_view)
        View leftView;
        @BindView(R.id.right_view)
        View rightView;
        @BindView(R.id.tv_current_level)
        TextView tvCurrentLevel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

/*
 * Shows ShareIconBean entries as icon-and-name cells inflated from item_share_icon and passes taps
 * to an optional OnItemListener. The adapter itself is the click listener of every cell, so one
 * handler serves all rows.
 */
package com.quaterio.ynyn.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.ShareIconBean;
import com.quaterio.ynyn.listener.OnItemListener;

import java.util.List;

/**
 * Row of icons in the share dialog; a tap reports the row position stored in the view's tag.
 */
public class ShareIconAdapter extends RecyclerView.Adapter<ShareIconAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<ShareIconBean> list;
    private OnItemListener onItemListener;

    public ShareIconAdapter(Context context, List<ShareIconBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the cell its layout params, while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_icon, parent, false);
        // One listener serves all cells, and it reads the row from the view's tag, not from the
        // holder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The tag is rewritten on every bind, so a recycled view reports the row it now shows.
        holder.itemView.setTag(position);
        ShareIconBean bean = list.get(position);
        holder.imgIcon.setImageResource(bean.getResId());
        holder.tvName.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and list.get is never reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemListener != null) {
            // With no listener set, a tap does nothing. The cast unboxes the Integer tag stored in
            // onBindViewHolder.
            onItemListener.onItemClickListener(v, (int) v.getTag());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_share_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_share_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills imgIcon and tvName by their ids, as the matching ViewBinding
            // class does.
            ButterKnife.bind(this, view);
        }
    }
}

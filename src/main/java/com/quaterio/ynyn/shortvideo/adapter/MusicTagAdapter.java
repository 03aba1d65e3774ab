/*
 * Renders each MusicTagBean's name, with the selected state and the text colour both taken from
 * its isChecked flag. Taps are reported through an OnItemCheckListener set after construction. The
 * adapter keeps no selection of its own, so a change shows only after the owner updates the bean
 * flags in the list it passed in and rebinds.
 */
package com.quaterio.ynyn.shortvideo.adapter;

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
import com.quaterio.ynyn.bean.MusicTagBean;
import com.quaterio.ynyn.listener.OnItemCheckListener;

import java.util.List;

/**
 * Music category tags in a row; the checked tag is drawn in its own colour. A tap reports the row
 * and true; the caller decides which tag ends up checked and refreshes the list.
 */
public class MusicTagAdapter extends RecyclerView.Adapter<MusicTagAdapter.ViewHolder> {
    private Context context;
    private List<MusicTagBean> list;
    private OnItemCheckListener onItemCheckListener;

    public MusicTagAdapter(Context context, List<MusicTagBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_music_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MusicTagBean bean = list.get(position);
        holder.tvTag.setText(bean.getName());
        holder.tvTag.setSelected(bean.isChecked());
        // The same two colours as the location rows: publish_tag_checked when checked,
        // publish_tag_normal otherwise.
        holder.tvTag.setTextColor(context.getResources().getColor(bean.isChecked() ? R.color.publish_tag_checked : R.color.publish_tag_normal));
        holder.itemView.setOnClickListener(v -> {
            if (onItemCheckListener != null) {
                // The flag is always true, even for a tag that is already checked, so tapping the
                // current tag asks to check it again, never to uncheck it. Example: tapping
                // checked row 0 calls onItemCheckedListener(0, true).
                onItemCheckListener.onItemCheckedListener(holder.getAdapterPosition(), true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tvTag;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows each LabelBean's name from a list kept by reference. The constructor takes the list before
 * the context, the reverse of the other adapters here. Removing a row is left to the owner, which
 * must change the list and notify so that positions reported later still point at the right
 * labels.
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
import com.quaterio.ynyn.bean.LabelBean;
import com.quaterio.ynyn.listener.OnItemListener;

import java.util.List;

/**
 * The labels chosen so far, each with a remove mark. A tap reports the row through OnItemListener;
 * the screen removes it.
 */
public class TagChooseAdapter extends RecyclerView.Adapter<TagChooseAdapter.ViewHolder> {
    private List<LabelBean> list;
    private Context context;
    private OnItemListener onItemListener;

    public TagChooseAdapter(List<LabelBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag_choose, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the name is set per row here; nothing else in the row depends on the bean.
        holder.tvName.setText(list.get(position).getName());
        holder.itemView.setOnClickListener(v -> {
            if (onItemListener != null) {
                // The position is read at click time, so a row below a removed one reports its new
                // index.
                onItemListener.onItemClickListener(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

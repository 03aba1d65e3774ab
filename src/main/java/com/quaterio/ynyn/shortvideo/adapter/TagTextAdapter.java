/*
 * Binds each LabelBean in list to one check-box row and reuses the holder's box instead of
 * inflating a new one per bind. A user change writes the label's checked flag before reporting it.
 * So when the listener runs, the list already holds the new state.
 */
package com.quaterio.ynyn.shortvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.LabelBean;

import java.util.List;

/**
 * The publish screen's tags as check boxes. A change is kept in the label's checked flag and
 * reported with the label through OnCheckItemListener.
 */
public class TagTextAdapter extends RecyclerView.Adapter<TagTextAdapter.ViewHolder> {
    private Context context;
    /**
     * Shared with the caller rather than copied, so the flags written in the box listener land in
     * the caller's beans.
     */
    private List<LabelBean> list;
    /**
     * Read when a box changes, not when it binds. While it is null, changes are still kept in the
     * labels but not reported.
     */
    private OnCheckItemListener listener;

    public TagTextAdapter(Context context, List<LabelBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OnCheckItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag_check, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LabelBean label = list.get(position);
        // Cleared first, so setting a recycled box's state reports nothing.
        holder.cbTag.setOnCheckedChangeListener(null);
        holder.cbTag.setText(label.getName());
        holder.cbTag.setChecked(label.isChecked());
        // Each bind installs a new lambda over the current label, so a recycled box only writes to
        // the label it now shows. For example, a box moved from position 0 to 5 updates
        // list.get(5).
        holder.cbTag.setOnCheckedChangeListener((buttonView, isChecked) -> {
            label.setChecked(isChecked);
            if (listener != null) {
                listener.onCheckItemListener(label, isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnCheckItemListener {
        void onCheckItemListener(LabelBean label, boolean isCheck);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_tag)
        CheckBox cbTag;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

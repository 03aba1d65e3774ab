/*
 * Builds one row per tag group from list and fills the row's GridLayout with new check boxes on
 * every bind. Box changes only go out to the OnItemChildCheckListener; the labels' flags stay as
 * they are. A box therefore shows whatever flag the screen has set once the screen rebinds or
 * notifies.
 */
package com.quaterio.ynyn.shortvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.LabelBean;
import com.quaterio.ynyn.bean.VideoTagBean;

import java.util.List;

/**
 * The tag catalogue: one row per group with its name and a check box per label. A box shows the
 * label's checked flag; ticking or clearing it reports the label through OnItemChildCheckListener,
 * and the screen sets the flags and refreshes.
 */
public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.ViewHolder> {
    /**
     * The list is held by reference, so edits the screen makes to these beans show on the next
     * bind or notify.
     */
    private List<VideoTagBean> list;
    private Context context;
    /**
     * This field may stay null. The box listeners read it at change time, so a listener set after
     * binding still gets later changes.
     */
    private OnItemChildCheckListener onItemChildCheckListener;

    public TagListAdapter(List<VideoTagBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemChildCheckListener(OnItemChildCheckListener onItemChildCheckListener) {
        this.onItemChildCheckListener = onItemChildCheckListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoTagBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        // A recycled row still holds the previous group's boxes. Without this call, a reused row
        // would show both groups' labels.
        holder.labelGrid.removeAllViews();
        for (LabelBean label : bean.getLabel_list()) {
            // The box is inflated against the grid without attaching it, so the layout's params
            // are kept; addView below attaches it. The cast needs item_tag_check's root to be a
            // CheckBox.
            CheckBox box = (CheckBox) LayoutInflater.from(context).inflate(R.layout.item_tag_check, holder.labelGrid, false);
            box.setText(label.getName());
            // The state is set before the listener, so binding reports nothing.
            box.setChecked(label.isChecked());
            // The lambda captures this label, so the report names the label the box was built for.
            // The label's flag is not written here: until the screen sets it, a rebind shows the
            // old state.
            box.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (onItemChildCheckListener != null) {
                    onItemChildCheckListener.onItemChildCheckedListener(label, isChecked);
                }
            });
            holder.labelGrid.addView(box);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the label and the box's new state. The adapter leaves the label's checked flag
     * unchanged.
     */
    public interface OnItemChildCheckListener {
        void onItemChildCheckedListener(LabelBean bean, boolean isChecked);
    }

    /**
     * Holds the group name and the label grid, which ButterKnife fills from the row view in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.label_grid)
        GridLayout labelGrid;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows the DarfBoxVideo list it is given, one row per draft. The list is kept by reference, not
 * copied, so a screen that deletes a draft must remove it from that same list and notify this
 * adapter for the rows to match. Clicks go to listeners set after construction, and while a
 * listener is unset its tap does nothing.
 */
package com.quaterio.ynyn.shortvideo.adapter;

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
import com.quaterio.ynyn.bean.DarfBoxVideo;
import com.quaterio.ynyn.listener.OnItemListener;
import com.quaterio.ynyn.utils.GlideUtil;

import java.util.List;

/**
 * Saved drafts: a frame of the video, its title and a delete button. A tap on the row opens it
 * through OnItemListener, the delete button reports the row through CallBack; the screen does both.
 */
public class DraftBoxAdapter extends RecyclerView.Adapter<DraftBoxAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's own list; both getItemCount and binding read it directly.
     */
    private List<DarfBoxVideo> list;
    private CallBack callBack;
    private OnItemListener onItemListener;

    public DraftBoxAdapter(Context context, List<DarfBoxVideo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Can be set or replaced at any time, because the click lambdas read this field when a click
     * happens, not when the row is bound.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_draft_box, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DarfBoxVideo bean = list.get(position);
        // The thumbnail comes from the draft's local file path.
        GlideUtil.setLocalFileImage(context, bean.getPath(), holder.ivThumb);
        holder.tvTitle.setText(bean.getTitle());
        // Rows shift after a removal, so the clicks read the holder's current position.
        holder.itemView.setOnClickListener(v -> {
            if (onItemListener != null) {
                // If the row was removed before the click is handled, getAdapterPosition returns
                // NO_POSITION (-1), and that value is passed on unchanged.
                onItemListener.onItemClickListener(v, holder.getAdapterPosition());
            }
        });
        holder.tvDelete.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.deleteVideo(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return list.size();
    }

    /**
     * Implemented by the screen; position is the row's adapter position at the moment the delete
     * button is tapped.
     */
    public interface CallBack {
        void deleteVideo(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

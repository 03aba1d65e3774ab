/*
 * Binds each LocationPoi's title to a label whose selected state and text colour both follow the
 * bean's isChecked flag. The adapter never flips that flag itself: a tap only asks for a change. A
 * row therefore looks different only after the screen updates the beans and the list is bound
 * again. The list is kept by reference.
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
import com.quaterio.ynyn.bean.LocationPoi;

import java.util.List;

/**
 * Nearby places on the publish screen, the checked one in its own colour. A tap reports the row
 * and the state it asks for (the opposite of the current one) through CallBack; the screen keeps
 * at most one row checked and refreshes.
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {
    private Context context;
    private List<LocationPoi> list;
    private CallBack callBack;

    public LocationAdapter(Context context, List<LocationPoi> list) {
        this.context = context;
        this.list = list;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_location, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocationPoi bean = list.get(position);
        // The text is the title of the bean's PoiItem, so every bean needs a PoiItem.
        holder.tvLocation.setText(bean.getPoiItem().getTitle());
        holder.tvLocation.setSelected(bean.isChecked());
        // Both the selected state and the colour come from the same flag. For example, a checked
        // row gets publish_tag_checked and an unchecked one gets publish_tag_normal.
        holder.tvLocation.setTextColor(context.getResources().getColor(bean.isChecked() ? R.color.publish_tag_checked : R.color.publish_tag_normal));
        holder.itemView.setOnClickListener(v -> {
            if (callBack != null) {
                // The position is read at click time, not bind time. Example: tapping unchecked
                // row 2 calls onCheckItem(2, true), and tapping it again once the screen has
                // checked it calls onCheckItem(2, false).
                int adapterPosition = holder.getAdapterPosition();
                callBack.onCheckItem(adapterPosition, !list.get(adapterPosition).isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * isChecked is the requested new state, the inverse of the bean's current flag.
     */
    public interface CallBack {
        void onCheckItem(int position, boolean isChecked);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_location)
        TextView tvLocation;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

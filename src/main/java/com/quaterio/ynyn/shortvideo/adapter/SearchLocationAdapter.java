/*
 * Displays PoiItem objects from the AMap search service, reading them straight from an ArrayList
 * kept by reference. It has no selection state: a tap only passes the row's current position to
 * the OnItemListener set after construction, and with none set the tap is ignored. New search
 * results appear only after the owner changes this list and notifies.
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

import com.amap.api.services.core.PoiItem;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.listener.OnItemListener;

import java.util.ArrayList;

/**
 * Place search results: name and address per row. A tap reports the row through OnItemListener.
 */
public class SearchLocationAdapter extends RecyclerView.Adapter<SearchLocationAdapter.ViewHolder> {
    private Context context;
    private ArrayList<PoiItem> list;
    private OnItemListener onItemListener;

    public SearchLocationAdapter(Context context, ArrayList<PoiItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_location, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiItem item = list.get(position);
        holder.tvName.setText(item.getTitle());
        // The address line is the PoiItem's snippet.
        holder.tvAddress.setText(item.getSnippet());
        holder.itemView.setOnClickListener(v -> {
            if (onItemListener != null) {
                // The position is read at click time, so it matches the list as it is when the row
                // is tapped.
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
        @BindView(R.id.tv_address)
        TextView tvAddress;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows CityBean rows by name and shows the letter header only on the first row of each run of
 * equal initials. onBindViewHolder gets the row's initial as a char code from
 * getSectionForPosition. It then compares the row's position with getPositionForSection, which
 * scans from the top for the first row with that initial. The list is kept by reference and must
 * already be sorted so that each group is contiguous.
 */
package com.quaterio.ynyn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.CityBean;

import java.util.List;

/**
 * Lists entries grouped by their initial (zimu), which the caller has sorted. The first row of
 * each group shows the letter header.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    private List<CityBean> mData;
    private LayoutInflater mInflater;

    public SortAdapter(Context mContext, List<CityBean> mData) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_sort_friend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Example: for rows B, B, C, row 1 has section 'B' (66), whose first row is 0, so row 1's
        // header is hidden.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(mData.get(position).getZimu());
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        holder.tvName.setText(mData.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Each row's zimu must be non-empty or charAt(0) throws. The char is returned as its code,
     * e.g. 'A' gives 65.
     */
    public int getSectionForPosition(int position) {
        return mData.get(position).getZimu().charAt(0);
    }

    /**
     * The first row whose uppercased initial is section, or -1 if none.
     */
    public int getPositionForSection(int section) {
        // A linear scan runs for every bound row, so binding cost grows with the list length.
        for (int i = 0; i < getItemCount(); i++) {
            char firstChar = mData.get(i).getZimu().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag)
        TextView tvTag;
        @BindView(R.id.name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

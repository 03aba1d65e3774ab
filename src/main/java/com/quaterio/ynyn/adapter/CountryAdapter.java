/*
 * Lists countries as rows showing name and dialing code, with a letter header above the first row
 * of each initial. onBindViewHolder asks getSectionForPosition for the row's initial and
 * getPositionForSection for the first index with that initial. Only the row at that index shows
 * the header. Each row is tagged with its position for the click listener, and updateList swaps in
 * a new list and redraws all rows.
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
import com.quaterio.ynyn.bean.Country;
import com.quaterio.ynyn.listener.OnItemListener;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {


    private OnItemListener onItemListener;


    private List<Country> mData;
    private LayoutInflater mInflater;

    public CountryAdapter(Context mContext, List<Country> mData) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mData = mData;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.sort_car_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is checked only when a row is created. It must be set before rows exist,
        // because rows made earlier get no click handler.
        if (onItemListener != null) {
            view.setOnClickListener(v -> onItemListener.onItemClickListener(view, (int) view.getTag()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        int section = getSectionForPosition(position);
        // 根据position获取分类的首字母的char ascii值
        if (position == getPositionForSection(section)) {

            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(mData.get(position).getPinyin());
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        // Example: name Japan and tel 81 give "Japan  +81", with two spaces before the plus sign.
        holder.tvName.setText(String.format("%s  +%s", mData.get(position).getName(), mData.get(position).getTel()));

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The new list reference replaces the old one, and every row is redrawn.
     */
    public void updateList(List<Country> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    static
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag)
        TextView tvTag;
        @BindView(R.id.name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    public int getSectionForPosition(int position) {
        // The first char's numeric code is the section, so 'B' gives 66.
        return mData.get(position).getPinyin().charAt(0);
    }


    /**
     * Scans from index 0 and compares each upper-cased first letter with section, returning the
     * first match. It returns -1 when nothing matches; no row has that position, so no header
     * shows.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            char firstChar = mData.get(i).getPinyin().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    public interface CallBack {
        void isChecked(int adapterPosition, boolean isChecked);
    }
}

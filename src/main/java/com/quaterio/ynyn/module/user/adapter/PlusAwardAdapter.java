/*
 * Shows a list of PlusAwardBean rewards in the item_award layout, each row with the reward image
 * and its note text. The image falls back to icon_level_bb when it cannot be loaded. The adapter
 * keeps the list reference it is given and reads it on every bind and count.
 */
package com.quaterio.ynyn.module.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.PlusAwardBean;
import com.quaterio.ynyn.utils.GlideUtil;

import java.util.List;

public class PlusAwardAdapter extends RecyclerView.Adapter<PlusAwardAdapter.ViewHolder> {

    private Context context;
    /**
     * getItemCount reads this list's size without a null check, so it must be non-null.
     */
    private List<PlusAwardBean> list;

    public PlusAwardAdapter(Context context,List<PlusAwardBean> list) {
        super();
        this.list = list;
        this.context = context;
    }


    @Override
    public PlusAwardAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot false lets RecyclerView attach the row itself while the parent still
        // supplies layout params.
        View view = inflater.inflate(R.layout.item_award, viewGroup, false);
        return new PlusAwardAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlusAwardAdapter.ViewHolder holder, int position) {
        // Skips binding when the list is null or empty, leaving the holder's views unchanged.
        if (list == null || list.size() <= 0) return;
        PlusAwardBean result=list.get(position);
        GlideUtil.addImage(context, result.getRewardImage(), holder.imgIcon,
                R.mipmap.icon_level_bb);
        holder.tvInfo.setText(result.getRewardNote());
    }


    @Override
    public int getItemCount() {
        return list.size();
    }



    /**
     * Its two fields are filled by ButterKnife.bind through the generated binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.img_icon)
        ImageView imgIcon;

      @BindView(R.id.tv_info)
        TextView tvInfo;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

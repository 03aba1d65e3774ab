/*
 * Shows a list of PlusRewardBean privileges in the item_privilege layout. Each row has an image
 * that falls back to icon_level_bb, the privilege name, and a description that is rendered from
 * HTML. The adapter keeps the list reference it is given and reads it on every bind and count.
 */
package com.quaterio.ynyn.module.user.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.PlusRewardBean;
import com.quaterio.ynyn.utils.GlideUtil;

import java.util.List;

public class PlusPrivilegeAdapter extends RecyclerView.Adapter<PlusPrivilegeAdapter.ViewHolder> {
    private Context context;
    /**
     * getItemCount reads this list's size without a null check, so it must be non-null.
     */
    private List<PlusRewardBean> list;

    public PlusPrivilegeAdapter(Context context,List<PlusRewardBean> list) {
        super();
        this.list = list;
        this.context = context;
    }

    @Override
    public PlusPrivilegeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_privilege, viewGroup, false);
        return new PlusPrivilegeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Skips binding when the list is null or empty, leaving the holder's views as they were.
        if (list == null || list.size() <= 0) return;
        PlusRewardBean result=list.get(position);
        GlideUtil.addImage(context, result.getImage(), holder.imgIcon,
                R.mipmap.icon_level_bb);
        holder.tvTitle.setText(result.getInterestName());
        // An empty description sets empty text directly; any other value is parsed by
        // Html.fromHtml, so tags such as bold or line breaks appear as styled text.
        if("".equals(result.getInterestDesc())){
            holder.tvInfo.setText("");
        }else{
            holder.tvInfo.setText(Html.fromHtml(result.getInterestDesc()));
        }

    }



    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.img_icon)
        ImageView imgIcon;

      @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_info)
        TextView tvInfo;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

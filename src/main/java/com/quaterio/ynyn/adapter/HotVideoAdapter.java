/*
 * Shows videos as rows with an animated cover, a formatted hot score and a marker for deleted or
 * unreviewed videos. When enabled, the first three places also get a rank badge. Binding tags each
 * row with its position, and a click listener attached at creation reports that tag. Binding
 * resets visibility on every pass so a recycled row does not keep the state of the video it showed
 * before.
 */
package com.quaterio.ynyn.adapter;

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
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.listener.OnItemListener;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.StringUtil;

import java.util.List;

public class HotVideoAdapter extends RecyclerView.Adapter<HotVideoAdapter.ViewHolder> {

    private Context context;
    /**
     * When true, positions 0 to 2 get the no_1 to no_3 badges and every later position hides the
     * badge. When false, the badge view is never touched here.
     */
    private boolean isShowWg = false;
    private List<VideoBean> list;
    private OnItemListener onItemListener;

    public HotVideoAdapter(Context context, List<VideoBean> list,boolean isShowWg) {
        this.list = list;
        this.context = context;
        this.isShowWg = isShowWg;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_video, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Set the listener before rows are created, because rows created earlier get no click
        // handler.
        if (onItemListener != null) {
            view.setOnClickListener(v -> onItemListener.onItemClickListener(view, (int) v.getTag()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        if (list.size() > 0) {
            if (isShowWg){
                switch (position) {
                    case 0:
                        holder.imgWg.setImageResource(R.mipmap.no_1);
                        holder.imgWg.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        holder.imgWg.setImageResource(R.mipmap.no_2);
                        holder.imgWg.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.imgWg.setImageResource(R.mipmap.no_3);
                        holder.imgWg.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // INVISIBLE rather than GONE keeps the badge's space in the layout.
                        holder.imgWg.setVisibility(View.INVISIBLE);
                        break;
                }
            }
            VideoBean bean = list.get(position);
            GlideUtil.addImageAsGif(context, bean.getGif_adress(), holder.img, R.drawable.video_item_bg);
            // A null hot score is treated as 0.0, since calling doubleValue on null would throw.
            holder.tvInfo.setText(StringUtil.getFormatNumberStr(bean.getHot_score() == null ? 0.0 : bean.getHot_score().doubleValue()));
            // The cover is made visible first because the deleted and rejected branches below hide
            // it, and a recycled row may still be hidden.
            holder.img.setVisibility(View.VISIBLE);
            // The delete flag is checked before the audit status, so a deleted video always shows
            // the delete marker. For example, del_flag true with status 0 shows no review text.
            if(bean.isDel_flag()){
                holder.tvHotAuditStatus.setText("");
                holder.img.setVisibility(View.GONE);
                holder.imgDel.setVisibility(View.VISIBLE);
            }else if(bean.getAudit_status()==0){
                holder.tvHotAuditStatus.setText(context.getResources().getString(R.string.to_examine));
                holder.imgDel.setVisibility(View.GONE);
            }else if(bean.getAudit_status()==-1){
                holder.tvHotAuditStatus.setText("");
                holder.img.setVisibility(View.GONE);
                holder.imgDel.setVisibility(View.VISIBLE);
            }else{
                holder.tvHotAuditStatus.setText("");
                holder.imgDel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.img_del)
        ImageView imgDel;
        @BindView(R.id.iv_hot_wg)
        ImageView imgWg;
        @BindView(R.id.tv_hot_audit_status)
        TextView tvHotAuditStatus;
        @BindView(R.id.tv_info)
        TextView tvInfo;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

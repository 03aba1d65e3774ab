/*
 * Binds video list cells: each shows either a deleted marker or a cover image sized by the
 * dimensions set through updateWidthAndHeight, plus a formatted view count.
 */
package com.quaterio.ynyn.module.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.base.BaseRecAdapter;
import com.quaterio.ynyn.base.BaseRecViewHolder;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.StringUtil;

import java.util.List;

public class AuthVideoAdapter extends BaseRecAdapter<VideoBean> {
    private int type = 0;
    /**
     * Both stay 0 until updateWidthAndHeight is called, and convertImageUrl then receives 0 for
     * each.
     */
    private int width = 0;
    private int height = 0;

    public AuthVideoAdapter(Context context, List<VideoBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    /**
     * The fields are read only in convert, so new sizes apply when a cell is next bound.
     */
    public void updateWidthAndHeight(int width, int height) {
        this.height = height;
        this.width = width;
    }

    @Override
    public void convert(BaseRecViewHolder holder, VideoBean bean, int position, boolean isScrolling) {
        // Set on every bind because holders are reused across positions.
        holder.getView(R.id.item_bottom_rl).setVisibility(View.VISIBLE);
        holder.getView(R.id.item_center_ll).setVisibility(View.GONE);

        // Deleted videos hide the cover and skip the image load.
        if (bean.isDel_flag()) {
            holder.getView(R.id.item_my_movie_bg).setVisibility(View.GONE);
            holder.getView(R.id.img_del).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.img_del).setVisibility(View.GONE);
            holder.getView(R.id.item_my_movie_bg).setVisibility(View.VISIBLE);
            GlideUtil.addImage(context, bean.convertImageUrl(width, height), (ImageView) holder.getView(R.id.item_my_movie_bg), R.drawable.video_item_bg);
        }

        holder.setText(R.id.item_play_count, StringUtil.getFormatNumberStr(bean.getLook_number()));
    }
}

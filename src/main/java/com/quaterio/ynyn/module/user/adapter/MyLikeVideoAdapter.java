/*
 * Fills grid cells of videos the user liked, each showing the bottom bar with a formatted play
 * count plus either a thumbnail or a deleted marker. Thumbnail addresses are built from the width
 * and height set through updateWidthAndHeight. Until that call both values are 0, so it should run
 * before cells are bound.
 */
package com.quaterio.ynyn.module.user.adapter;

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

public class MyLikeVideoAdapter extends BaseRecAdapter<VideoBean> {

    /**
     * Thumbnail size handed to getSrc_mp4_address_thumb; updated only through
     * updateWidthAndHeight.
     */
    private int width = 0;
    private int height = 0;

    public MyLikeVideoAdapter(Context context, List<VideoBean> list, int layoutResId) {
        super(context, list, layoutResId);
    }

    public void updateWidthAndHeight(int width, int height) {
        this.height = height;
        this.width = width;
    }

    @Override
    public void convert(BaseRecViewHolder helper, VideoBean item, int position, boolean isScrolling) {
        // Every cell uses the bottom bar layout; the centre block is always hidden here.
        helper.getView(R.id.item_bottom_rl).setVisibility(View.VISIBLE);
        helper.getView(R.id.item_center_ll).setVisibility(View.GONE);
        // A deleted video clears the status text, hides the thumbnail and shows the deleted image.
        if (item.isDel_flag()) {
            helper.setText(R.id.tv_movie_auditStatus, "");
            helper.getView(R.id.item_my_movie_bg).setVisibility(View.GONE);
            helper.getView(R.id.img_del).setVisibility(View.VISIBLE);
        } else {
            // Status -1 hides the thumbnail like a deleted video but leaves tv_movie_auditStatus
            // as it was.
            if (item.getAudit_status() == -1) {
                helper.getView(R.id.item_my_movie_bg).setVisibility(View.GONE);
                helper.getView(R.id.img_del).setVisibility(View.VISIBLE);
            }else if (item.getAudit_status() == 0) {
                helper.setText(R.id.tv_movie_auditStatus, "");
                helper.getView(R.id.item_my_movie_bg).setVisibility(View.GONE);
                helper.getView(R.id.img_del).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.img_del).setVisibility(View.GONE);
                helper.getView(R.id.item_my_movie_bg).setVisibility(View.VISIBLE);
                GlideUtil.addImage(context,
                        item.getSrc_mp4_address_thumb(width, height),
                        (ImageView) helper.getView(R.id.item_my_movie_bg),
                        R.drawable.video_item_bg);

            }
        }
        // Set on every cell whatever its state, so reused cells never keep another video's count.
        helper.setText(R.id.item_play_count, StringUtil.getFormatNumberStr(item.getLook_number()));
    }


}

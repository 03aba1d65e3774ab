/*
 * Fills the grid of the user's own videos, where the item at position 0 is shown as a drafts entry
 * and every later item as a video cell. The drafts cell shows the centre block with a count text.
 * A video cell loads its thumbnail, then hides it again if the video is deleted or rejected, and
 * sets the review label from the audit status. Thumbnail size comes from updateWidthAndHeight, and
 * both values are 0 until it is called.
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

public class MyVideoAdapter extends BaseRecAdapter<VideoBean> {

    /**
     * Thumbnail size passed to getSrc_mp4_address_thumb; changed only by updateWidthAndHeight.
     */
    private int width = 0;
    private int height = 0;

    public MyVideoAdapter(Context context, List<VideoBean> list, int layoutResId) {
        super(context, list, layoutResId);
    }

    public void updateWidthAndHeight(int width, int height) {
        this.height = height;
        this.width = width;
    }

    @Override
    public void convert(final BaseRecViewHolder helper, VideoBean item, int position, boolean isScrolling) {
        // Position 0 is always the drafts entry, so the caller's list must put that item first.
        if (position == 0) {
            helper.setText(R.id.tv_movie_auditStatus, "");
            helper.getView(R.id.item_bottom_rl).setVisibility(View.GONE);
            helper.getView(R.id.item_center_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_my_movie_bg).setVisibility(View.GONE);
            // The count text joins the item's look_number with a suffix string; a look_number of 3
            // gives "3" followed by that suffix.
            helper.setText(R.id.item_draft_count, item.getLook_number() + context.getString(R.string.fragment_item_mine_draft_num));

        } else {
            helper.getView(R.id.item_bottom_rl).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_center_ll).setVisibility(View.GONE);
            helper.getView(R.id.item_my_movie_bg).setVisibility(View.VISIBLE);
            // The thumbnail is requested before the status checks; the deleted and -1 branches
            // then hide the image view again.
            GlideUtil.addImage(context,
                    item.getSrc_mp4_address_thumb(width, height),
                    (ImageView) helper.getView(R.id.item_my_movie_bg),
                    R.drawable.video_item_bg);
            // A deleted video clears the label, hides the thumbnail and shows the deleted image,
            // whatever its audit status.
            if (item.isDel_flag()){
                helper.setText(R.id.tv_movie_auditStatus, "");
                helper.getView(R.id.item_my_movie_bg).setVisibility(View.GONE);
                helper.getView(R.id.img_del).setVisibility(View.VISIBLE);

            }else {
                // Status 0 keeps the thumbnail visible and adds the to_examine label.
                if(item.getAudit_status() == 0) {
                    helper.setText(R.id.tv_movie_auditStatus, context.getResources().getString(R.string.to_examine));
                    helper.getView(R.id.img_del).setVisibility(View.GONE);
                }else  if(item.getAudit_status() == -1) {
                    helper.setText(R.id.tv_movie_auditStatus, "");
                    helper.getView(R.id.item_my_movie_bg).setVisibility(View.GONE);
                    helper.getView(R.id.img_del).setVisibility(View.VISIBLE);

                } else {
                    helper.setText(R.id.tv_movie_auditStatus, "");
                    helper.getView(R.id.img_del).setVisibility(View.GONE);
                }
            }



        }
        // Runs for position 0 as well, though there the bottom bar holding this text is hidden.
        helper.setText(R.id.item_play_count, StringUtil.getFormatNumberStr(item.getLook_number()));
    }

}

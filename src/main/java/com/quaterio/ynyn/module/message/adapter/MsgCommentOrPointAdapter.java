/*
 * Fills each comment-or-point message row from a MessageListBean.ListsBean: avatar and content
 * image loaded through GlideUtil, then nickname, content and creation time.
 */
package com.quaterio.ynyn.module.message.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.base.BaseRecAdapter;
import com.quaterio.ynyn.base.BaseRecViewHolder;
import com.quaterio.ynyn.bean.MessageListBean;
import com.quaterio.ynyn.utils.GlideUtil;

import java.util.List;

public class MsgCommentOrPointAdapter extends BaseRecAdapter<MessageListBean.ListsBean> {

    public MsgCommentOrPointAdapter(Context context, List<MessageListBean.ListsBean> list, int layoutItemId) {
        super(context, list, layoutItemId);
    }

    @Override
    public void convert(BaseRecViewHolder holder, MessageListBean.ListsBean item, int position, boolean isScrolling) {
        //头像
        ImageView avatar = (ImageView) holder.getView(R.id.head_img);
        // Each image load has its own placeholder resource. The content image URL gets a fixed
        // query suffix appended before it is loaded.
        GlideUtil.addImage(context, item.getParam().getAvatar(), avatar, R.mipmap.user_default);
        //内容图片
        GlideUtil.addImage(context, item.getParam().getImage()+"?vframe/jpg/offset/0/w/120", (ImageView) holder.getView(R.id.video_img), R.drawable.video_item_bg);
        // The name and content text come from the item's param object, while the time comes from
        // created_at on the item itself.
        holder.setText(R.id.tv_name, item.getParam().getNickname());
        holder.setText(R.id.tv_content, item.getParam().getContent());
        holder.setText(R.id.tv_time, item.getCreated_at());
    }
}

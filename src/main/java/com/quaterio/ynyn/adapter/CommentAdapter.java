/*
 * Shows the comments on one video as RecyclerView rows, each with avatar, name, text, relative
 * time, membership badges and an author marker. onCreateViewHolder inflates a row and makes this
 * adapter the row's click and long-click handler. onBindViewHolder fills the row and tags its view
 * with the position. onClick and onLongClick read that tag back to tell the optional listeners
 * which item was hit. The list and the video from the constructor are held by reference, and no
 * method here replaces them.
 */
package com.quaterio.ynyn.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.CommentBean;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.listener.OnItemListener;
import com.quaterio.ynyn.listener.OnLongItemClickListener;
import com.quaterio.ynyn.module.home.author.authorInfo.JDCAuthorInfoActivity;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    private Context context;
    private List<CommentBean> list;
    private OnItemListener onItemListener;
    private OnLongItemClickListener onLongItemClickListener;
    /**
     * Its user id decides which commenter gets the author marker.
     */
    private VideoBean videoBean;

    public void setOnLongItemClickListener(OnLongItemClickListener onLongItemClickListener) {
        this.onLongItemClickListener = onLongItemClickListener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public CommentAdapter(Context context, List<CommentBean> list , VideoBean videoBean) {
        this.list = list;
        this.context = context;
        this.videoBean = videoBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false gives the row the parent's layout params
        // and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The tag is rewritten on every bind, so a recycled row reports the position it shows now
        // when clicked.
        holder.itemView.setTag(position);
        if (list.size() > 0) {
            CommentBean bean = list.get(position);
            String userAvatar = bean.getUserAvatar();
            GlideUtil.addImage(context, userAvatar, holder.headImg, R.mipmap.user_default);

            // Level type 0: no membership badges
            if(bean.getMember_level_type()==0){
                // Level type 0 stops both badge views from drawing. Other level types let them draw again.
                holder.plusLevel.setWillNotDraw(true);
                holder.vipType.setWillNotDraw(true);
            }else{
                holder.plusLevel.setWillNotDraw(false);
                holder.vipType.setWillNotDraw(false);
            }
            // A new listener is made on each bind and captures this row's bean. Tapping the avatar
            // therefore opens the profile of the commenter shown now, passing the commentator id
            // under JDCAuthorInfoActivity.USERID.
            holder.headImg.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString(JDCAuthorInfoActivity.USERID,bean.getCommentator_id());
                JDCAuthorInfoActivity.jumpTo(context,bundle);
            });
            holder.tvContent.setText(bean.getContent());
            holder.tvName.setText(bean.getNick_name());
            holder.tvTime.setText(TimeUtil.getShowString(Long.valueOf(bean.getComment_time())));

            // The owner's user id becomes a string by concatenation, so 42 becomes "42", and is
            // compared with the commentator id. A match shows the author label, and any other id
            // hides it so a recycled row does not keep it.
            if(bean.getCommentator_id().equals(videoBean.getUser_id()+"")){
                holder.tvAuther.setVisibility(View.VISIBLE);
            }else{
                holder.tvAuther.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        if (onItemListener != null) {
            // The tag is the Integer set in onBindViewHolder, unboxed by the cast. A click with no
            // listener set is ignored.
            onItemListener.onItemClickListener(view, (int) view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (onLongItemClickListener != null) {
            onLongItemClickListener.onLongItemClickListener((int) view.getTag());
        }
        // Returning false leaves the long press unconsumed, so Android can also run onClick for
        // the row when the touch ends.
        return false;
    }

    /**
     * The fields are package-private so the binding class can assign and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_img)
        CircleImageView headImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_auther)
        TextView tvAuther;
        @BindView(R.id.plus_level)
        ImageView plusLevel;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_vip_type)
        ImageView vipType;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

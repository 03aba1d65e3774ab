/*
 * Shows message labels in a RecyclerView, one row per MessageLabel with icon, title, time and an
 * unread marker. Clicks are reported to an optional OnItemListener with the row's position.
 */
package com.quaterio.ynyn.module.message.adapter;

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
import com.quaterio.ynyn.bean.MessageLabel;
import com.quaterio.ynyn.listener.OnItemListener;

import java.util.List;

/**
 * The adapter itself is the click listener for every row, so it must find out which row was tapped
 * from the clicked view.
 */
public class MessageLabelAdapter extends RecyclerView.Adapter<MessageLabelAdapter.ViewHolder> implements View.OnClickListener{

    private List<MessageLabel>  mData;
    private Context mContext;
    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener mOnItemListener) {
        this.onItemListener = mOnItemListener;
    }

    public MessageLabelAdapter(Context context, List<MessageLabel> list) {
        mData = list;
        mContext =context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message_label, parent, false));
        // The same listener instance is shared by all holders. The row position is attached later
        // in onBindViewHolder as the view's tag.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        // The tag is refreshed on every bind because recycled item views move to new positions;
        // onClick casts it back to int.
        holder.itemView.setTag(position);
        MessageLabel messageLabel=mData.get(position);
        holder.img.setImageResource(messageLabel.getResId());
        holder.tvName.setText(messageLabel.getTitle());
        holder.tvTime.setText(messageLabel.getTime());
        // is_read equal to 0 shows the unread marker; any other value hides it with GONE so it
        // takes no space.
        if (mData.get(position).getIs_read() == 0){
            holder.imgMessage.setVisibility(View.VISIBLE);
        }else {
            holder.imgMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onClick(View v) {
        // Without a listener set, clicks are ignored. setOnItemListener can be called at any time,
        // since the listener is checked on each click.
        if (onItemListener != null) {
            //注意这里使用getTag方法获取数据
            onItemListener.onItemClickListener(v, (int) v.getTag());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_message)
        ImageView imgMessage;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

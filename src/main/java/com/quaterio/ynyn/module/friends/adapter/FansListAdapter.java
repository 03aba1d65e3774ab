/*
 * Shows a list of FansBean users in a RecyclerView, one row per entry, with avatar, name, ID, fan
 * count and a follow button whose text and checked state come from the bean's flag. A tap on the
 * follow button goes to the registered OnFansListClickListener with the row's holder and position.
 * setFriendView later takes a NoticeBean, stores its flag in the list, repaints the button, posts
 * a FansEvent and shows a toast. A tap elsewhere on the row opens JDCAuthorInfoActivity for that
 * user.
 */
package com.quaterio.ynyn.module.friends.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.FansBean;
import com.quaterio.ynyn.bean.NoticeBean;
import com.quaterio.ynyn.event.FansEvent;
import com.quaterio.ynyn.module.home.author.authorInfo.JDCAuthorInfoActivity;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.view.ClickCheckBox;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * Description：推荐关注的用户
 ***/
public class FansListAdapter extends RecyclerView.Adapter<FansListAdapter.ViewHolder> {
    private Context context;
    /**
     * The list passed in is kept, not copied, so setFlag in setFriendView changes the caller's
     * FansBean objects too.
     */
    private List<FansBean> list;
    private OnFansListClickListener onFansListClickListener;

    public FansListAdapter(Context context, List<FansBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnFansListClickListener(OnFansListClickListener onFansListClickListener) {
        this.onFansListClickListener = onFansListClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_concern_secent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final FansBean bean = list.get(position);
        GlideUtil.addImage(context, bean.getUserAvatar(), holder.img, R.mipmap.user_default);
        holder.tvName.setText(bean.getNick_name());
        // Shows the literal prefix before the id number, e.g. an id number of 1024 shows as
        // "ID:1024".
        holder.tvFansId.setText("ID:" + bean.getId_number());
        holder.tvFansNumber.setVisibility(View.VISIBLE);
        // fans_number is a format resource; the bean's fan count fills its placeholder.
        holder.tvFansNumber.setText(context.getResources().getString(R.string.fans_number, bean.getFans_number()));
        holder.btnMore.setVisibility(View.GONE);
        setButton(holder, bean.getFlag());
        // The lambda captures the position this row was bound at and passes it to the listener
        // with the holder.
        holder.btnConcern.setOnClickListener(view -> onFansListClickListener.addFriend(holder, position));
        holder.concatItem.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The author screen receives the user's numeric id as a string under the key
            // JDCAuthorInfoActivity.USERID.
            bundle.putString(JDCAuthorInfoActivity.USERID, String.valueOf(bean.getId()));
            JDCAuthorInfoActivity.jumpTo(context, bundle);
        });
    }

    /**
     * flag "0" 未关注，"1" 已关注，"2" 互相关注
     */
    private void setButton(ViewHolder holder, String flag) {
        // Only "0" checks the box; "1" and "2" uncheck it. Any other flag leaves both the checked
        // state and the text as they were.
        if ("0".equals(flag)) {
            holder.btnConcern.setChecked(true);
            holder.btnConcern.setText(R.string.fans_btn_notice);
        } else if ("1".equals(flag)) {
            holder.btnConcern.setChecked(false);
            holder.btnConcern.setText(R.string.fans_btn_followed);
        } else if ("2".equals(flag)) {
            holder.btnConcern.setChecked(false);
            holder.btnConcern.setText(R.string.fans_btn_other_notice);
        }
    }

    /**
     * Applies the follow state the server answered to the row.
     */
    public void setFriendView(ViewHolder viewHolder, int position, NoticeBean entity) {
        String flag = entity.getFlag();
        // A flag other than "0", "1" or "2" returns early: the list, row, event bus and toast are
        // all left untouched.
        if (!"0".equals(flag) && !"1".equals(flag) && !"2".equals(flag)) {
            return;
        }
        list.get(position).setFlag(flag);
        // setButton repaints this row at once. notifyDataSetChanged then rebinds every row from
        // the list, which already holds the new flag.
        setButton(viewHolder, flag);
        // Posted on the default EventBus, so every FansEvent subscriber receives this user's id
        // and the new flag.
        EventBus.getDefault().post(new FansEvent(list.get(position).getId(), flag, true));
        notifyDataSetChanged();
        // Example: flag "0" shows cancel_notice_success; "1" or "2" shows notice_success.
        MineToast.info(context.getResources().getString("0".equals(flag) ? R.string.cancel_notice_success : R.string.notice_success));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its fields are null until ButterKnife.bind in the constructor fills them through
     * FansListAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        CircleImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_fans_id)
        TextView tvFansId;
        @BindView(R.id.tv_fans_number)
        TextView tvFansNumber;
        @BindView(R.id.btn_concern)
        ClickCheckBox btnConcern;
        @BindView(R.id.btn_more)
        LinearLayout btnMore;
        @BindView(R.id.concat_item)
        LinearLayout concatItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Set through setOnFansListClickListener. addFriend receives the tapped row's holder and bound
     * position, which can later be passed to setFriendView.
     */
    public interface OnFansListClickListener {
        void addFriend(ViewHolder viewHolder, int position);
    }
}

/*
 * Shows a RecyclerView list of ConcernOrFansBean users. Each row has an avatar, nickname, ID
 * number and a follow button whose checked state and text follow the bean's flag (0, 1 or 2). A
 * tap on that button goes to an outside OnConcernListClickListener along with the holder and
 * position. With the server result as a NoticeBean, setFriendView updates the button and the
 * bean's flag, posts a FansEvent on the default EventBus and rebinds all rows. A tap on the row
 * body opens JDCAuthorInfoActivity for that user.
 */
package com.quaterio.ynyn.module.FansAttention.adapter;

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
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.ConcernOrFansBean;
import com.quaterio.ynyn.bean.NoticeBean;
import com.quaterio.ynyn.event.FansEvent;
import com.quaterio.ynyn.module.home.author.authorInfo.JDCAuthorInfoActivity;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.view.ClickCheckBox;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * Description：  关注适配器
 ***/
public class ConcernAdapter extends RecyclerView.Adapter<ConcernAdapter.ViewHolder> {
    /**
     * Kept by reference from the constructor, so the flags setFriendView writes into its beans are
     * visible to whoever passed the list in.
     */
    private List<ConcernOrFansBean> list;
    private Context context;
    /**
     * Must be set before any follow button is tapped, because the click handler calls it without a
     * null check.
     */
    private OnConcernListClickListener onConcernListClickListener;

    public ConcernAdapter(Context context, List<ConcernOrFansBean> list) {
        this.list = list;
        this.context = context;
    }

    public void setOnConcernListClickListener(OnConcernListClickListener onConcernListClickListener) {
        this.onConcernListClickListener = onConcernListClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_concern_secent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        if (list.size() > 0) {
            final ConcernOrFansBean bean = list.get(position);
            String userAvatar = bean.getUserAvatar();
            GlideUtil.addImage(context, userAvatar, holder.img, R.mipmap.user_default);
            holder.tvName.setText(bean.getNick_name());
            holder.tvFansId.setText("ID:" + bean.getId_number());
            // Hides the follow button on the logged-in user's own row. For example, login id "42"
            // and bean id 42 give "42".equals("42"), so the button is gone. With no logged-in
            // user, every row shows it.
            if (SharedPreferenceUtil.getLoginUser() != null
                    && SharedPreferenceUtil.getLoginUser().getId().equals("" + list.get(position).getId())) {
                holder.btnConcern.setVisibility(View.GONE);
            } else {
                holder.btnConcern.setVisibility(View.VISIBLE);
                // Flag 0 checks the button and shows fans_btn_notice. Flags 1 and 2 uncheck it and
                // show fans_btn_followed and fans_btn_other_notice. Other values set neither.
                if (bean.getFlag()==0) {
                    holder.btnConcern.setChecked(true);
                    holder.btnConcern.setText(R.string.fans_btn_notice);
                } else if (bean.getFlag()==1) {
                    holder.btnConcern.setChecked(false);
                    holder.btnConcern.setText(R.string.fans_btn_followed);
                } else if (bean.getFlag()==2) {
                    holder.btnConcern.setChecked(false);
                    holder.btnConcern.setText(R.string.fans_btn_other_notice);
                }
            }
            // The lambda captures position at bind time. Because setFriendView calls
            // notifyDataSetChanged, every row is rebound and gets a fresh listener with its
            // current position.
            holder.btnConcern.setOnClickListener(view -> {
                MyLog.i("ynyn_video","关注列表点击，关注按钮");
                onConcernListClickListener.addFriend(holder, position);
            });
            holder.concat_item.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                // The user's numeric id, not the ID number shown in the row, is passed as the
                // USERID extra.
                bundle.putString(JDCAuthorInfoActivity.USERID, String.valueOf(bean.getId()));
                JDCAuthorInfoActivity.jumpTo(context, bundle);
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Takes the server reply for a follow action on row position, where entity's flag is the
     * string "0", "1" or "2"; any other string changes nothing. For "1", the button is unchecked
     * with fans_btn_followed, FansEvent(id, "1", true) is posted, the bean's flag becomes
     * Integer.valueOf("1") = 1, all rows rebind and the notice_success toast shows.
     */
    public void setFriendView(ViewHolder viewHolder, int position, NoticeBean entity) {
        if (entity.getFlag().equals("0")) {
            viewHolder.btnConcern.setChecked(true);
            viewHolder.btnConcern.setText(R.string.fans_btn_notice);
            EventBus.getDefault().post(new FansEvent(list.get(position).getId(), entity.getFlag(), true));
            list.get(position).setFlag(Integer.valueOf(entity.getFlag()));
            // Rebinding every row redraws each button from the bean flags just set, matching the
            // direct holder update above.
            notifyDataSetChanged();
            MineToast.info(context.getResources().getString(R.string.cancel_notice_success));

        } else if (entity.getFlag().equals("1")) {
            viewHolder.btnConcern.setChecked(false);
            viewHolder.btnConcern.setText(R.string.fans_btn_followed);
            EventBus.getDefault().post(new FansEvent(list.get(position).getId(), entity.getFlag(), true));
            list.get(position).setFlag(Integer.valueOf(entity.getFlag()));
            notifyDataSetChanged();
            MineToast.info(context.getResources().getString(R.string.notice_success));

        } else if (entity.getFlag().equals("2")) {
            viewHolder.btnConcern.setChecked(false);
            viewHolder.btnConcern.setText(R.string.fans_btn_other_notice);
            EventBus.getDefault().post(new FansEvent(list.get(position).getId(), entity.getFlag(), true));
            list.get(position).setFlag(Integer.valueOf(entity.getFlag()));
            notifyDataSetChanged();
            MineToast.info(context.getResources().getString(R.string.notice_success));
        }
    }

    /**
     * Holds the five row views, filled by ButterKnife.bind through
     * ConcernAdapter$ViewHolder_ViewBinding, which writes to these fields by name.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        CircleImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_fans_id)
        TextView tvFansId;
        @BindView(R.id.btn_concern)
        ClickCheckBox btnConcern;
        @BindView(R.id.concat_item)
        LinearLayout concat_item;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The implementation receives the tapped holder and position, the same pair setFriendView
     * takes as its first two arguments.
     */
    public interface OnConcernListClickListener {
        void addFriend(ViewHolder viewHolder, int position);
    }
}

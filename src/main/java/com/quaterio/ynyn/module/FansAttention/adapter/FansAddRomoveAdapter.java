/*
 * Shows a RecyclerView list of fans. Each row has an avatar, nickname, ID number, a follow button
 * driven by the bean's flag and, when type is 0, a more button that opens a removal popup. Follow
 * taps and the popup's remove choice go to an outside OnFansListClickListener. Results come back
 * through setFriendView, which updates the button and bean flag and posts a FansEvent, or through
 * removeFansData, which drops the row and posts a RemoveFansEvent. Both call notifyDataSetChanged,
 * so every row rebinds against the changed list. A tap on the row body opens
 * JDCAuthorInfoActivity.
 */
package com.quaterio.ynyn.module.FansAttention.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.ConcernOrFansBean;
import com.quaterio.ynyn.bean.NoticeBean;
import com.quaterio.ynyn.event.FansEvent;
import com.quaterio.ynyn.event.RemoveFansEvent;
import com.quaterio.ynyn.module.home.author.authorInfo.JDCAuthorInfoActivity;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.lxj.xpopup.XPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * Description：粉丝适配器
 *
 ***/
public class FansAddRomoveAdapter extends RecyclerView.Adapter<FansAddRomoveAdapter.ViewHolder> {
    private List<ConcernOrFansBean> list;
    private Context context;
    private OnFansListClickListener onFansListClickListener;
    /**
     * 0 shows the more button and its removal popup; any other value hides it.
     */
    private int type = 0; //0:是删除视图

    /**
     * Arguments come in the order list, type, context, unlike ConcernAdapter, which takes context
     * first.
     */
    public FansAddRomoveAdapter(List<ConcernOrFansBean> list, int type, Context context) {
        this.type = type;
        this.list = list;
        this.context = context;
    }

    public void setOnFansListClickListener(OnFansListClickListener onFansListClickListener) {
        this.onFansListClickListener = onFansListClickListener;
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
            // Hides the follow button on the logged-in user's own row by comparing the login id
            // with the bean id turned into a string. Without a logged-in user, every row shows it.
            if (SharedPreferenceUtil.getLoginUser() != null
                    && SharedPreferenceUtil.getLoginUser().getId().equals("" + list.get(position).getId())) {
                holder.btnConcern.setVisibility(View.GONE);
            } else {
                holder.btnConcern.setVisibility(View.VISIBLE);
                // Uses the same flag mapping as ConcernAdapter: 0 is checked with fans_btn_notice,
                // while 1 and 2 are unchecked with fans_btn_followed and fans_btn_other_notice.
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
            if (type == 0) {
                holder.btn_more.setVisibility(View.VISIBLE);
            } else {
                holder.btn_more.setVisibility(View.GONE);
            }
            // Calls the listener without a null check, so setOnFansListClickListener must run
            // before the first tap.
            holder.btnConcern.setOnClickListener(view -> onFansListClickListener.addFriend(holder, position));
            // The popup has an empty title and two options. Index 0 asks the listener to remove
            // this row, and index 1 does nothing in the callback.
            holder.btn_more.setOnClickListener(view -> new XPopup.Builder(context).maxWidth(600)
                .asCenterList("", new String[]{"移除粉丝", "取消"}, (which, text) -> {
                    if (which == 0) {
                        // Passes the position captured at bind time. Because removeFansData
                        // rebinds all rows, later taps see the shifted positions.
                        onFansListClickListener.removeFans(position);
                    }
                }).show());

            holder.concat_item.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString(JDCAuthorInfoActivity.USERID, String.valueOf(bean.getId()));
                JDCAuthorInfoActivity.jumpTo(context, bundle);
            });
        }
    }

    /**
     * Sets the bean flag from a literal matching the branch instead of parsing it. For "2", the
     * bean gets 2, the button is unchecked with fans_btn_other_notice, FansEvent(id, "2", true) is
     * posted and notice_success shows. Strings other than "0", "1" and "2" change nothing.
     */
    public void setFriendView(ViewHolder viewHolder, int position, NoticeBean entity) {
        if (entity.getFlag().equals("0")) {
            viewHolder.btnConcern.setChecked(true);
            list.get(position).setFlag(0);

            EventBus.getDefault().post(new FansEvent(list.get(position).getId(), entity.getFlag(), true));
            viewHolder.btnConcern.setText(R.string.fans_btn_notice);
            // Rebinding every row redraws each button from the bean flags, matching the direct
            // holder update above.
            notifyDataSetChanged();
            MineToast.info(context.getResources().getString(R.string.cancel_notice_success));

        } else if (entity.getFlag().equals("1")) {
            viewHolder.btnConcern.setChecked(false);
            viewHolder.btnConcern.setText(R.string.fans_btn_followed);
            list.get(position).setFlag(1);
            EventBus.getDefault().post(new FansEvent(list.get(position).getId(), entity.getFlag(), true));
            notifyDataSetChanged();
            MineToast.info(context.getResources().getString(R.string.notice_success));

        } else if (entity.getFlag().equals("2")) {
            viewHolder.btnConcern.setChecked(false);
            viewHolder.btnConcern.setText(R.string.fans_btn_other_notice);
            list.get(position).setFlag(2);
            EventBus.getDefault().post(new FansEvent(list.get(position).getId(), entity.getFlag(), true));
            notifyDataSetChanged();
            MineToast.info(context.getResources().getString(R.string.notice_success));
        }

    }

    public void errorAttention(ViewHolder holder){

    }


    /**
     * postion must lie in 0..size-1, or list.remove throws IndexOutOfBoundsException before the
     * toast or event.
     */
    public void removeFansData(int postion) {
        list.remove(postion);
        MineToast.info(context.getResources().getString(R.string.romove_fans_success));
        EventBus.getDefault().post(new RemoveFansEvent());
        // A full rebind refreshes every row's captured position after the shift. For example,
        // removing index 1 of 3 moves the old index 2 bean to index 1, and its listeners are
        // rebuilt with 1.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the seven row views, bound by ButterKnife through
     * FansAddRomoveAdapter$ViewHolder_ViewBinding, which writes to these fields by name.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        CircleImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_fans_id)
        TextView tvFansId;
        @BindView(R.id.tv_fans_number)
        TextView tvFans_time;
        @BindView(R.id.btn_concern)
        CheckBox btnConcern;
        @BindView(R.id.btn_more)
        LinearLayout btn_more;
        @BindView(R.id.concat_item)
        LinearLayout concat_item;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * addFriend gets the tapped holder and position, the pair setFriendView takes, while
     * removeFans gets the position that removeFansData takes.
     */
    public interface OnFansListClickListener {
        void addFriend(ViewHolder viewHolder, int position);

        void removeFans(int positon);
    }
}

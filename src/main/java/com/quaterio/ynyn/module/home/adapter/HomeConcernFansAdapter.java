/*
 * Shows a list of fans or followed users, each row with avatar, name, ID number, fan count and a
 * follow button whose text and checked state come from the row's flag. The button is hidden on the
 * logged-in user's own row. Button taps are passed to the Callback as a position, and taps on the
 * row open that user's author page.
 */
package com.quaterio.ynyn.module.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.FansBean;
import com.quaterio.ynyn.module.home.author.authorInfo.JDCAuthorInfoActivity;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.view.ClickCheckBox;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeConcernFansAdapter extends RecyclerView.Adapter<HomeConcernFansAdapter.ViewHolder> {

    private Context context;
    private List<FansBean> list;
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public HomeConcernFansAdapter(Context context, List<FansBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_concern, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        if (list.size() > 0) {
            final FansBean fansBean = list.get(position);
            String userAvatar = fansBean.getUserAvatar();
            GlideUtil.addImage(context, userAvatar, holder.img, R.mipmap.user_default);
            holder.tvName.setText(fansBean.getNick_name());//粉丝名称
            holder.tvFansId.setText("ID:" + fansBean.getId_number());//粉丝ID
            holder.tvFansNumber.setText("粉丝:" + fansBean.getFans_number());//粉丝数量
            // The row id is turned into a string by appending an empty string and compared with
            // the login user's id: id 42 becomes 42, matches a login id of 42 and hides the
            // button.
            if (SharedPreferenceUtil.getLoginUser() != null
                    && SharedPreferenceUtil.getLoginUser().getId().equals(list.get(position).getId() + "")) {
                holder.btnConcern.setVisibility(View.GONE);
            } else {
                holder.btnConcern.setVisibility(View.VISIBLE);
                // Flag 0 checks the button and shows the notice text; 1 and 2 leave it unchecked
                // with the followed or other-notice text. Any other flag leaves the state the
                // recycled holder already had.
                if (fansBean.getFlag().equals("0")) {
                    holder.btnConcern.setChecked(true);//待通知
                    holder.btnConcern.setText(R.string.fans_btn_notice);
                } else if (fansBean.getFlag().equals("1")) {
                    holder.btnConcern.setChecked(false);//已关注
                    holder.btnConcern.setText(R.string.fans_btn_followed);
                } else if (fansBean.getFlag().equals("2")) {
                    holder.btnConcern.setChecked(false);
                    holder.btnConcern.setText(R.string.fans_btn_other_notice);//其它人的 关注
                }
            }
            // Only the position is handed out, so the receiver has to resolve it to an item
            // itself.
            holder.btnConcern.setOnClickListener(v -> {
                if (callback != null) {
                    callback.addConcern(position);
                }
            });
            holder.concat_item.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The author screen is keyed by the user id, as a string, under
                // JDCAuthorInfoActivity.USERID.
                bundle.putString(JDCAuthorInfoActivity.USERID, String.valueOf(fansBean.getId()));
                JDCAuthorInfoActivity.jumpTo(context, bundle);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return list == null ? 0 : list.size();
    }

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
        @BindView(R.id.concat_item)
        LinearLayout concat_item;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields once, when the holder is created, so later binds reuse
            // the same view references.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface Callback {
        /**
         * Receives the adapter position of the tapped follow button.
         */
        void addConcern(int position);
    }
}

/*
 * Shows the users who followed the current user, one row per ConcernOrFansBean, with avatar,
 * nickname, a fixed "followed you" label, the follow date and a follow button. A tap on the follow
 * button is handed to an OnFansClickListener together with the holder and position. The caller
 * reports the outcome back through setFriendView, which updates that row, stores the new flag in
 * the list item, posts a FansEvent and shows a toast. A tap on the rest of the row opens the
 * author info screen for that user.
 */
package com.quaterio.ynyn.module.user.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.ConcernOrFansBean;
import com.quaterio.ynyn.bean.NoticeBean;
import com.quaterio.ynyn.event.FansEvent;
import com.quaterio.ynyn.module.home.author.authorInfo.JDCAuthorInfoActivity;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.TimeUtil;
import com.quaterio.ynyn.view.ClickCheckBox;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FansAdapter extends RecyclerView.Adapter<FansAdapter.ViewHolder> {

    private Context context;

    /**
     * Holds the reference passed to the constructor, so flag changes made in setFriendView land in
     * the caller's list; getItemCount reads its size, so it must not be null.
     */
    private List<ConcernOrFansBean> list;

    /**
     * Stays null until setOnFansClickListener is called; it must be set before any follow button
     * is tapped, because the click handler calls it without a check.
     */
    private OnFansClickListener onFansClickListener;

    public void setOnFansClickListener(OnFansClickListener onFansClickListener) {
        this.onFansClickListener = onFansClickListener;
    }

    public FansAdapter(List<ConcernOrFansBean> list, Context context) {
        super();
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing the parent with attachToRoot false gives the row correct layout params while
        // leaving attachment to the RecyclerView.
        View view = inflater.inflate(R.layout.item_concern_secent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Stores the bound position on the row view so other code can read back which item a view
        // shows.
        holder.itemView.setTag(position);
        if (list.size() > 0) {
            final ConcernOrFansBean concernBean = list.get(position);
            String userAvatar = concernBean.getUserAvatar();
            // If the avatar cannot be loaded, the user_default image is shown instead.
            GlideUtil.addImage(context, userAvatar, holder.img, R.mipmap.user_default);

            holder.tvName.setText(concernBean.getNick_name());
            holder.tvFansId.setText( "关注了你");
            holder.tvFans_time.setVisibility(View.VISIBLE);
            Time now = new Time();
            now.setToNow();
            // A non-empty create_date is parsed as a number with Long.parseLong, so a non-numeric
            // value throws NumberFormatException; a timestamp from the current year shows only
            // month-day, and one from any other year shows year-month-day.
            if (!concernBean.getCreate_date().isEmpty()){
                if ((now.year+"").equals(TimeUtil.timeStamp2Date(Long.parseLong(concernBean.getCreate_date()),"yyyy"))){
                    holder.tvFans_time.setText(TimeUtil.timeStamp2Date(Long.parseLong(concernBean.getCreate_date()),"MM-dd"));
                }else {
                    holder.tvFans_time.setText(TimeUtil.timeStamp2Date(Long.parseLong(concernBean.getCreate_date()),"yyyy-MM-dd"));
                }


            }else {
                // An empty date just sets empty text, leaving the time view visible but blank.
                holder.tvFans_time.setText( concernBean.getCreate_date());
            }

            // Hides the follow button on the row of the logged-in user, comparing the login id
            // string with the item id turned into a string.
            if (SharedPreferenceUtil.getLoginUser().getId().equals(list.get(position).getId()+"")) {
                holder.btnConcern.setVisibility(View.GONE);
            }else{
                holder.btnConcern.setVisibility(View.VISIBLE);
                // Flag 0 shows a checked button with fans_btn_notice, 1 shows unchecked
                // fans_btn_followed, and 2 shows unchecked fans_btn_other_notice; any other value
                // leaves the checked state and text from the holder's previous bind.
                if (concernBean.getFlag()==0){
                    holder.btnConcern.setChecked(true);
                    holder.btnConcern.setText(R.string.fans_btn_notice);
                }else if (concernBean.getFlag()==1){
                    holder.btnConcern.setChecked(false);
                    holder.btnConcern.setText(R.string.fans_btn_followed);
                }else if (concernBean.getFlag()==2){
                    holder.btnConcern.setChecked(false);
                    holder.btnConcern.setText(R.string.fans_btn_other_notice);
                }


            }
            holder.btn_more.setVisibility(View.GONE);




            // The position captured here is the one passed on; the listener later hands the same
            // holder and position to setFriendView.
            holder.btnConcern.setOnClickListener(v -> onFansClickListener.addAttFriend(holder, position));

            holder.concat_item.setOnClickListener(v -> {
                Bundle bundle=new Bundle();
                // The author screen receives the user id as a string under the
                // JDCAuthorInfoActivity.USERID key.
                bundle.putString(JDCAuthorInfoActivity.USERID, String.valueOf(concernBean.getId()));
                JDCAuthorInfoActivity.jumpTo(context, bundle);
            });

        }
    }

    /**
     * Maps the string flag "0", "1" or "2" from the server reply to the same int flag and button
     * look used in onBindViewHolder, so later rebinds show the same state. Each branch posts a
     * FansEvent carrying the item id, the flag string and true, then calls notifyDataSetChanged to
     * rebind every row. "0" shows the cancel_notice_success toast, while "1" and "2" show
     * notice_success. Any other flag changes nothing, and a null flag throws NullPointerException.
     */
    public void setFriendView(ViewHolder holder, int position, NoticeBean noticeBean) {
       if (noticeBean.getFlag().equals("0")) {
            holder.btnConcern.setChecked(true);
            list.get(position).setFlag(0);
            EventBus.getDefault().post(new FansEvent(list.get(position).getId(),noticeBean.getFlag(),true));

            holder.btnConcern.setText(R.string.fans_btn_notice);
            notifyDataSetChanged();
            MineToast.info(context.getResources().getString(R.string.cancel_notice_success));
        } else if (noticeBean.getFlag().equals("1")){
            holder.btnConcern.setChecked(false);
             holder.btnConcern.setText(R.string.fans_btn_followed);
             list.get(position).setFlag(1);
           EventBus.getDefault().post(new FansEvent(list.get(position).getId(),noticeBean.getFlag(),true));

             notifyDataSetChanged();
            MineToast.info(context.getResources().getString(R.string.notice_success));
        }else if (noticeBean.getFlag().equals("2")){
            holder.btnConcern.setChecked(false);
           holder.btnConcern.setText(R.string.fans_btn_other_notice);
             list.get(position).setFlag(2);
            EventBus.getDefault().post(new FansEvent(list.get(position).getId(),noticeBean.getFlag(),true));
           notifyDataSetChanged();
            MineToast.info(context.getResources().getString(R.string.notice_success));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void errorAttention(FansAdapter.ViewHolder holder){

    }


    /**
     * Implemented by the screen hosting the list to send the follow or unfollow request for the
     * row at the given position.
     */
    public interface OnFansClickListener{
        void addAttFriend(FansAdapter.ViewHolder holder,int position);
    }

    /**
     * Its fields are filled by ButterKnife.bind, which uses the generated binding class to look up
     * each id in the row view.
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
        ClickCheckBox btnConcern;
        @BindView(R.id.btn_more)
        LinearLayout btn_more;

        @BindView(R.id.concat_item)
        LinearLayout concat_item;



        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}

/*
 * Fills a RecyclerView with one header row, followed by one row for each record in the list. The
 * header shows the user's team, personal and accumulated points. Position 0 always has view type 0
 * (the header) and every later position has type 1, so record i sits at position i+1 and the item
 * count is the list size plus one. The header's radio buttons store the chosen mode in type and
 * report it through CallBack.changeType, and the invite text calls CallBack.share. New data
 * arrives through onRefreshHeadViewData.
 */
package com.quaterio.ynyn.module.user.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.TodayScoreBeanList;

import java.util.ArrayList;
import java.util.List;

public class UserTodayScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * This field is never null after construction, because a missing result or list falls back to
     * an empty ArrayList.
     */
    private List<TodayScoreBeanList.RecordListBean> list;
    private TodayScoreBeanList.UserWalletBean userWalletBean;

    /**
     * The list argument is used only when result is non-null. With a null result, the adapter
     * starts with an empty list and no wallet. The list is kept by reference, so later clear and
     * addAll calls also change the caller's list.
     */
    public UserTodayScoreAdapter(Context context, TodayScoreBeanList result, List<TodayScoreBeanList.RecordListBean> list) {
        this.context = context;
        if (result != null) {
            this.userWalletBean = result.getUserWallet();
            this.list = list;
        }

        if (this.list == null) {
            this.list = new ArrayList<>();
        }
    }

    /**
     * The callback is optional; every use checks it for null, so clicks do nothing until
     * setCallBack is called.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            final View view = LayoutInflater.from(context).inflate(R.layout.today_head_view, parent, false);
            return new HeadViewHolder(view);
        } else {
            final View view = LayoutInflater.from(context).inflate(R.layout.item_appeal_video, parent, false);
            return new OtherViewHolder(view);
        }
    }


    /**
     * Page 1 replaces all records and later pages append them. For example, 10 records followed by
     * page 2 with 5 records gives 15 rows plus the header. A null result only clears the wallet
     * and does not call notifyDataSetChanged, so the header keeps its old numbers until it is
     * bound again.
     */
    public void onRefreshHeadViewData(TodayScoreBeanList result, int page) {
        if (result != null) {
            this.userWalletBean = result.getUserWallet();
            if (page == 1) {
                this.list.clear();
            }
            this.list.addAll(result.getRecordList());
            this.notifyDataSetChanged();
        } else {
            this.userWalletBean = null;
        }
    }

    /**
     * 0个人 1团队
     */
    private int type = 0;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are marked non-recyclable, so RecyclerView does not reuse them for other
        // positions.
        holder.setIsRecyclable(false);
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0: {
                HeadViewHolder headViewHolder = (HeadViewHolder) holder;
                // Checking the button that matches type on every bind keeps the header in step
                // with the last click. With no wallet data, the three totals show 0.
                if (type == 0) {
                    headViewHolder.btnPerson.setChecked(true);
                } else {
                    headViewHolder.btnTeam.setChecked(true);
                }

                if (userWalletBean != null) {
                    headViewHolder.tvTeamNumber.setText(String.valueOf(userWalletBean.getTeam_points()));
                    headViewHolder.tvPersonNumber.setText(String.valueOf(userWalletBean.getMy_self_points()));
                    headViewHolder.tvTotalNumber.setText(String.valueOf(userWalletBean.getAccum_points()));
                } else {
                    headViewHolder.tvTeamNumber.setText("0");
                    headViewHolder.tvPersonNumber.setText("0");
                    headViewHolder.tvTotalNumber.setText("0");
                }

                // Listeners are set again on every bind. Both radio buttons share one listener,
                // which switches on the clicked view's id.
                headViewHolder.tvInviteFriend.setOnClickListener(view -> {
                    if (callBack != null) {
                        this.callBack.share();
                    }
                });
                headViewHolder.btnTeam.setOnClickListener(listener);
                headViewHolder.btnPerson.setOnClickListener(listener);
            }
            break;
            case 1: {
                OtherViewHolder otherViewHolder = (OtherViewHolder) holder;
                // Subtracting one skips the header, so position 1 maps to record 0.
                TodayScoreBeanList.RecordListBean recordListBean = this.list.get(position - 1);
                Log.i("ynyn_video", "贡献度明细：" + recordListBean.toString());
                otherViewHolder.tvTitle.setText(recordListBean.getReward_name());
                otherViewHolder.tvTime.setText(recordListBean.getReward_date());
                // Negative points are shown as they are in the release_bg colour, so -5 becomes
                // "-5点". Zero and positive values get a plus sign in white, so 0 becomes "+0点".
                if (recordListBean.getReward_points() < 0) {
                    otherViewHolder.tvNumber.setTextColor(context.getResources().getColor(R.color.release_bg));
                    otherViewHolder.tvNumber.setText(recordListBean.getReward_points() + "点");
                } else {
                    otherViewHolder.tvNumber.setTextColor(context.getResources().getColor(R.color.white));
                    otherViewHolder.tvNumber.setText("+" + recordListBean.getReward_points() + "点");
                }
            }
            break;
        }
    }

    /**
     * The listener updates type before notifying the callback, so the next header bind checks the
     * button that was just clicked. Clicks on any other view are ignored.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_team: {
                    type = 1;
                    MyLog.i("ynyn_video", "点击获取团队收益");
                    if (callBack != null) {
                        callBack.changeType(type);
                    }
                }
                break;
                case R.id.btn_person: {
                    type = 0;
                    MyLog.i("ynyn_video", "点击获取个人收益");
                    if (callBack != null) {
                        callBack.changeType(type);
                    }
                }
                break;
            }
        }
    };

    @Override
    public int getItemCount() {
        return this.list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;
        return 1;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_total_number)
        TextView tvTotalNumber;
        @BindView(R.id.tv_invite_friend)
        TextView tvInviteFriend;
        @BindView(R.id.tv_person_number)
        TextView tvPersonNumber;
        @BindView(R.id.tv_team_number)
        TextView tvTeamNumber;
        @BindView(R.id.radioGroup)
        RadioGroup radioGroup;
        @BindView(R.id.btn_team)
        RadioButton btnTeam;
        @BindView(R.id.btn_person)
        RadioButton btnPerson;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class OtherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        OtherViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface CallBack {
        void share();

        void changeType(int type);
    }

}

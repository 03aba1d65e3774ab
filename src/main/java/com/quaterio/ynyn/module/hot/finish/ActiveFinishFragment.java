/*
 * Shows the winning videos of a finished event in a three-column grid and opens the player when
 * one is tapped. Dagger injection supplies the presenter, initView creates the list and the
 * adapter, and onLazyLoad asks the presenter for the results. onDataLoad refills that same list,
 * then refreshes the grid and the empty-state view. The click handler passes the whole list and
 * the tapped position to JDCPlayerActivity.
 */
package com.quaterio.ynyn.module.hot.finish;

import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.adapter.HotVideoAdapter;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.ActiveState;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.listener.OnItemListener;
import com.quaterio.ynyn.module.player.JDCPlayerActivity;
import com.quaterio.ynyn.root.AbstractMvpFragment;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动已结束（状态 "2"）：展示获奖视频，点击进入播放页
 */
public class ActiveFinishFragment extends AbstractMvpFragment<ActiveFinishFragmentConstants.MvpView, ActiveFinishFragmentConstants.MvpPresenter>
        implements ActiveFinishFragmentConstants.MvpView, OnItemListener {

    @BindView(R.id.rv_lottery)
    RecyclerView rvLottery;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * Created in initView and afterwards only cleared and refilled, never reassigned, so the
     * adapter and later clicks keep working on the same object.
     */
    private List<VideoBean> list;
    private HotVideoAdapter adapter;

    /**
     * The main screen opens this page only for status "2"; the page needs nothing more from the
     * state.
     */
    public static ActiveFinishFragment newInstance(ActiveState activeState) {
        return new ActiveFinishFragment();
    }

    @Override
    protected void initComponent() {
        DaggerActiveFinishFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activeFinishFragmentModule(new ActiveFinishFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active_finish;
    }

    @Override
    protected void initView() {
        super.initView();
        list = new ArrayList<>();
        // The winners are ranked, so the first three rows get their badges.
        adapter = new HotVideoAdapter(getActivity(), list, true);
        adapter.setOnItemListener(this);
        // Three columns, so for example seven winners fill rows of three, three and one.
        rvLottery.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvLottery.setAdapter(adapter);
    }

    @Override
    protected void onLazyLoad() {
        mPresenter.getLotteryResults();
    }

    @Override
    public void onDataLoad(List<VideoBean> data) {
        // A null result is treated like an empty one: the list ends up empty and layoutEmpty
        // becomes visible.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
        layoutEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClickListener(View view, int position) {
        // The measured width and height size the cover thumbnail and are also handed to the
        // player, so the cover and the player use the same dimensions.
        Pair<Integer, Integer> sizePair = measurePageWidthAndHeight(getActivity());
        String cover = list.get(position).getSrc_mp4_address_thumb(sizePair.first, sizePair.second);
        JDCPlayerActivity.jumpTo(getActivity(), SharedPreferenceUtil.getLoginUser(), list, position, view, cover,
                sizePair.first, sizePair.second, JDCPlayerActivity.TYPE_HOTVIDEO);
    }
}

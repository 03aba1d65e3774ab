/*
 * Shows two paged grids of hot videos, the full ranking and the user's own entries, in one
 * RecyclerView with one refresh layout; the radio buttons swap the adapter. Each list keeps its
 * own data, last loaded page and last-page flag, so switching keeps both lists and their paging.
 * Requests go to the presenter for the list chosen by the mine flag. onTopicVideoLoad updates the
 * list a result belongs to and touches the shared views only when that list is on screen. The
 * ranking loads lazily; the user's list loads the first time it is shown and requires a login.
 */
package com.quaterio.ynyn.module.hot.HotVideo;

import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.adapter.HotVideoAdapter;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.TopicVideo;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.listener.OnItemListener;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.module.player.JDCPlayerActivity;
import com.quaterio.ynyn.root.AbstractMvpFragment;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门视频（活动进行中）：活动视频排行与我的参赛视频，分页加载，点击进入播放页
 */
public class HotVideoFragment extends AbstractMvpFragment<HotVideoFragmentConstants.MvpView, HotVideoFragmentConstants.MvpPresenter>
        implements HotVideoFragmentConstants.MvpView, OnItemListener {

    @BindView(R.id.rb_hot_all)
    RadioButton rbHotAll;
    @BindView(R.id.rb_hot_mine)
    RadioButton rbHotMine;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_hot_video)
    RecyclerView rvHotVideo;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * Each request asks for twelve videos, which is four full rows of the three-column grid.
     */
    private static final int PAGE_SIZE = 12;
    /**
     * Last loaded page of each list; 0 until its first page arrives.
     */
    private int allPage = 0, minePage = 0;
    /**
     * Whether each list's last loaded page was reported as its last, kept per list because the
     * refresh footer is shared.
     */
    private boolean allLast = false, mineLast = false;
    /**
     * true while the user's own entries are shown.
     */
    private boolean mine = false;
    private List<VideoBean> allList;
    private List<VideoBean> mineList;
    private HotVideoAdapter allAdapter;
    private HotVideoAdapter mineAdapter;

    @Override
    protected void initComponent() {
        // Builds the component with this fragment as the view and injects mPresenter, which every
        // request below uses.
        DaggerHotVideoFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .hotVideoFragmentModule(new HotVideoFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_video;
    }

    @Override
    protected void initView() {
        super.initView();
        allList = new ArrayList<>();
        mineList = new ArrayList<>();
        // The ranking shows the top-three badges; the user's own entries show their audit state.
        allAdapter = new HotVideoAdapter(getActivity(), allList, true);
        allAdapter.setOnItemListener(this);
        mineAdapter = new HotVideoAdapter(getActivity(), mineList, false);
        mineAdapter.setOnItemListener(this);
        // Both lists use this three-column grid; switching lists changes only the adapter.
        rvHotVideo.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvHotVideo.setAdapter(allAdapter);
        initRefreshView(refresh);
    }

    @Override
    protected void onLazyLoad() {
        // Only the ranking loads at first; the user's list waits until it is first shown.
        mPresenter.getTopicVideo(1, PAGE_SIZE, false);
    }

    @OnClick({R.id.rb_hot_all, R.id.rb_hot_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_hot_all:
                showList(false);
                break;
            case R.id.rb_hot_mine:
                if (!SharedPreferenceUtil.getLogin()) {
                    // Without a login the ranking radio is re-checked and the login screen opens;
                    // showList is not called, so the shown list stays the ranking.
                    rbHotAll.setChecked(true);
                    RxActivityTool.skipActivity(getActivity(), JDCLoginActivity.class);
                    return;
                }
                showList(true);
                break;
            default:
                break;
        }
    }

    private void showList(boolean mine) {
        // Tapping the list already on screen does nothing, not even a refetch.
        if (this.mine == mine) {
            return;
        }
        this.mine = mine;
        rvHotVideo.setAdapter(mine ? mineAdapter : allAdapter);
        // The shared footer is set from the newly shown list's own last-page state.
        refresh.setNoMoreData(mine ? mineLast : allLast);
        updateEmpty();
        // A list is fetched the first time it is shown.
        if ((mine ? minePage : allPage) == 0) {
            request(1, false);
        }
    }

    private void request(int page, boolean loadMore) {
        if (mine) {
            mPresenter.getMyTopicVideo(page, PAGE_SIZE, loadMore);
        } else {
            mPresenter.getTopicVideo(page, PAGE_SIZE, loadMore);
        }
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        request(1, false);
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // For example, with minePage at 2 this asks for page 3; the counter itself moves only when
        // that page arrives in onTopicVideoLoad.
        request((mine ? minePage : allPage) + 1, true);
    }

    @Override
    public void onTopicVideoLoad(TopicVideo topicVideo, boolean mine, boolean loadMore) {
        List<VideoBean> list = mine ? mineList : allList;
        // A first page replaces the list, a load-more page is appended.
        if (!loadMore) {
            list.clear();
        }
        // A null data list adds nothing, so a first page with no data leaves the list empty.
        if (topicVideo.getDatas() != null) {
            list.addAll(topicVideo.getDatas());
        }
        if (mine) {
            // The counter follows pages that arrived: a first page sets it to 1 and each load-more
            // adds one, so 1 becomes 2 after one load more.
            minePage = loadMore ? minePage + 1 : 1;
            mineLast = topicVideo.isLast();
            mineAdapter.notifyDataSetChanged();
        } else {
            allPage = loadMore ? allPage + 1 : 1;
            allLast = topicVideo.isLast();
            allAdapter.notifyDataSetChanged();
        }
        // Only the list on screen drives the shared refresh layout and the empty view.
        if (this.mine == mine) {
            refresh.setNoMoreData(topicVideo.isLast());
            updateEmpty();
        }
    }

    private void updateEmpty() {
        List<VideoBean> list = mine ? mineList : allList;
        layoutEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finishLoading(boolean loadMore) {
        // A result can end after the views were unbound, leaving refresh null.
        if (refresh == null) {
            return;
        }
        if (loadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
        }
    }

    @Override
    public void reLogin() {
        RxActivityTool.skipActivity(getActivity(), JDCLoginActivity.class);
    }

    @Override
    public void onItemClickListener(View view, int position) {
        List<VideoBean> list = mine ? mineList : allList;
        // The adapter reports positions in its own list, which is the list on screen.
        VideoBean bean = list.get(position);
        // Deleted and rejected videos cannot be played.
        if (bean.isDel_flag() || -1 == bean.getAudit_status()) {
            showInfoToast(getString(R.string.hot_video_invalid));
            return;
        }
        // The player gets only playable videos, so the position is recomputed in that list.
        List<VideoBean> playable = new ArrayList<>();
        // Worked example: for [A, B deleted, C], clicking C gives playable [A, C] and index 1.
        int index = 0;
        for (VideoBean videoBean : list) {
            if (videoBean.isDel_flag() || -1 == videoBean.getAudit_status()) {
                continue;
            }
            // Compared by identity, so the clicked object is found even if an equal bean appears
            // elsewhere in the list.
            if (videoBean == bean) {
                index = playable.size();
            }
            playable.add(videoBean);
        }
        // The measured page size picks the cover thumbnail and is also passed on to the player.
        Pair<Integer, Integer> sizePair = measurePageWidthAndHeight(getActivity());
        String cover = bean.getSrc_mp4_address_thumb(sizePair.first, sizePair.second);
        JDCPlayerActivity.jumpTo(getActivity(), SharedPreferenceUtil.getLoginUser(), playable, index, view, cover,
                sizePair.first, sizePair.second, JDCPlayerActivity.TYPE_HOTVIDEO);
    }
}

/*
 * Shows another user's videos in a three-column grid that loads twelve at a time through
 * load-more, with pull-to-refresh turned off. newInstance puts the UserBean in the arguments,
 * initData reads it back, and initView builds the grid and its click handler. onResume starts a
 * fetch through the presenter, and the reply arrives in onDataLoad. Follow and like events from
 * EventBus are stored in fields and applied to the items on each later page load.
 */
package com.quaterio.ynyn.module.home.author.authvideo;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.UserVideoListBean;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.event.FansEvent;
import com.quaterio.ynyn.event.LikeEvent;
import com.quaterio.ynyn.module.home.adapter.AuthVideoAdapter;
import com.quaterio.ynyn.module.player.JDCPlayerActivity;
import com.quaterio.ynyn.root.AbstractMvpFragment;
import com.quaterio.ynyn.utils.MineToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthVideoFragment  extends AbstractMvpFragment<AuthVideoFragmentConstants.MvpView, AuthVideoFragmentConstants.MvpPresenter> implements AuthVideoFragmentConstants.MvpView, OnLoadMoreListener {

    @BindView(R.id.fragment_mine_recycler)
    RecyclerView fragment_mine_recycler;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private Activity mActivity;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * 1-based page number sent with each request; onLoadMore raises it before fetching, and
     * onResume resets it to 1 when items are already loaded.
     */
    private int page = 1;
    /**
     * Requested page size, also the end-of-list test: if 12 are requested and 7 come back,
     * load-more is switched off.
     */
    private int size = 12;
    /**
     * The same list object is handed to the adapter and to the player; it is changed in place, and
     * notifyDataSetChanged follows each change.
     */
    private List<VideoBean> list = new ArrayList<>();
    private AuthVideoAdapter adapter;
    /**
     * Request type passed unchanged to the presenter on every page fetch.
     */
    private String type = "get_video_page_userid";
    /**
     * Most recent like event, null until one arrives; onDataLoad copies its praise flag and count
     * onto the item with the same id.
     */
    private LikeEvent likeEvent;
    /**
     * Follow event for the shown user; when set, it takes precedence over userBean's flag in
     * onDataLoad.
     */
    private FansEvent fansEvent;
    private UserBean userBean;

    /**
     * Stores the user under the key "userBean", which initData reads; a fragment built another way
     * has no arguments for initData to read.
     */
    public static AuthVideoFragment newInstance(UserBean otherUserBean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("userBean", otherUserBean);
        AuthVideoFragment movieFragment = new AuthVideoFragment();
        movieFragment.setArguments(bundle);
        return movieFragment;
    }

    /**
     * Builds the component from the app component and a module holding this fragment as view, then
     * injects mPresenter, which onResume and onLoadMore call.
     */
    @Override
    public void initComponent() {
        DaggerAuthVideoFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .authVideoFragmentModule(new AuthVideoFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_movie_list;
    }

    /**
     * The event is kept only when its user id matches the shown user, yet every loaded item's
     * focus flag is set from it: "0" means not followed and any other value means followed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(FansEvent fansEvent) {
        // Long.parseLong throws NumberFormatException if the user id is not numeric.
        if (userBean != null && fansEvent.getUserId() == Long.parseLong(userBean.getId())) {
            this.fansEvent = fansEvent;
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setFocus_flag(!fansEvent.getFlag().equals("0"));
        }
        // adapter is null until initView has run.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Only stores the event; items already on screen change at the next onDataLoad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void like(LikeEvent likeEvent) {
        this.likeEvent = likeEvent;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        mActivity = getActivity();
        // Only load-more is active; a fresh list comes from onResume instead.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        // Every item takes one of the three spans, so each row holds three cells.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        fragment_mine_recycler.setLayoutManager(gridLayoutManager);
        adapter = new AuthVideoAdapter(mActivity, list, R.layout.item_fragment_my_movie);
        fragment_mine_recycler.setAdapter(adapter);
        // With no animator, the many notifyDataSetChanged calls redraw the cells without change
        // animations.
        fragment_mine_recycler.setItemAnimator(null);
        adapter.setOnItemClickListener((parent, view, position) -> {
            // Width and height are measured on each click; they choose the cover thumbnail size
            // and are passed on to the player.
            Pair<Integer, Integer> pair = measurePageWidthAndHeight(getActivity());
            // A tap on a position past the end, possible right after onResume empties the list,
            // shows a wait notice instead of indexing out of range.
            if (position > list.size() - 1) {
                MineToast.info("数据准备中,请稍后");
                return;
            }
            String cover = list.get(position).getSrc_mp4_address_thumb(pair.first, pair.second);
            JDCPlayerActivity.jumpTo(mActivity, userBean, list, position, view, cover, pair.first, pair.second, JDCPlayerActivity.TYPE_AUTHORVIDEO);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a return visit the list is emptied, paging restarts at 1 and load-more is re-enabled;
        // on the first visit the list is empty and page is already 1.
        if (list.size() > 0) {
            page = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            refresh.setNoMoreData(false);
        }
        // userBean must already have been set by initData, or getId is called on null.
        mPresenter.getAuthVideoList(type, page, size, userBean.getId());

        Pair<Integer, Integer> pair = measurePageWidthAndHeight(getActivity());
        adapter.updateWidthAndHeight(pair.first, pair.second);
    }

    @Override
    public void initData() {
        super.initData();
        userBean = (UserBean) getArguments().getSerializable("userBean");
    }

    /**
     * Also called from the presenter's onEnd; it stops the load-more spinner, and the null check
     * covers the time after the view bindings are cleared.
     */
    @Override
    public void hideLoadingAni() {
        super.hideLoadingStatusAni();
        if (refresh != null) {
            refresh.finishLoadMore();
        }
    }

    @Override
    public void onDataLoad(UserVideoListBean dataBeans) {
        MyLog.i("ynyn_video", "他人主页作品：" + dataBeans.toString());
        hideLoadingAni();
            // A short page ends paging, for example 5 items returned when 12 were asked for.
            if (dataBeans.getDatas().size() < size) {
                refresh.setNoMoreData(true);
            }

            // Page one replaces the contents, so a reload does not duplicate items.
            if (page == 1) {
                list.clear();
            }
            list.addAll(dataBeans.getDatas());
            // The empty notice shows only when page one returns nothing; a short later page keeps
            // it hidden.
            if (page == 1 && list.size() <= 0) {
                layoutEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(getResources().getString(R.string.video_empty_notice));
            } else {
                layoutEmpty.setVisibility(View.GONE);
            }
            // Runs over the whole list, not only the page just added, so events apply to earlier
            // pages as well.
            for (int i = 0; i < list.size(); i++) {
                // The shown user's items take follow state from the stored follow event when there
                // is one, and otherwise from userBean's flag, where nonzero means followed.
                if (list.get(i).getUser_id() == Long.parseLong(userBean.getId())) {
                    list.get(i).setFocus_flag(fansEvent != null ? !fansEvent.getFlag().equals("0") : userBean.getFlag() != 0);
                }
                if (likeEvent != null && list.get(i).getId() == likeEvent.getId()) {
                    list.get(i).setFlag_praise(likeEvent.isFlag_praise());
                    list.get(i).setPoint_number(likeEvent.getPoint_number());
                }
            }
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request, so the next call asks for page+1 whatever this reply turns
        // out to be.
        page++;
        mPresenter.getAuthVideoList(type, page, size, userBean.getId());
    }
}

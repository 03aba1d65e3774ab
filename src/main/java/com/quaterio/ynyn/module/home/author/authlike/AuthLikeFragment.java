/*
 * Shows, in a three-column grid, the videos that one user has liked, loading them 12 at a time
 * through the injected presenter. newInstance stores the user, initData reads it back, and
 * onResume asks for page 1 again each time the screen comes back, while scrolling to the end
 * requests the next page. onDataLoad adds each page to the shared list and the adapter draws from
 * that same list. EventBus follow and like events adjust that list, either right away or on the
 * next load.
 */
package com.quaterio.ynyn.module.home.author.authlike;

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

public class AuthLikeFragment extends AbstractMvpFragment<AuthLikeFragmentConstants.MvpView, AuthLikeFragmentConstants.MvpPresenter> implements AuthLikeFragmentConstants.MvpView, OnLoadMoreListener {
    @BindView(R.id.fragment_mine_recycler)
    RecyclerView fragment_mine_recycler;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private UserBean userBean;
    private int page = 1;
    private int size = 12;
    private Activity mActivity;
    private AuthVideoAdapter adapter;
    private List<VideoBean> list = new ArrayList<>();
    private String type = "get_video_praise_page_userid";
    private LikeEvent likeEvent;
    private FansEvent fansEvent;

    /**
     * Follow changes arrive on the main thread. The event for the profile owner is kept so that
     * onDataLoad can apply it again to pages loaded later, and every video already in the list by
     * that user is updated now, with flag "0" meaning not followed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(FansEvent event) {
        if (userBean != null && event.getUserId() == Long.parseLong(userBean.getId())) {
            fansEvent = event;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUser_id() == event.getUserId()) {
                list.get(i).setFocus_flag(!event.getFlag().equals("0"));
            }
        }

        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Only the latest like event is kept, and nothing is redrawn here: it takes effect when
     * onDataLoad next runs over the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void like(LikeEvent likeEvent) {
        this.likeEvent = likeEvent;
    }


    /**
     * The user is passed in the arguments Bundle under "userBean", and initData reads it back with
     * the same key.
     */
    public static AuthLikeFragment newInstance(UserBean userBean) {

        Bundle args = new Bundle();
        args.putSerializable("userBean", userBean);
        AuthLikeFragment fragment = new AuthLikeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initComponent() {
        DaggerAuthLikeFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .authLikeFragmentModule(new AuthLikeFragmentModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_movie_list;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Besides the base loading animation, this also ends the load-more spinner. The null check
     * covers calls that come while the bound views are missing.
     */
    @Override
    public void hideLoadingAni() {
        super.hideLoadingStatusAni();
        if (refresh != null)
            refresh.finishLoadMore();
    }

    @Override
    public void initView() {
        super.initView();
        mActivity = getActivity();
        // Pull-to-refresh is switched off; fresh data comes only from onResume and from load-more.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity,3);
        // Each item takes one of the 3 spans, so every row holds exactly three videos.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        fragment_mine_recycler.setLayoutManager(gridLayoutManager);
        adapter = new AuthVideoAdapter(mActivity, list, R.layout.item_fragment_my_movie);
        fragment_mine_recycler.setAdapter(adapter);
        fragment_mine_recycler.setItemAnimator(null);

        // A click on a position past the list's end, such as a slot whose data has not arrived,
        // shows the "data being prepared, please wait" toast and does not open the player.
        adapter.setOnItemClickListener((parent, view, position) -> {
            if (position > list.size() - 1) {
                MineToast.info("数据准备中,请稍后");
                return;
            }
            // 计算屏幕的宽高
            Pair<Integer, Integer> wh = measurePageWidthAndHeight(getActivity());
            // 获取一张视频封面
            String thumb = list.get(position).getSrc_mp4_address_thumb( wh.first, wh.second);

            // The player gets the whole list and the tapped position so it can page through these
            // liked videos, along with a cover image sized to the measured screen.
            JDCPlayerActivity.jumpTo(mActivity, userBean, list, position, view,
                    thumb
                    , wh.first, wh.second,JDCPlayerActivity.TYPE_LIKEVIDEO);

        });
    }

    @Override
    public void initData() {
        super.initData();
        // onResume and onLoadMore both read userBean.getId(), so this must run before them.
        userBean = (UserBean) getArguments().getSerializable("userBean");

    }

    @Override
    public void onResume() {
        super.onResume();
        // On a later resume the list is not empty, so the page goes back to 1 and load-more is
        // turned back on, and then the first page is requested again below.
        if (list.size() > 0) {
            page = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            refresh.setNoMoreData(false);
        }
        mPresenter.getAuthLikeList(type, page, size,userBean.getId());
        Pair<Integer, Integer> wh = measurePageWidthAndHeight(getActivity());
        adapter.updateWidthAndHeight(wh.first, wh.second);

    }

    /**
     * A short page ends paging: with size 12, a reply of 7 items sets no-more-data. Page 1
     * replaces the list and later pages are appended. The empty notice shows only when the first
     * page comes back with nothing in it.
     */
    @Override
    public void onDataLoad(UserVideoListBean datas) {
        MyLog.i("ynyn_video","他人主页喜欢："+datas.toString());
        hideLoadingAni();
        if (datas.getDatas().size() < size)
            refresh.setNoMoreData(true);
        if (page == 1) {
            list.clear();
        }
        list.addAll(datas.getDatas());
        if (page == 1 && list.size() <= 0) {
            layoutEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(getResources().getString(R.string.video_empty_notice));
        } else
            layoutEmpty.setVisibility(View.GONE);

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUser_id() == Long.parseLong(userBean.getId())) {
                // Videos by the profile owner take the follow state from the owner's latest follow
                // change, else from userBean, where 0 means not followed.
                list.get(i).setFocus_flag(fansEvent != null ? !fansEvent.getFlag().equals("0") : userBean.getFlag() != 0);
            }

            // A stored like event is matched by video id, and that video takes the event's like
            // state and like count.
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
        // The page number goes up before the request, so the reply is handled as a later page and
        // appended to the list.
        page++;
        mPresenter.getAuthLikeList(type, page, size,userBean.getId());
    }
}

/*
 * Shows contribution records for either the user's own account or the team, filled in by the
 * presenter through the MvpView callbacks. initComponent builds the Dagger component that injects
 * mPresenter. Resume and changeType both reset to page 1 and call cleanAllOb before asking again,
 * while load-more raises page and asks for the next page. Each result goes to the adapter with its
 * page number, and a page shorter than number turns off further loading. The adapter's share
 * callback asks the presenter for the invite link, which comes back through shareUrl and is copied
 * to the clipboard.
 */
package com.quaterio.ynyn.module.user.today;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.TodayScoreBeanList;
import com.quaterio.ynyn.module.user.adapter.UserTodayScoreAdapter;
import com.quaterio.ynyn.root.AbstractMvpFragment;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 今日贡献: the wallet totals in a header row, then the contribution records of the user or of
 * the team, page by page through load-more.
 */
public class TodayDevotionFragment extends AbstractMvpFragment<TodayDevotionFragmentConstants.MvpView, TodayDevotionFragmentConstants.MvpPresenter>
        implements TodayDevotionFragmentConstants.MvpView, UserTodayScoreAdapter.CallBack, OnLoadMoreListener {

    @BindView(R.id.fragment_mine_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private UserTodayScoreAdapter adapter;
    /**
     * 0个人 1团队
     */
    private int type = 0;
    /**
     * page counts from 1 and rises by one per load-more. number is the page size sent with every
     * request.
     */
    private int page = 1;
    private int number = 10;

    public static TodayDevotionFragment newInstance() {
        return new TodayDevotionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today_devotion;
    }

    @Override
    public void initComponent() {
        DaggerTodayDevotionFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .todayDevotionFragmentModule(new TodayDevotionFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh is off and only load-more is wired. Page 1 is reloaded from onResume or
        // changeType instead.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data. Its header and records arrive later through
        // onRefreshHeadViewData.
        adapter = new UserTodayScoreAdapter(getActivity(), null, null);
        adapter.setCallBack(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Like the other tabs, every resume reloads page 1 for a logged-in user.
        if (SharedPreferenceUtil.getLogin()) {
            loadFirstPage();
        }
    }

    private void loadFirstPage() {
        page = 1;
        mPresenter.cleanAllOb();
        mPresenter.getRewardInfoList(type, page, number);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request, so the presenter receives the new number. For
        // example, from page 1 this asks for page 2.
        ++page;
        mPresenter.getRewardInfoList(type, page, number);
    }

    @Override
    public void onRewardInfoLoad(TodayScoreBeanList result, int page) {
        adapter.onRefreshHeadViewData(result, page);
        // A short page ends paging. With number 10, a page of 7 records sets no-more-data, while a
        // full page of 10 leaves load-more on until a later page comes back short.
        refresh.setNoMoreData(result.getRecordList().size() < number);
    }

    @Override
    public void finishLoading(boolean loadMore) {
        // The presenter passes page > 1 here, so page 1 ends a refresh and every later page ends a
        // load-more.
        if (loadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
        }
    }

    @Override
    public void share() {
        mPresenter.getShareUrl();
    }

    @Override
    public void shareUrl(String url) {
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is copied as plain text under the label "inviteUrl", and a toast then tells the
        // user.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("inviteUrl", url));
        MineToast.info("邀请链接已复制");
    }

    @Override
    public void changeType(int type) {
        // Switching between own and team records restarts at page 1 with the new type.
        this.type = type;
        loadFirstPage();
    }
}

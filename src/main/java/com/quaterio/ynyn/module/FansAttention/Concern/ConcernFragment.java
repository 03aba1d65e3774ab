/*
 * Shows the users followed by the list owner, with pull-to-refresh and load-more, and lets each
 * row follow or unfollow. initView resolves the owner's id and wires the adapter to the fragment's
 * own list. initData creates the presenter that the lazy load, refresh and load-more calls ask for
 * the current page. getMyConcernList replaces or extends the list and advances page. Row clicks
 * reach the presenter together with that same list, and onDestroy releases the presenter.
 */
package com.quaterio.ynyn.module.FansAttention.Concern;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.ConcernOrFansBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.http.impl.ConcernPresentImpl;
import com.quaterio.ynyn.http.iview.ConcernView;
import com.quaterio.ynyn.module.FansAttention.adapter.ConcernAdapter;
import com.quaterio.ynyn.root.AbstractFragment;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注列表。参数 userBean：列表的主人（为空时是登录用户）
 */
public class ConcernFragment extends AbstractFragment implements ConcernView, ConcernAdapter.OnConcernListClickListener {
    /**
     * Used both as the request size and, in the presenter, as the threshold for a full page.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private String userId;
    /**
     * The next page to request: it is reset to 1 on refresh and advanced only when a non-empty
     * page arrives.
     */
    private int page = 1;
    private List<ConcernOrFansBean> list;
    private ConcernAdapter adapter;
    private ConcernPresentImpl present;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans_concern;
    }

    @Override
    protected void initView() {
        UserBean userBean = getArguments() == null ? null : (UserBean) getArguments().getSerializable("userBean");
        // Without a userBean argument, the id of the stored login user is used.
        userId = userBean == null ? SharedPreferenceUtil.getLoginUser().getId() : userBean.getId();

        list = new ArrayList<>();
        adapter = new ConcernAdapter(getActivity(), list);
        adapter.setOnConcernListClickListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        initRefreshView(refresh);
    }

    @Override
    protected void initData() {
        present = new ConcernPresentImpl(this, MyApplication.getAppComponent().httpServiceManager());
    }

    @Override
    protected void onLazyLoad() {
        present.getMyConcernList(userId, page, PAGE_SIZE);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        page = 1;
        present.getMyConcernList(userId, page, PAGE_SIZE);
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // page already points past the last page received, so no increment is needed here.
        present.getMyConcernList(userId, page, PAGE_SIZE);
    }

    /**
     * @param hasMore true when the page was full, so a next page may follow
     */
    @Override
    public void getMyConcernList(List<ConcernOrFansBean> concernList, boolean hasMore) {
        // Trace with PAGE_SIZE 20: page 1 brings 20 rows, the list is replaced, page becomes 2 and
        // more data stays allowed. Page 2 brings 5 rows, they are appended, page becomes 3 and
        // setNoMoreData(true) ends loading. An empty answer leaves page unchanged.
        if (page == 1) {
            list.clear();
        }
        list.addAll(concernList);
        adapter.notifyDataSetChanged();
        if (concernList.size() > 0) {
            page++;
        }
        refresh.setNoMoreData(!hasMore);
        layoutEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void addFriend(ConcernAdapter.ViewHolder viewHolder, int position) {
        present.addFriend(viewHolder, position, list, adapter);
    }

    @Override
    public void onDestroy() {
        if (present != null) {
            present.release();
            present = null;
        }
        super.onDestroy();
    }
}

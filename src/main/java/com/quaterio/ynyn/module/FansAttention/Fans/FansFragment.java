/*
 * Shows a user's fans with pull-to-refresh and load-more, and forwards a row's follow and remove
 * actions to FansPresentImpl. initView reads the owner and a type argument, passes type to the
 * adapter and wires the adapter to the fragment's own list. initData creates the presenter that
 * the lazy load, refresh and load-more calls use. getMyFansList replaces or extends the list,
 * advances page and decides the end of the data itself, because the presenter passes no has-more
 * flag. onDestroy releases the presenter.
 */
package com.quaterio.ynyn.module.FansAttention.Fans;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.ConcernOrFansBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.http.impl.FansPresentImpl;
import com.quaterio.ynyn.http.iview.FansView;
import com.quaterio.ynyn.module.FansAttention.adapter.FansAddRomoveAdapter;
import com.quaterio.ynyn.root.AbstractFragment;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表。参数 userBean：列表的主人（为空时是登录用户）；type 0：自己的粉丝，可移除粉丝
 */
public class FansFragment extends AbstractFragment implements FansView, FansAddRomoveAdapter.OnFansListClickListener {
    /**
     * Sent as the page size and compared with each answer's size to decide whether more pages
     * exist.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private String userId;
    private int page = 1;
    private List<ConcernOrFansBean> list;
    private FansAddRomoveAdapter adapter;
    private FansPresentImpl present;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans_concern;
    }

    @Override
    protected void initView() {
        UserBean userBean = getArguments() == null ? null : (UserBean) getArguments().getSerializable("userBean");
        // type defaults to 0 when there are no arguments or no type key, and only the adapter
        // reads it.
        int type = getArguments() == null ? 0 : getArguments().getInt("type", 0);
        userId = userBean == null ? SharedPreferenceUtil.getLoginUser().getId() : userBean.getId();

        list = new ArrayList<>();
        adapter = new FansAddRomoveAdapter(list, type, getActivity());
        adapter.setOnFansListClickListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        initRefreshView(refresh);
    }

    @Override
    protected void initData() {
        present = new FansPresentImpl(this, MyApplication.getAppComponent().httpServiceManager());
    }

    @Override
    protected void onLazyLoad() {
        present.getMyFansList(userId, page, PAGE_SIZE);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        page = 1;
        present.getMyFansList(userId, page, PAGE_SIZE);
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        present.getMyFansList(userId, page, PAGE_SIZE);
    }

    @Override
    public void getMyFansList(List<ConcernOrFansBean> fansList) {
        // The first page replaces the list, and later pages are appended. With PAGE_SIZE 20, 20
        // rows move page from 1 to 2 and leave loading open. Then 8 more rows make 28 in all, move
        // page to 3 and call setNoMoreData(true). An empty answer keeps page.
        if (page == 1) {
            list.clear();
        }
        list.addAll(fansList);
        adapter.notifyDataSetChanged();
        if (fansList.size() > 0) {
            page++;
        }
        refresh.setNoMoreData(fansList.size() < PAGE_SIZE);
        // The empty view depends on the whole list being empty, not just the last page received.
        layoutEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void addFriend(FansAddRomoveAdapter.ViewHolder viewHolder, int position) {
        present.addFriend(viewHolder, position, list, adapter);
    }

    @Override
    public void removeFans(int positon) {
        present.removeFans(positon, list, adapter);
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

/*
 * Pages through one kind of message, chosen by the type extra, loading it through
 * MsgPointPresentImpl in pages of PAGE_SIZE. initData and pull-to-refresh request page 1 and
 * replace the list; load-more requests page + 1 and appends. When results arrive, getMsgPointList
 * updates the list, page, the SmartRefreshLayout's no-more-data flag and the empty view. Failures
 * only toast.
 */
package com.quaterio.ynyn.module.message.msgList;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.MessageListBean;
import com.quaterio.ynyn.http.impl.MsgPointPresentImpl;
import com.quaterio.ynyn.http.iview.MsgPointListView;
import com.quaterio.ynyn.module.message.adapter.MsgCommentOrPointAdapter;
import com.quaterio.ynyn.root.AbstractActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论/赞消息列表，分页加载
 */
public class JDCMsgListActivity extends AbstractActivity implements MsgPointListView {

    private static final String TYPE_KEY = "type";
    private static final String TITLE_KEY = "title";
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_msg_list)
    RecyclerView rvMsgList;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private String type;
    /**
     * Last loaded page; 0 until the first page arrives.
     */
    private int page = 0;
    private List<MessageListBean.ListsBean> list;
    private MsgCommentOrPointAdapter adapter;
    private MsgPointPresentImpl msgPointPresent;

    /**
     * @param type message kind, "praise" or "comment"
     */
    public static void jumpTo(Context context, String type, String title) {
        Intent intent = new Intent(context, JDCMsgListActivity.class);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(TITLE_KEY, title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        type = getIntent().getStringExtra(TYPE_KEY);
        tvTitle.setText(getIntent().getStringExtra(TITLE_KEY));
        list = new ArrayList<>();
        adapter = new MsgCommentOrPointAdapter(this, list, R.layout.item_msg_comment_or_point);
        rvMsgList.setLayoutManager(new LinearLayoutManager(this));
        rvMsgList.setAdapter(adapter);
        initRefreshView(refresh);
        msgPointPresent = new MsgPointPresentImpl(this, MyApplication.getAppComponent().httpServiceManager().getMessageApi());
    }

    @Override
    protected void initData() {
        // The first load asks for page 1 and replaces the list, the same request a refresh makes.
        msgPointPresent.getMsgPointList(type, 1, PAGE_SIZE, false);
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        msgPointPresent.getMsgPointList(type, 1, PAGE_SIZE, false);
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // page only advances when the result arrives, so a failed load-more leaves it unchanged
        // and the next attempt asks for the same page.
        msgPointPresent.getMsgPointList(type, page + 1, PAGE_SIZE, true);
    }

    @Override
    public void getMsgPointList(MessageListBean messageListBean, boolean loadMore) {
        // A null page is treated as empty, so a refresh answered with null clears the list and
        // shows the empty view.
        List<MessageListBean.ListsBean> lists = messageListBean.getLists() == null ? new ArrayList<>() : messageListBean.getLists();
        // A first page replaces the list, a load-more page is appended.
        if (!loadMore) {
            list.clear();
        }
        list.addAll(lists);
        // Example: after the first page, page is 1; a load-more answer sets it to 2, and a refresh
        // answer resets it to 1.
        page = loadMore ? page + 1 : 1;
        adapter.notifyDataSetChanged();
        // A short page is the last one.
        refresh.setNoMoreData(lists.size() < PAGE_SIZE);
        // The empty view follows the whole list, not the last page, so an empty load-more page
        // keeps earlier rows visible.
        layoutEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String msg) {
        showInfoToast(msg);
    }

    @Override
    protected void onDestroy() {
        msgPointPresent.release();
        super.onDestroy();
    }
}

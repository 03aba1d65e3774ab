package com.quaterio.ynyn.root;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the fragments. onCreateView inflates getLayoutId() and binds the ButterKnife views;
 * onViewCreated then runs initComponent, initView, initListener and initData in that order. The
 * bindings stay until onDestroy, so onDestroy overrides may still use the views.
 */
public abstract class AbstractFragment extends AbstractRxLifeFragment implements AbstractView {
    private Unbinder unbinder;
    /**
     * Only present when needLoadingStatus() is true; otherwise page status changes are just
     * recorded.
     */
    private PageStatusLayout pageStatusLayout;
    private int curStatus = Status.PAGE_STATUS_SUCCESS;
    private SmartRefreshLayout refreshLayout;
    private boolean lazyLoaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        if (needLoadingStatus()) {
            // A page with a status view starts in the loading state.
            pageStatusLayout = new PageStatusLayout(inflater.getContext(), getLayoutId(), this::onRetryAction);
            view = pageStatusLayout;
            changePageStatus(Status.PAGE_STATUS_LOADING);
        } else {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initComponent();
        initView();
        initListener();
        initData();
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The first resume runs onLazyLoad once, when needLazyLoad() allows it. A hidden tab is held
     * at STARTED by its activity, so this happens when the tab is first shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needLazyLoad() && !lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Dagger injection; fragments with a presenter build their component here.
     */
    protected void initComponent() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * @return true to register this fragment with EventBus while its view exists
     */
    protected boolean needEventBus() {
        return false;
    }

    /**
     * @return true to lay the page status view (loading, failed, retry) over the content
     */
    protected boolean needLoadingStatus() {
        return false;
    }

    /**
     * @return false to skip onLazyLoad
     */
    protected boolean needLazyLoad() {
        return true;
    }

    /**
     * Runs once, on the first resume.
     */
    protected void onLazyLoad() {
    }

    /**
     * Called by the retry button of the failed page; the page goes back to loading.
     */
    protected void onRetryAction(View v) {
        changePageStatus(Status.PAGE_STATUS_LOADING);
    }

    public int getCurStatus() {
        return curStatus;
    }

    public void changePageStatus(@LoadingStatus int status) {
        curStatus = status;
        if (pageStatusLayout != null) {
            pageStatusLayout.show(status);
        }
    }

    /**
     * Ends the loading state only; a failed or network-error page stays as it is.
     */
    public void hideLoadingStatusAni() {
        if (curStatus == Status.PAGE_STATUS_LOADING) {
            changePageStatus(Status.PAGE_STATUS_SUCCESS);
        }
    }

    /**
     * Sends pull-to-refresh to onRefresh() and load-more to onLoadMore().
     */
    protected void initRefreshView(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        refreshLayout.setOnRefreshListener(layout -> onRefresh());
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore());
    }

    /**
     * Stops the refresh indicator; subclasses call super and then start their request.
     */
    protected void onRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Stops the load-more indicator; subclasses call super and then request the next page.
     */
    protected void onLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }
}

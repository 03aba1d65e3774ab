package com.quaterio.ynyn.root;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.LayoutRes;

import com.jakewharton.rxbinding3.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the screens. onCreate sets the content from getLayoutId(), binds the ButterKnife views,
 * then runs initComponent, initView, initListener and initData in that order, so views are bound
 * before initView and the presenter is injected before any of the init steps use it.
 */
public abstract class AbstractActivity extends AbstractRxLifeAppCompatActivity implements AbstractView {
    private Unbinder unbinder;
    /**
     * Only present when needLoadingStatus() is true; otherwise page status changes are just
     * recorded.
     */
    private PageStatusLayout pageStatusLayout;
    private int curStatus = Status.PAGE_STATUS_SUCCESS;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isShowTitle()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (needLoadingStatus()) {
            // A page with a status view starts in the loading state.
            pageStatusLayout = new PageStatusLayout(this, getLayoutId(), this::onRetryAction);
            setContentView(pageStatusLayout);
            changePageStatus(Status.PAGE_STATUS_LOADING);
        } else {
            setContentView(getLayoutId());
        }
        unbinder = ButterKnife.bind(this);
        initComponent();
        initView();
        initListener();
        initData();
        // Registered last, so a sticky event finds the views and data set up.
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        unbinder.unbind();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Dagger injection; screens with a presenter build their component here.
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
     * @return true to register this screen with EventBus from onCreate to onDestroy
     */
    protected boolean needEventBus() {
        return false;
    }

    /**
     * @return false to drop the window title; screens that draw their own title return false
     */
    protected boolean isShowTitle() {
        return true;
    }

    /**
     * @return true to lay the page status view (loading, failed, retry) over the content
     */
    protected boolean needLoadingStatus() {
        return false;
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

    public void showLoadingStatusAni() {
        changePageStatus(Status.PAGE_STATUS_LOADING);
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

    /**
     * Runs onClick on the first click and drops further clicks within one second.
     */
    protected void bindRxDoubleClickCheck(View view, Consumer<Unit> onClick) {
        bindRxDoubleClickCheck(view, 1, TimeUnit.SECONDS, onClick);
    }

    /**
     * Runs onClick on the first click and drops further clicks within the given window. The
     * binding ends with the activity.
     */
    protected void bindRxDoubleClickCheck(View view, long windowDuration, TimeUnit unit, Consumer<Unit> onClick) {
        bindRxLifeCycle(RxView.clicks(view).throttleFirst(windowDuration, unit).subscribe(onClick));
    }
}

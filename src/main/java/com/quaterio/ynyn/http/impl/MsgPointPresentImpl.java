/*
 * Requests one page of messages of a given kind from a full URL built on Constants.MESSAGEHTTP and
 * hands it to a MsgPointListView. The kind, page number and page size are signed with
 * staticSignParam. The loadMore flag is not sent; the callback carries it and gives it back with
 * the page. The subscription is registered with bindRxLifeCycle so release can dispose it.
 */
package com.quaterio.ynyn.http.impl;

import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.bean.MessageListBean;
import com.quaterio.ynyn.http.api.MessageApi;
import com.quaterio.ynyn.http.iview.MsgPointListView;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenter;
import com.quaterio.ynyn.utils.RxHelper;
import com.quaterio.ynyn.utils.RxLifeCycleManager;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the comment or like messages of one kind page by page.
 */
public class MsgPointPresentImpl implements RxLifeCycleManager, RxHelper {
    private MsgPointListView msgPointListView;
    private MessageApi messageApi;

    public MsgPointPresentImpl(MsgPointListView msgPointListView, MessageApi messageApi) {
        this.msgPointListView = msgPointListView;
        this.messageApi = messageApi;
    }

    public void getMsgPointList(String type, int page, int pageSize, boolean loadMore) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // Unlike the follow and fan lists, page_number and page_size go in as Integer values
        // rather than strings.
        map.put("page_number", page);
        map.put("page_size", pageSize);
        AbstractPresenter.staticSignParam(map);
        messageApi.getMsgPointList(Constants.MESSAGEHTTP + "v1/message/get_message_page",
                AbstractPresenter.staticCreateHeader(), map)
                .compose(bindOb())
                .subscribe(new SimpleOb<MessageListBean>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxLifeCycle(disposable);
                    }

                    @Override
                    public void onData(MessageListBean messageListBean) {
                        // loadMore is the value from the call that started this request, so
                        // overlapping requests each report their own flag.
                        msgPointListView.getMsgPointList(messageListBean, loadMore);
                    }

                    @Override
                    public void onError(ErrorResult result) {
                        msgPointListView.onError(result.getMsg());
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    /**
     * Subscriptions are ended before the view is cleared.
     */
    public void release() {
        finishAllRxLifeCycle();
        msgPointListView = null;
    }
}

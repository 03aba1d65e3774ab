/*
 * Reads the state of every message kind and marks one kind read, both against full URLs built from
 * Constants.MESSAGEHTTP. The two calls differ in how they sign. The state query builds its own
 * timestamp, random guid and signature, while marking read uses staticSignParam. Both observables
 * go through load, which subscribes with bindOb, registers the Disposable for release and sends
 * the MessageStutesBean to the view.
 */
package com.quaterio.ynyn.http.impl;

import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.bean.MessageStutesBean;
import com.quaterio.ynyn.http.api.MessageApi;
import com.quaterio.ynyn.http.iview.MessageListView;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenter;
import com.quaterio.ynyn.utils.RxHelper;
import com.quaterio.ynyn.utils.RxLifeCycleManager;
import com.quaterio.ynyn.utils.SignUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter of the message tab: the state of each message kind, and marking a kind read. Both
 * answers reach the view through getMessageList.
 */
public class MessagePresentImpl implements RxLifeCycleManager, RxHelper {
    private MessageListView messageListView;
    private MessageApi messageApi;

    public MessagePresentImpl(MessageListView messageListView, MessageApi messageApi) {
        this.messageListView = messageListView;
        this.messageApi = messageApi;
    }

    //各类消息状态
    public void getMessageList() {
        // Seconds, not milliseconds: 12345678 ms becomes 12345. The same timeStamp and signGuid
        // are put into backMap and passed as arguments, so the signature is computed over exactly
        // the values that are sent.
        long timeStamp = System.currentTimeMillis() / 1000;
        String signGuid = SignUtil.getRandomString(16);
        Map<String, Object> backMap = new HashMap<>();
        backMap.put("sign_timestamp", timeStamp);
        backMap.put("sign_guid", signGuid);
        load(messageApi.getMessageList(Constants.MESSAGEHTTP + "v1/message/get_message_list",
                AbstractPresenter.staticCreateHeader(), String.valueOf(timeStamp), signGuid,
                SignUtil.getSignGetString(backMap)));
    }

    //修改消息状态（置为已读）
    public void setMessageList(String type) {
        // type is the only parameter and is signed by staticSignParam before the call.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        AbstractPresenter.staticSignParam(map);
        load(messageApi.setMessageList(Constants.MESSAGEHTTP + "v1/message/set_message_read",
                AbstractPresenter.staticCreateHeader(), map));
    }

    /**
     * Each call subscribes once and registers its Disposable, so release also ends a request that
     * is still running.
     */
    private void load(Observable<MessageStutesBean> observable) {
        observable.compose(bindOb())
                .subscribe(new SimpleOb<MessageStutesBean>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxLifeCycle(disposable);
                    }

                    @Override
                    public void onData(MessageStutesBean messageStutesBean) {
                        messageListView.getMessageList(messageStutesBean);
                    }

                    @Override
                    public void onError(ErrorResult result) {
                        messageListView.onError(result.getMsg());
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
        messageListView = null;
    }
}

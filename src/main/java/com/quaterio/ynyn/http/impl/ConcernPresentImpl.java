/*
 * Loads the users that a given user follows, one page at a time, and toggles following for a row
 * of that list. Requests go through the FanOrConcernApi taken from HttpServiceManager. Each is
 * composed with bindOb and registered with bindRxLifeCycle, so release can dispose it. Pages reach
 * ConcernView together with a has-more flag, and follow answers go straight to
 * ConcernAdapter.setFriendView. Every failure goes through onRequestError.
 */
package com.quaterio.ynyn.http.impl;

import com.quaterio.ynyn.bean.ConcernOrFansBean;
import com.quaterio.ynyn.bean.NoticeBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.FanOrConcernApi;
import com.quaterio.ynyn.http.iview.ConcernView;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.module.FansAttention.adapter.ConcernAdapter;
import com.quaterio.ynyn.root.AbstractPresenter;
import com.quaterio.ynyn.utils.RxHelper;
import com.quaterio.ynyn.utils.RxLifeCycleManager;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The users a user follows, page by page; follow / unfollow from the list.
 */
public class ConcernPresentImpl implements RxLifeCycleManager, RxHelper {
    private ConcernView concernView;
    private FanOrConcernApi fanOrConcernApi;

    public ConcernPresentImpl(ConcernView concernView, HttpServiceManager httpServiceManager) {
        this.concernView = concernView;
        this.fanOrConcernApi = httpServiceManager.getFanOrConcernApi();
    }

    /**
     * cur_page and page_size are sent as strings; pageSize is also kept by the callback to judge
     * whether a next page may exist.
     */
    public void getMyConcernList(String userId, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("cur_page", String.valueOf(page));
        map.put("page_size", String.valueOf(pageSize));
        map.put("user_id", userId);
        // Runs after every parameter is put, so a new parameter has to be added above this call to
        // pass through staticSignParam with the rest.
        AbstractPresenter.staticSignParam(map);
        fanOrConcernApi.getConcernList("v1", AbstractPresenter.staticCreateHeader(), map)
                .compose(bindOb())
                .subscribe(new SimpleOb<List<ConcernOrFansBean>>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxLifeCycle(disposable);
                    }

                    // With pageSize 20, a page of 20 rows yields hasMore true, while 7 rows or an
                    // empty page yields false; an answer longer than pageSize also counts as full.
                    @Override
                    public void onData(List<ConcernOrFansBean> list) {
                        // a full page: another page may follow
                        concernView.getMyConcernList(list, list.size() >= pageSize);
                    }

                    @Override
                    public void onError(ErrorResult result) {
                        onRequestError(result);
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    /**
     * Reads the row at position from the caller's list, so the list must be the one the adapter
     * shows and position a valid index, or list.get throws.
     */
    public void addFriend(ConcernAdapter.ViewHolder viewHolder, int position, List<ConcernOrFansBean> list, ConcernAdapter adapter) {
        // flag 0: not followed, so this click follows; otherwise it unfollows
        Map<String, Object> map = new HashMap<>();
        map.put("userid", list.get(position).getId());
        map.put("status", list.get(position).getFlag() == 0 ? "1" : "0");
        // Unlike the list request, the parameters travel as a request body built by
        // staticCreateRequestBody and are not passed through staticSignParam.
        fanOrConcernApi.addFriend("v1", AbstractPresenter.staticCreateHeader(), AbstractPresenter.staticCreateRequestBody(map))
                .compose(bindOb())
                .subscribe(new SimpleOb<NoticeBean>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxLifeCycle(disposable);
                    }

                    @Override
                    public void onData(NoticeBean noticeBean) {
                        // The server's NoticeBean is handed back with the same view holder and
                        // position that started the click, and the adapter updates that row.
                        adapter.setFriendView(viewHolder, position, noticeBean);
                    }

                    @Override
                    public void onError(ErrorResult result) {
                        onRequestError(result);
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    /**
     * An auth failure also ends the stored login.
     */
    private void onRequestError(ErrorResult result) {
        // On a 401 the stored JWT becomes an empty string, the login flag becomes false and the
        // stored user becomes an empty UserBean; the message reaches the view in both cases.
        if (result.isAuthFailed()) {
            SharedPreferenceUtil.setJWT("");
            SharedPreferenceUtil.setLogin(false);
            SharedPreferenceUtil.setLoginUser(new UserBean());
        }
        concernView.onError(result.getMsg());
    }

    public void release() {
        concernView = null;
        finishAllRxLifeCycle();
    }
}

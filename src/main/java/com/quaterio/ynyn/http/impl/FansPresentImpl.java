/*
 * Loads a user's fans one page at a time, toggles following for a fan row, and removes a fan. Each
 * request goes through the FanOrConcernApi from HttpServiceManager. It is composed with bindOb and
 * registered with bindRxLifeCycle, so release can dispose it. Pages go to FansView as a bare list,
 * follow answers go to FansAddRomoveAdapter.setFriendView, and a successful removal goes to
 * removeFansData. All failures pass through onRequestError.
 */
package com.quaterio.ynyn.http.impl;

import com.quaterio.ynyn.bean.ConcernOrFansBean;
import com.quaterio.ynyn.bean.NoticeBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.FanOrConcernApi;
import com.quaterio.ynyn.http.iview.FansView;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.module.FansAttention.adapter.FansAddRomoveAdapter;
import com.quaterio.ynyn.root.AbstractPresenter;
import com.quaterio.ynyn.utils.RxHelper;
import com.quaterio.ynyn.utils.RxLifeCycleManager;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * A user's fans page by page; follow back / unfollow and removing a fan.
 */
public class FansPresentImpl implements RxLifeCycleManager, RxHelper {
    private FansView fansView;
    private FanOrConcernApi fanOrConcernApi;

    public FansPresentImpl(FansView fansView, HttpServiceManager httpServiceManager) {
        this.fansView = fansView;
        this.fanOrConcernApi = httpServiceManager.getFanOrConcernApi();
    }

    /**
     * Page numbers are sent as strings; unlike the following list, no has-more flag is derived
     * here, so the view judges the end of the list from the page size itself.
     */
    public void getMyFansList(String userId, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("cur_page", String.valueOf(page));
        map.put("page_size", String.valueOf(pageSize));
        map.put("user_id", userId);
        // Runs after every parameter is put; a parameter added below this call would skip
        // staticSignParam.
        AbstractPresenter.staticSignParam(map);
        fanOrConcernApi.getFansList("v1", AbstractPresenter.staticCreateHeader(), map)
                .compose(bindOb())
                .subscribe(new SimpleOb<List<ConcernOrFansBean>>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxLifeCycle(disposable);
                    }

                    @Override
                    public void onData(List<ConcernOrFansBean> list) {
                        fansView.getMyFansList(list);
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
     * Reads the row at position from the caller's list, so position must index the list the
     * adapter shows, or list.get throws; flag 0 sends status "1", and any other flag sends "0".
     */
    public void addFriend(FansAddRomoveAdapter.ViewHolder viewHolder, int position, List<ConcernOrFansBean> list, FansAddRomoveAdapter adapter) {
        // flag 0: not followed back yet, so this click follows; otherwise it unfollows
        Map<String, Object> map = new HashMap<>();
        map.put("userid", list.get(position).getId());
        map.put("status", list.get(position).getFlag() == 0 ? "1" : "0");
        // The parameters travel as a request body built by staticCreateRequestBody, not through
        // staticSignParam as in the list request.
        fanOrConcernApi.addFriend("v1", AbstractPresenter.staticCreateHeader(), AbstractPresenter.staticCreateRequestBody(map))
                .compose(bindOb())
                .subscribe(new SimpleOb<NoticeBean>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxLifeCycle(disposable);
                    }

                    @Override
                    public void onData(NoticeBean noticeBean) {
                        // The NoticeBean goes back with the same view holder and position as the
                        // click, and the adapter updates that row.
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
     * Sends only the fan's id; the response body is not read, and any successful answer removes
     * the row through the adapter.
     */
    public void removeFans(int position, List<ConcernOrFansBean> list, FansAddRomoveAdapter adapter) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", list.get(position).getId());
        fanOrConcernApi.removeFans("v1", AbstractPresenter.staticCreateHeader(), AbstractPresenter.staticCreateRequestBody(map))
                .compose(bindOb())
                .subscribe(new SimpleOb<ResponseBody>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxLifeCycle(disposable);
                    }

                    @Override
                    public void onData(ResponseBody responseBody) {
                        // Removal is left to the adapter, at the index the request was made for.
                        adapter.removeFansData(position);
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
        // A 401 empties the stored JWT, sets the login flag to false and stores an empty UserBean;
        // the message then reaches the view whatever the code.
        if (result.isAuthFailed()) {
            SharedPreferenceUtil.setJWT("");
            SharedPreferenceUtil.setLogin(false);
            SharedPreferenceUtil.setLoginUser(new UserBean());
        }
        fansView.onError(result.getMsg());
    }

    public void release() {
        fansView = null;
        finishAllRxLifeCycle();
    }
}

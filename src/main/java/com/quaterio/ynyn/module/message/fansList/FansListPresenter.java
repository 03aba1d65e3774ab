/*
 * Drives the fans list screen. Each public method builds its parameters, calls the FanOrConcernApi
 * taken from HttpServiceManager at construction, and hands the outcome to the view. Every
 * subscription passes its Disposable to bindRxCycleLife in onBegin. The two list calls send a map
 * signed with signParam. The two follow toggles share addFriend, which sends a request body
 * instead, and share onFollowError for failures. Auth failures on the fan list and on either
 * toggle clear the stored login and ask the view to log in again.
 */
package com.quaterio.ynyn.module.message.fansList;

import com.quaterio.ynyn.bean.ConcernOrFansBean;
import com.quaterio.ynyn.bean.FansBean;
import com.quaterio.ynyn.bean.NoticeBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.FanOrConcernApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.module.friends.adapter.FansListAdapter;
import com.quaterio.ynyn.module.user.adapter.FansAdapter;
import com.quaterio.ynyn.root.AbstractPresenterImpl;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the newest fans and the users to follow, and follows or unfollows from either list.
 */
public class FansListPresenter extends AbstractPresenterImpl<FansListActivityConstants.MvpView> implements FansListActivityConstants.MvpPresenter {
    private FanOrConcernApi fanOrConcernApi;

    public FansListPresenter(CompositeDisposable mCompositeDisposable, FansListActivityConstants.MvpView view, HttpServiceManager httpServiceManager) {
        super(mCompositeDisposable, view);
        fanOrConcernApi = httpServiceManager.getFanOrConcernApi();
    }

    @Override
    public void getFansList(String userId, String curPage, String pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("cur_page", curPage);
        map.put("page_size", pageSize);
        map.put("user_id", userId);
        // Put any new key before this call, since signParam receives the map as it stands here.
        signParam(map);
        fanOrConcernApi.getFansList("v1", createHeader(), map)
                .compose(bindOb())
                .subscribe(new SimpleOb<List<ConcernOrFansBean>>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(List<ConcernOrFansBean> list) {
                        // Passes false for isReLogin because this is an ordinary load.
                        mView.onDataLoad(list, false);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        // On an auth failure the stored login is wiped and the view is sent to
                        // re-login. Any other failure shows the empty state through noData with no
                        // toast, while the follow toggles always toast.
                        if (errorResult.isAuthFailed()) {
                            clearLogin();
                            mView.reLogin();
                        } else {
                            mView.noData();
                        }
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    @Override
    public void getRecordList(String curPage, String pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("cur_page", curPage);
        map.put("page_size", pageSize);
        signParam(map);
        fanOrConcernApi.getRecommendList("v1", createHeader(), map)
                .compose(bindOb())
                .subscribe(new SimpleOb<List<FansBean>>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(List<FansBean> list) {
                        mView.getRecordList(list);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        // Every failure here, auth failures included, only shows the server
                        // message; the login is kept.
                        mView.showErrorToast(errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    @Override
    public void setAddFriend(FansListAdapter.ViewHolder viewHolder, int position, List<FansBean> list, FansListAdapter adapter) {
        // position must index list; outside it, list.get throws IndexOutOfBoundsException before
        // any request is sent.
        FansBean bean = list.get(position);
        // flag "0": not followed yet, so this click follows; otherwise it unfollows
        String status = "0".equals(bean.getFlag()) ? "1" : "0";
        // Example: flag "0" sends status "1", while flag "1" or a null flag sends "0".
        addFriend(bean.getId(), status, new SimpleOb<NoticeBean>() {
            @Override
            public void onBegin(Disposable d) {
                bindRxCycleLife(d);
            }

            @Override
            public void onData(NoticeBean noticeBean) {
                // This class never changes bean's flag, so whether the next click follows or
                // unfollows depends on what setFriendView does with the returned NoticeBean.
                adapter.setFriendView(viewHolder, position, noticeBean);
            }

            @Override
            public void onError(ErrorResult errorResult) {
                onFollowError(errorResult);
            }

            @Override
            public void onEnd() {
            }
        });
    }

    @Override
    public void setAddAttFriend(FansAdapter.ViewHolder viewHolder, int position, List<ConcernOrFansBean> list, FansAdapter adapter) {
        ConcernOrFansBean bean = list.get(position);
        // flag 0: not followed back yet, so this click follows; otherwise it unfollows
        String status = bean.getFlag() == 0 ? "1" : "0";
        // Example: flag 0 sends status "1", while flag 1 or any other value sends "0".
        addFriend(bean.getId(), status, new SimpleOb<NoticeBean>() {
            @Override
            public void onBegin(Disposable d) {
                bindRxCycleLife(d);
            }

            @Override
            public void onData(NoticeBean noticeBean) {
                adapter.setFriendView(viewHolder, position, noticeBean);
            }

            @Override
            public void onError(ErrorResult errorResult) {
                onFollowError(errorResult);
            }

            @Override
            public void onEnd() {
            }
        });
    }

    /**
     * Unlike the list calls, the parameters go out as a request body from createRequestBody and
     * are not signed through signParam; userId is put in as a long.
     */
    private void addFriend(long userId, String status, SimpleOb<NoticeBean> ob) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("status", status);
        fanOrConcernApi.addFriend("v1", createHeader(), createRequestBody(params))
                .compose(bindOb())
                .subscribe(ob);
    }

    /**
     * The message is toasted on every failure; only an auth failure also clears the stored login
     * and triggers reLogin.
     */
    private void onFollowError(ErrorResult errorResult) {
        mView.showErrorToast(errorResult.getMsg());
        if (errorResult.isAuthFailed()) {
            clearLogin();
            mView.reLogin();
        }
    }

    /**
     * Resets the stored session in three parts before the view is told to log in again: the JWT is
     * emptied, the login flag is turned off, and the stored user is replaced by a blank UserBean.
     */
    private void clearLogin() {
        SharedPreferenceUtil.setJWT("");
        SharedPreferenceUtil.setLogin(false);
        SharedPreferenceUtil.setLoginUser(new UserBean());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the parent's teardown, so the presenter holds no view once the screen is
        // gone.
        this.mView = null;
    }
}

/*
 * Fetches the levels through UserApi and delivers them to a LevelListView. Reading and parsing
 * happen inside the Rx chain, ahead of bindOb, so the view receives only parsed UserLevel objects.
 * Failures of the request, the read or the parse all arrive at onError. The subscription is
 * registered with bindRxLifeCycle and disposed by release.
 */
package com.quaterio.ynyn.http.impl;

import com.quaterio.ynyn.bean.UserLevel;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.http.iview.LevelListView;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenter;
import com.quaterio.ynyn.utils.GsonUtil;
import com.quaterio.ynyn.utils.RxHelper;
import com.quaterio.ynyn.utils.RxLifeCycleManager;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Presenter for the level list. get_user_level_list answers a raw JSON array of levels, which is
 * parsed here before it reaches the view.
 */
public class LevelListPresentImpl implements RxLifeCycleManager, RxHelper {
    private LevelListView levelListView;
    private UserApi userApi;

    public LevelListPresentImpl(LevelListView levelListView, UserApi userApi) {
        this.levelListView = levelListView;
        this.userApi = userApi;
    }

    public void getLevelList() {
        // The request carries no parameters of its own; the empty map only goes through
        // staticSignParam before it is sent.
        Map<String, Object> map = new HashMap<>();
        AbstractPresenter.staticSignParam(map);
        userApi.getLevelList("v1", AbstractPresenter.staticCreateHeader(), map)
                .map(ResponseBody::string)
                .map(json -> GsonUtil.praseJsonToList(json, UserLevel.class))
                .compose(bindOb())
                .subscribe(new SimpleOb<List<UserLevel>>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxLifeCycle(disposable);
                    }

                    @Override
                    public void onData(List<UserLevel> levelList) {
                        levelListView.getLevelList(levelList);
                    }

                    @Override
                    public void onError(ErrorResult result) {
                        levelListView.onError(result.getMsg());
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
        levelListView = null;
    }
}

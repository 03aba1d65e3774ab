/*
 * Contract between the fans list screen and its presenter. It has two paged list requests, whose
 * page number and size are passed as strings, and two follow toggles. The toggles receive the
 * clicked row's holder, position, backing list and adapter, so the outcome can be drawn into that
 * one row.
 */
package com.quaterio.ynyn.module.message.fansList;

import com.quaterio.ynyn.bean.ConcernOrFansBean;
import com.quaterio.ynyn.bean.FansBean;
import com.quaterio.ynyn.module.friends.adapter.FansListAdapter;
import com.quaterio.ynyn.module.user.adapter.FansAdapter;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

import java.util.List;

/**
 * Contract of the fans screen reached from messages: the newest fans on top, users to follow below.
 */
public interface FansListActivityConstants {
    /**
     * The base content type is the fan list; onDataLoad adds an isReLogin flag beside it.
     */
    interface MvpView extends AbstractContentView<List<ConcernOrFansBean>> {
        /**
         * 最新粉丝
         */
        void onDataLoad(List<ConcernOrFansBean> list, boolean isReLogin);

        /**
         * 推荐关注的用户（分页）
         */
        void getRecordList(List<FansBean> list);

        //重新登录
        void reLogin();

        /**
         * 粉丝列表获取失败
         */
        void noData();
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        /**
         * userId chooses whose fans are fetched.
         */
        void getFansList(String userId, String curPage, String pageSize);

        void getRecordList(String curPage, String pageSize);

        /**
         * 关注/取消关注推荐的用户
         */
        void setAddFriend(FansListAdapter.ViewHolder viewHolder, int position, List<FansBean> list, FansListAdapter adapter);

        /**
         * 回关/取消关注粉丝
         */
        void setAddAttFriend(FansAdapter.ViewHolder viewHolder, int position, List<ConcernOrFansBean> list, FansAdapter adapter);
    }
}

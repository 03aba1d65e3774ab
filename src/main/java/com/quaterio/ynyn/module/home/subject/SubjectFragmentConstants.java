/*
 * Contract between the subject fragment and its presenter: the presenter sends follow,
 * friend-list, followed-video and ad requests and reports each result back through the view
 * callbacks. The view also steers the presenter's one-second polls. It says whether a video page
 * or an ad may load now and supplies the request parameters. It also keeps an error level that the
 * presenter raises after empty pages and lowers after filled ones.
 */
package com.quaterio.ynyn.module.home.subject;

import com.quaterio.ynyn.bean.FansBean;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.module.common.VideoHandlerPresenter;
import com.quaterio.ynyn.module.common.VideoHandlerView;

import java.util.List;
import java.util.Map;

/**
 * Contract between SubjectFragment (the followed authors' videos and the friend list) and its
 * presenter.
 */
public interface SubjectFragmentConstants {

    interface MvpView extends VideoHandlerView<String> {

        /**
         * 关注/取消关注好友列表中的用户的回调
         *
         * @param flag        NoticeBean 的 flag
         * @param position    列表位置
         * @param curPageType 发起请求时的页面类型
         */
        void followOrUnFollowUserCallBack(String flag, int position, int curPageType);

        /**
         * 好友列表的一页
         */
        void getRecordFriendList(List<FansBean> resultList, boolean loadMore);

        /**
         * 关注视频的一页
         */
        void onVideoListLoad(List<VideoBean> videoList);

        /**
         * Checked by the presenter on each poll tick; a followed-video page is requested only on
         * ticks where this returns true.
         */
        boolean canLoadingData();

        /**
         * Read again on every poll tick and passed to signParam before the request is sent.
         */
        Map<String, Object> requestParam();

        void changeLoadingStatus(boolean loading);

        /**
         * Called after a followed-video page that came back empty or failed; reduceErrorLevel is
         * called after a page that holds videos.
         */
        void addErrorLevel();

        void reduceErrorLevel();

        /**
         * Checked on each one-second tick of the ad poll; doLoadingAd runs on every tick for which
         * this returns true.
         */
        boolean canLoadingAd();

        void doLoadingAd();
    }

    interface MvpPresenter extends VideoHandlerPresenter<MvpView> {

        /**
         * 关注/取消关注好友列表中的用户
         */
        void followOrUnFollowUser(FansBean fansBean, String status, int position, int curPageType);

        /**
         * 获取好友列表
         */
        void getRecordFriendList(String page, String pageSize, boolean loadMore);

        /**
         * 取消进行中的请求与轮询
         */
        void clearTask();

        /**
         * 获取关注作者的视频
         */
        void getConcernVideo();

        /**
         * 广告的获取
         */
        void getRecordAdVideoList();
    }
}

package com.quaterio.ynyn.module.hot.HotVideo;

import com.quaterio.ynyn.bean.TopicVideo;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

/**
 * 热门视频活动：活动视频列表与我的参赛视频
 */
public interface HotVideoFragmentConstants {

    interface MvpView extends AbstractContentView<TopicVideo> {
        /**
         * mine: the page belongs to the user's own entries; loadMore: the page is appended.
         */
        void onTopicVideoLoad(TopicVideo topicVideo, boolean mine, boolean loadMore);

        /**
         * 完成加载
         */
        void finishLoading(boolean loadMore);

        //重新登录
        void reLogin();
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        /**
         * 分页获取活动视频
         */
        void getTopicVideo(int page, int pageSize, boolean loadMore);

        /**
         * 分页获取我的活动视频
         */
        void getMyTopicVideo(int page, int pageSize, boolean loadMore);
    }
}

/*
 * Declares the two-way contract between the recommended video fragment and its presenter. The view
 * answers the presenter's questions about paging, error backoff, ads and cache use, and receives
 * fetched lists. The presenter exposes fetches for videos, ad videos and the bottom floating ad.
 */
package com.quaterio.ynyn.module.home.video;

import com.quaterio.ynyn.bean.AdvertisingBean;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.module.common.VideoHandlerPresenter;
import com.quaterio.ynyn.module.common.VideoHandlerView;

import java.util.List;
import java.util.Map;

public interface VideoFragmentConstants {
    /**
     * VideoFragment implements this; its canLoadingAd spends an ad credit, so every call that
     * returns true counts as a use.
     */
    interface MvpView extends VideoHandlerView<String> {

        /**
         * 显示append到界面上
         *
         * @param videoList 视频的集合
         */
        void onVideoListLoad(List<VideoBean> videoList);

        /**
         * 是否可以进行视频的下一页加载
         *
         * @return 判断条件
         */
        boolean canLoadingData();

        /**
         * 请求参数的拼装
         *
         * @return paramMap
         */
        Map<String, Object> requestParam();

        /**
         * 设置当前是否在请求数据中
         *
         * @param loading 加载中的状态
         */
        void changeLoadingStatus(boolean loading);

        /**
         * 出错一次，下次拉取视频列表的间隔按错误级别逐次增加10秒
         */
        void addErrorLevel();

        /**
         * 错误级别置0
         */
        void reduceErrorLevel();


        /**
         * 是否可以进行广告的加载
         *
         * @return boolean 结果
         */
        boolean canLoadingAd();

        /**
         * 加载广告
         */
        void doLoadingAd();

        /**
         * 列表是否为空
         *
         * @return 列表为空
         */
        boolean isEmpty();

        /**
         * 返回已使用的缓存数量
         *
         * @return 已使用的缓存数量
         */
        int useCache();

        /**
         * 增加已使用的缓存数量
         */
        void updateUseCache(int u);

        /**
         * Receives the bottom floating ad; in VideoFragment a null value hides that layout.
         */
        void loadAdvert(AdvertisingBean.ListsBean lb);
    }

    /**
     * The result of each fetch comes back through the MvpView methods above; VideoFragment passes
     * 4 to getAdvertInfo.
     */
    interface MvpPresenter extends VideoHandlerPresenter<MvpView> {

        /**
         * 获取视频列表的方法
         */
        void getRecordVideoList();
        /**
         * 广告的获取
         */
        void getRecordAdVideoList();

        /**
         * 获取首页广告信息
         */
        void getAdvertInfo(int from);

    }
}

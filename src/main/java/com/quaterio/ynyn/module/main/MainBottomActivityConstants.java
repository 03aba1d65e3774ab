/*
 * Defines what the main bottom screen and its presenter may call on each other: MvpPresenter lists
 * the requests the screen can make, and MvpView lists the callbacks that carry their results back.
 * The view is typed over ActiveState for its content load. Rewards, sign-in state, the invite
 * link, the sign-in ad, video-post permission, re-login and the go-ahead to post a video each have
 * a callback of their own.
 */
package com.quaterio.ynyn.module.main;

import com.quaterio.ynyn.bean.ActiveState;
import com.quaterio.ynyn.bean.SignBean;
import com.quaterio.ynyn.bean.StatusBean;
import com.quaterio.ynyn.bean.VideoPostBean;
import com.quaterio.ynyn.event.RewardMegEvent;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

import java.util.List;

/**
 * Contract of the main bottom screen. onDataLoad receives the event state from get_conversation.
 */
public interface MainBottomActivityConstants {

    /**
     * ActiveState is the content type handed to the base view.
     */
    interface MvpView extends AbstractContentView<ActiveState> {
        /**
         * 奖励消息列表
         */
        void getRewardList(List<RewardMegEvent> ls);

        /**
         * 签到状态
         */
        void getSignState(SignBean signBean);

        /**
         * 邀请好友的分享链接
         */
        void getShareUrl(String url);

        /**
         * 签到广告结果
         */
        void onSignAd(StatusBean s);

        /**
         * 视频发布权限
         */
        void onVideoPost(VideoPostBean bean);

        //重新登录
        void reLogin();

        /**
         * icp校验通过，去发布视频
         */
        void addVideoEvent();
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        //获取活动状态
        void getActiveState();

        //获取奖励信息列表
        void getRewardMsg();

        //获取签到状态
        void getSignState();

        //获取邀请分享url
        void getShareUrl();

        //签到广告
        void getSignAd();

        void getUploadVideoTimes();

        //广告展示/点击结果
        void getAdvertResult(String id, String type, String is_click);

        //视频发布权限
        void getVideoPost();

        //icp校验
        void getPassForBidden();
    }
}

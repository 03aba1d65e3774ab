/*
 * Contract between the my-like fragment and its presenter. The presenter loads pages of liked
 * videos and submits delete requests. It answers the view with list data, a delete confirmation, a
 * loading-finished signal or a re-login request.
 */
package com.quaterio.ynyn.module.user.mylike;

import com.quaterio.ynyn.bean.UserVideoListBean;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

import java.util.List;

/************************************************
 * 类描述：我的喜欢列表
 ************************************************/
public interface MyLikeFragmentConstants {

    interface MvpView extends AbstractContentView<UserVideoListBean> {
        /**
         * loadMore tells the view whether to append this page or replace the list.
         */
        void onMyLikeListLoad(UserVideoListBean userVideoListBean, boolean loadMore);

        /**
         * 删除视频
         */
        void deleteVideo();

        /**
         * 完成加载
         */
        void finishLoading(boolean loadMore);

        //重新登录
        void reLogin();
    }

    interface MvpPresenter extends AbstractPresenter<MyLikeFragmentConstants.MvpView> {
        /**
         * 获取我的喜欢视频列表
         */
        void getMyLikeList(String typeUrl, String page, String number, boolean loadMore);

        /**
         * 提交视频信息
         */
        void submitPointVideo(List<String> vidList);
    }
}

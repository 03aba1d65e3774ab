package com.quaterio.ynyn.module.home.author.authorInfo;

import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

/**
 * Contract between JDCAuthorInfoActivity and AuthorInfoPresenter. The loaded author arrives
 * through onDataLoad.
 */
public interface AuthorInfoActivityConstants {

    interface MvpView extends AbstractContentView<UserBean> {
        /**
         * flag is the follow state the server answers: "0" not following, "1" following, "2"
         * mutual.
         */
        void concernResult(String flag);

        void reLogin();
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        /**
         * 获取作者信息
         */
        void getAuthorInfo(String userId);

        /**
         * 关注/取消关注, status "1" follows and "0" unfollows.
         */
        void addConcern(String userId, String status);
    }
}

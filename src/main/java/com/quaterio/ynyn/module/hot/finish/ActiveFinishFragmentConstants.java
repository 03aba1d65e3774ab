/*
 * Declares the contract between the finished-event page and its presenter: the view takes a list
 * of VideoBean winners, and the presenter fetches that list on request.
 */
package com.quaterio.ynyn.module.hot.finish;

import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

import java.util.List;

/**
 * 活动已结束：获奖结果列表。onDataLoad receives the lottery results.
 */
public interface ActiveFinishFragmentConstants {

    interface MvpView extends AbstractContentView<List<VideoBean>> {
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        /**
         * 获取获奖结果
         */
        void getLotteryResults();
    }
}

/*
 * Contract for the home main screen: the presenter starts three requests and answers through the
 * view's callbacks, with reward-times data arriving via onDataLoad.
 */
package com.quaterio.ynyn.module.home.homeMain;

import com.quaterio.ynyn.bean.AdvertisingTimesBean;
import com.quaterio.ynyn.bean.GDPScore;
import com.quaterio.ynyn.bean.VideoAwardTimes;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

public interface HomeMainFragmentConstants {

    interface MvpView extends AbstractContentView<VideoAwardTimes> {

        void addReward(GDPScore score);

        void onError(String msg);

        void onAdvertisingTimes(AdvertisingTimesBean bean, int type);

        void reLogin();
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        void getRewardTimes();

        void getLookReward();

        /**
         * The presenter hands type back unchanged in onAdvertisingTimes, so each reply can be
         * paired with its request.
         */
        void getAdvertisingTimes(int type);

    }

}

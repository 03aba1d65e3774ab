/*
 * Pairs the view and presenter contracts for the daily-task screen. Each presenter request method
 * has a view callback that receives its result, and loadTodayData reports through the inherited
 * onDataLoad.
 */
package com.quaterio.ynyn.module.user.task;

import com.quaterio.ynyn.bean.EveryDayTask;
import com.quaterio.ynyn.bean.SignBean;
import com.quaterio.ynyn.bean.StatusBean;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

import java.util.List;

public interface EveryDayTaskActivityConstants {
    interface MvpView extends AbstractContentView<EveryDayTask> {

        void onSignDataLoad(SignBean signBean);

        void onSignAd(StatusBean statusBean);

        void finishTask();

        /**
         * Receives the list taken out of the reward-reason response's data; a failed load goes to
         * an error toast instead.
         */
        void showRewardReason(List<String> reason);
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        void getSignState();

        void getSignAd();

        /**
         * Success arrives through onDataLoad from AbstractContentView; a failure switches the page
         * to its failed state rather than toasting.
         */
        void loadTodayData();

        void getFinishTask();

        void loadRewardReason();
    }
}

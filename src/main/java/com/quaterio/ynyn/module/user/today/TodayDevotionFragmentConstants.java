package com.quaterio.ynyn.module.user.today;

import com.quaterio.ynyn.bean.TodayScoreBeanList;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

/**
 * Contract between the today's-contribution tab and its presenter.
 */
public interface TodayDevotionFragmentConstants {
    interface MvpView extends AbstractContentView<TodayScoreBeanList> {
        /**
         * page 1 replaces the records, later pages append to them.
         */
        void onRewardInfoLoad(TodayScoreBeanList result, int page);

        void shareUrl(String url);

        void finishLoading(boolean loadMore);
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        /**
         * type 0 asks for the user's own records, 1 for the team's.
         */
        void getRewardInfoList(int type, int page, int pageSize);

        void getShareUrl();
    }
}

package com.quaterio.ynyn.module.team.teamaty;

import com.quaterio.ynyn.bean.TeamBean;
import com.quaterio.ynyn.bean.TeamInfoBean;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

/**
 * Contract of the team screen. The team arrives through onDataLoad, the recommender through
 * onRecommendLoad.
 */
public interface TeamActivityConstants {

    interface MvpView extends AbstractContentView<TeamInfoBean> {
        void onRecommendLoad(TeamBean teamBean);

        void reLogin();
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        /**
         * 推荐人; a null userId asks for the logged-in user's.
         */
        void getMyRecommend(String userId);

        /**
         * 我的战队; a null userId asks for the logged-in user's.
         */
        void getMyTeam(String userId);
    }
}

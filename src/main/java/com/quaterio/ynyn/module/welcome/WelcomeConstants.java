/*
 * Declares the contract between the welcome screen and its presenter. The presenter issues the
 * requests, and the view exposes callbacks to switch between the two advert layouts, load content,
 * update the countdown text and leave the screen.
 */
package com.quaterio.ynyn.module.welcome;

import com.quaterio.ynyn.bean.AdvertisingBean;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

public interface WelcomeConstants {

    interface  WelcomeView extends AbstractContentView<String>{

        void baiduAdvertAgoVisibility();

        void phpAdvertVisibility();

        void loadBauDuAdvert();

        void loadAdvert(AdvertisingBean.ListsBean listsBeans);

        void setTvWelTime(String text);

        void startMainBottomActivity();
    }

    interface  WelcomePresenter extends AbstractPresenter<WelcomeView>{

        void getAdvertInfo();
        void dispose();

        void loadGameStatus();
    }


}

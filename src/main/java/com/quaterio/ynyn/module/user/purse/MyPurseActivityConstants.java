/*
 * Sets the calls each side of the purse screen may make. The presenter exposes requests and advert
 * helpers, and the view receives the share link, switches between advert modes and handles a
 * re-login prompt.
 */
package com.quaterio.ynyn.module.user.purse;

import android.app.Activity;

import com.quaterio.ynyn.bean.MyPurseInfo;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

import java.util.List;

/**
 * Contract between the purse screen and its presenter. The wallet figures arrive through
 * onDataLoad.
 */
public interface MyPurseActivityConstants {
    interface MvpView extends AbstractContentView<MyPurseInfo> {
        void shareUrl(String url);

        void loadInitAdvert();

        void initLocalAd();

        void reLogin();
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        void getMyPurseInfo();

        void getShareUrl();

        void getAdvertInfo();

        /**
         * Returns the image URLs the banner displays.
         */
        List<String> initAdvertImagsUrl();

        void strAdvertWebAty(Activity context, int position);
    }
}

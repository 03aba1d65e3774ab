/*
 * Pairs the menu's view and presenter: the view takes Version data and performs logout, and the
 * presenter fetches version info and requests logout.
 */
package com.quaterio.ynyn.module.user.menu;

import com.quaterio.ynyn.bean.Version;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

public interface RightMenuFragmentFragmentConstants {
    interface MvpView extends AbstractContentView<Version> {
        void loginOut();
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {

        void getVersionInfo();

        void getLoginOut();
    }
}

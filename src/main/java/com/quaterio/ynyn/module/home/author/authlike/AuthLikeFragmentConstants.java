/*
 * The view and presenter contract for the liked-videos screen. The view receives UserVideoListBean
 * data, and the presenter fetches one page of it.
 */
package com.quaterio.ynyn.module.home.author.authlike;

import com.quaterio.ynyn.bean.UserVideoListBean;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

public interface AuthLikeFragmentConstants {
    interface MvpView extends AbstractContentView<UserVideoListBean> {
    }
    interface MvpPresenter extends AbstractPresenter<MvpView> {
        /**
         * type selects the list on the server side; page starts at 1, size is the page length, and
         * id is the user whose likes are listed.
         */
        void getAuthLikeList(String type, int page, int size,String id);
    }
}

/*
 * Contract between the fragment and its presenter: the view receives UserVideoListBean results,
 * and the presenter fetches one page of a user's videos by type, page number, page size and user
 * id.
 */
package com.quaterio.ynyn.module.home.author.authvideo;

import com.quaterio.ynyn.bean.UserVideoListBean;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

public interface AuthVideoFragmentConstants {

    interface MvpView extends AbstractContentView<UserVideoListBean> {

    }

    interface MvpPresenter extends AbstractPresenter<AuthVideoFragmentConstants.MvpView> {

        void getAuthVideoList(String type, int page, int size, String other_id);

    }

}

/*
 * Contract between the my-videos fragment and its presenter. The presenter loads pages and deletes
 * by id, and the view receives page data, the delete result and the signal to stop loading. The
 * loadMore flag travels from the request to both page callbacks.
 */
package com.quaterio.ynyn.module.user.mymovie;

import com.quaterio.ynyn.bean.UserVideoListBean;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

public interface MyMovieFragmentConstants {
  interface MvpView extends AbstractContentView<UserVideoListBean> {
    void onMyVideoListLoad(UserVideoListBean bean, boolean loadMore);

    void deleteVideo();

    void finishLoading(boolean loadMore);
  }

  interface MvpPresenter extends AbstractPresenter<MvpView> {
    void getMyVideoList(String api, String page, String number, boolean loadMore);

    void deleteVideo(String id);
  }
}

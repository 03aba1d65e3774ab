/*
 * Both requests call videoApi with version "v1" and the headers from createHeader(), are composed
 * with bindOb(), and hand their Disposable to bindRxCycleLife. Results go back to mView: a list
 * page together with its loadMore flag, and a deletion as a callback with no arguments. A failed
 * deletion reaches the view as a toast message, while a failed list load is only logged. onDestroy
 * clears mView after the base cleanup has run.
 */
package com.quaterio.ynyn.module.user.mymovie;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.UserVideoListBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.VideoApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Loads the user's own videos page by page and deletes one of them.
 */
public class MyMoviePresenter
        extends AbstractPresenterImpl<MyMovieFragmentConstants.MvpView>
        implements MyMovieFragmentConstants.MvpPresenter {

  /**
   * Taken once from HttpServiceManager in the constructor and reused for every request.
   */
  private VideoApi videoApi;

  public MyMoviePresenter(CompositeDisposable compositeDisposable, MyMovieFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
    super(compositeDisposable, view);
    videoApi = httpServiceManager.getVideoApi();
  }

  @Override
  public void getMyVideoList(String api, String page, String number, boolean loadMore) {
    // page and number are sent unchanged as strings under page_number and page_size. signParam is
    // called after both entries are in the map.
    Map<String, Object> map = new HashMap<>();
    map.put("page_number", page);
    map.put("page_size", number);
    signParam(map);
    // api is passed through as part of the request and sent as given. The list parameters travel
    // as a query map, while delete sends a request body instead.
    videoApi.getUserVideo("v1", api, createHeader(), map)
            .compose(bindOb())
            .subscribe(new SimpleOb<UserVideoListBean>() {
              @Override
              public void onBegin(Disposable d) {
                bindRxCycleLife(d);
              }

              @Override
              public void onData(UserVideoListBean listBean) {
                // Passing loadMore back lets the view decide whether this page extends the list or
                // replaces it.
                mView.onMyVideoListLoad(listBean, loadMore);
              }

              @Override
              public void onError(ErrorResult error) {
                // List errors never reach the view. Only finishLoading is called on it, from
                // onEnd.
                MyLog.i("ynyn_video", "获取我的作品请求失败：" + error.getMsg());
              }

              @Override
              public void onEnd() {
                // Passes the same loadMore flag, so the view knows which loading state to end.
                mView.finishLoading(loadMore);
              }
            });
  }

  @Override
  public void deleteVideo(String id) {
    Map<String, Object> map = new HashMap<>();
    map.put("video_id", id);
    // Unlike the list call, the id goes into a body built by createRequestBody.
    videoApi.deleteUserVideo("v1", createHeader(), createRequestBody(map))
            .compose(bindOb())
            .map(ResponseBody::string)
            .subscribe(new SimpleOb<String>() {
              @Override
              public void onBegin(Disposable d) {
                bindRxCycleLife(d);
              }

              @Override
              public void onData(String s) {
                // The view is not told which id was deleted, so it has to remember that itself.
                mView.deleteVideo();
              }

              @Override
              public void onError(ErrorResult error) {
                mView.showErrorToast(error.getMsg());
              }

              @Override
              public void onEnd() {

              }
            });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // mView is cleared only after the base class onDestroy has run.
    mView = null;
  }
}

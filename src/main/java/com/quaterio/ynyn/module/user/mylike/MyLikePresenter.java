/*
 * Presenter for the liked-videos screen: it fetches pages of the user's liked videos and submits a
 * list of video ids to a home endpoint in a signed JSON body. Each request is composed with
 * bindOb, and its Disposable is handed to bindRxCycleLife as soon as it begins, which ties it to
 * the CompositeDisposable given at construction. Results and load-finish signals go to mView,
 * which onDestroy sets to null after the parent teardown.
 */
package com.quaterio.ynyn.module.user.mylike;

import android.util.Log;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.UserVideoListBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.HomeApi;
import com.quaterio.ynyn.http.api.VideoApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;
import com.quaterio.ynyn.utils.GsonUtil;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.SignUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class MyLikePresenter 
        extends AbstractPresenterImpl<MyLikeFragmentConstants.MvpView>
        implements MyLikeFragmentConstants.MvpPresenter {

  private VideoApi videoApi;
  private HomeApi homeApi;

  public MyLikePresenter(CompositeDisposable compositeDisposable, MyLikeFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
    super(compositeDisposable, view);

    videoApi = httpServiceManager.getVideoApi();
    homeApi = httpServiceManager.getHomeApi();
  }

  @Override
  public void getMyLikeList(String typeUrl, String pageNumber, String pageSize, boolean loadMore) {
    Map<String, Object> map = new HashMap<>();
    map.put("page_number", pageNumber);
    map.put("page_size", pageSize);
    // signParam receives the map only after both paging keys are in it, and the page values stay
    // the strings passed in.
    signParam(map);
    videoApi.getUserVideo("v1", typeUrl, createHeader(), map)
            .compose(bindOb())
            .subscribe(new SimpleOb<UserVideoListBean>() {
              @Override
              public void onBegin(Disposable d) {
                bindRxCycleLife(d);
              }

              @Override
              public void onEnd() {
                // loadMore is passed through unchanged, so the view stops the same indicator that
                // the request started.
                mView.finishLoading(loadMore);
              }

              @Override
              public void onError(ErrorResult error) {
                // Failures are only logged here, and no view method is called from this branch.
                MyLog.i("ynyn_video", "获取个人喜欢请求失败：" + error.getMsg());
              }

              @Override
              public void onData(UserVideoListBean listBean) {
                mView.onMyLikeListLoad(listBean, loadMore);
              }
            });
  }

  @Override
  public void submitPointVideo(List<String >idList) {
    // The timestamp is in whole seconds, e.g. 12345678 ms becomes 12345.
    long timestamp = System.currentTimeMillis() / 1000;
    String guidString = SignUtil.getRandomString(16);
    // The signed map holds the ids as one JSON string, while the body below holds the raw list,
    // which mapToJson writes as an array; both maps reuse the same timestamp and guid values.
    Map<String, Object> mapSign = new HashMap<>();
    mapSign.put("sign_timestamp", timestamp);
    mapSign.put("sign_guid", guidString);
    mapSign.put("data", GsonUtil.listToJson(idList));
    String sign = SignUtil.getSignGetString(mapSign);
    Map<String, Object> mapSub = new HashMap<>();
    mapSub.put("sign_timestamp", timestamp);
    mapSub.put("sign_guid", guidString);
    mapSub.put("data", idList);
    // sign is the only body key that is not in the signed map.
    mapSub.put("sign", sign);
    String json = GsonUtil.mapToJson(mapSub);
    Log.i("ynyn_video", json);
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    homeApi.shareOrWatchOrAgree("v1", createHeader(), body)
            .compose(bindOb())
            .map(ResponseBody::string)
            .subscribe(new SimpleOb<String>() {
              @Override
              public void onBegin(Disposable d) {
                bindRxCycleLife(d);
              }

              @Override
              public void onEnd() {

              }

              @Override
              public void onError(ErrorResult error) {
                MyLog.d("ynyn_video", "喜欢作品取消点赞失败："+error.getMsg());
                // An auth failure resets the stored JWT, the login flag and the login user before
                // the view is asked to log in again; other errors are only logged.
                if(error.isAuthFailed()){
                  SharedPreferenceUtil.setJWT("");
                  SharedPreferenceUtil.setLogin(false);
                  SharedPreferenceUtil.setLoginUser(new UserBean());
                  mView.reLogin();
                }
              }

              @Override
              public void onData(String data) {
                // Any successful response string leads to deleteVideo on the view, and the body
                // content is never inspected.
                mView.deleteVideo();
              }
            });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mView = null;
  }

}

/*
 * Presenter for the player screen: it hands callers the view, the home and video API clients, a
 * thread-binding transformer and its disposable container, and it deletes a user video on request.
 * The constructor takes both API clients once from the HttpServiceManager. deleteVideo sends the
 * id as a request body, reads the response body as a string, and then either gives the id to the
 * view on success or logs the error message on failure.
 */
package com.quaterio.ynyn.module.player;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.HomeApi;
import com.quaterio.ynyn.http.api.VideoApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.module.common.VideoHandlerView;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class PlayerPresenter extends AbstractPresenterImpl<PlayerActivityConstants.MvpView>
        implements PlayerActivityConstants.MvpPresenter {


    private final HomeApi homeApi;
    private final VideoApi videoApi;

    public PlayerPresenter(CompositeDisposable compositeDisposable, PlayerActivityConstants.MvpView mvpView, HttpServiceManager mHttpServiceManager) {
        super(compositeDisposable, mvpView);
        homeApi = mHttpServiceManager.getHomeApi();
        videoApi = mHttpServiceManager.getVideoApi();
    }

    @Override
    public VideoHandlerView<?> getVideoHandlerView() {
        // Returns the base class's view typed as a VideoHandlerView, which the view contract must
        // therefore extend.
        return mView;
    }

    @Override
    public HomeApi getHomeApi() {
        return homeApi;
    }

    @Override
    public VideoApi getVideoApi() {
        return videoApi;
    }

    @Override
    public <OB> ObservableTransformer<OB, OB> bindObThread() {
        // Gives the base class's transformer the interface's generic signature, so code outside
        // the presenter can apply the same thread binding.
        return bindOb();
    }

    @Override
    public CompositeDisposable getObManager() {
        // Returns the container given to the constructor, so callers can register their
        // subscriptions in the presenter's own container.
        return compositeDisposable;
    }

    @Override
    public void deleteVideo(String video_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("video_id", video_id);
        // The response content is never inspected, so any response that arrives and converts to a
        // String counts as a successful delete.
        videoApi.deleteUserVideo("v1", createHeader(), createRequestBody(map))
                .compose(bindOb())
                .map(ResponseBody::string)
                .subscribe(new SimpleOb<String>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxCycleLife(disposable);
                    }

                    @Override
                    public void onData(String s) {
                        // Passes back the id the call was made with, not anything read from the
                        // response.
                        mView.deleteVideoCallBack(video_id);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        // A failure is only logged under the ynyn_video tag, and the view is not
                        // told.
                        MyLog.d("ynyn_video", errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }
}

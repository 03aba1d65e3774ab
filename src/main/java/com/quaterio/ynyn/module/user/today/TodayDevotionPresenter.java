/*
 * Sends two requests through UserApi: one for a page of contribution records of a given type, and
 * one for the invite link as raw response text. Each request builds a parameter map, passes it
 * through signParam, and sends it with createHeader under "v1". Each composes bindOb and ties its
 * subscription to the presenter through bindRxCycleLife in onBegin. Results go back to the view,
 * and onDestroy drops the view reference after the base class cleanup.
 */
package com.quaterio.ynyn.module.user.today;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.TodayScoreBeanList;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Loads the contribution records page by page and the invite link.
 */
public class TodayDevotionPresenter extends AbstractPresenterImpl<TodayDevotionFragmentConstants.MvpView> implements TodayDevotionFragmentConstants.MvpPresenter {
    private UserApi userApi;

    public TodayDevotionPresenter(CompositeDisposable compositeDisposable, TodayDevotionFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
        super(compositeDisposable, view);
        // Only UserApi is kept. The HttpServiceManager itself is not stored.
        userApi = httpServiceManager.getUserApi();
    }

    @Override
    public void getRewardInfoList(int type, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page_number", page);
        map.put("page_size", pageSize);
        // signParam is called only after the map holds all three keys.
        signParam(map);
        userApi.getRewardInfoList("v1", createHeader(), map)
                .compose(bindOb())
                .subscribe(new SimpleOb<TodayScoreBeanList>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(TodayScoreBeanList result) {
                        // page is this call's own argument, captured by the observer. Each answer
                        // therefore reaches the view with the page it asked for, even if a later
                        // load-more has already raised the fragment's counter.
                        mView.onRewardInfoLoad(result, page);
                    }

                    @Override
                    public void onError(ErrorResult error) {
                        // A failed records page is only logged. The view gets no error message.
                        MyLog.i("ynyn_video", "获取贡献度明细失败：" + error.getMsg());
                    }

                    @Override
                    public void onEnd() {
                        // For page 1 this passes false, which ends a refresh. For any later page
                        // it passes true, which ends a load-more.
                        mView.finishLoading(page > 1);
                    }
                });
    }

    @Override
    public void getShareUrl() {
        Map<String, Object> map = new HashMap<>();
        signParam(map);
        // The response body is read as a string, and that whole text is passed on as the URL.
        userApi.getShareUrl("v1", createHeader(), map)
                .map(ResponseBody::string)
                .compose(bindOb())
                .subscribe(new SimpleOb<String>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(String url) {
                        mView.shareUrl(url);
                    }

                    @Override
                    public void onError(ErrorResult error) {
                        // Unlike the records request, a failed invite link is shown to the user as
                        // a toast.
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
        // The view is released here, after the base class has done its own cleanup.
        mView = null;
    }
}

/*
 * Presenter for the daily-task screen. Each public method sends one UserApi request with version
 * "v1" and createHeader(), passes the stream through bindOb(), and routes the result to one
 * MvpView callback. getSignState, getSignAd and getFinishTask send a request body built from a
 * seconds timestamp and a 16-character random guid. loadTodayData and loadRewardReason instead
 * send a map filled by signParam. Subscriptions go to bindRxCycleLife or callRx, and onDestroy
 * clears the view reference after the superclass teardown.
 */
package com.quaterio.ynyn.module.user.task;

import com.quaterio.ynyn.bean.EveryDayTask;
import com.quaterio.ynyn.bean.ListData;
import com.quaterio.ynyn.bean.SignBean;
import com.quaterio.ynyn.bean.StatusBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.module.user.task.EveryDayTaskActivityConstants.MvpPresenter;
import com.quaterio.ynyn.module.user.task.EveryDayTaskActivityConstants.MvpView;
import com.quaterio.ynyn.root.AbstractPresenterImpl;
import com.quaterio.ynyn.utils.SignUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;


/**
 * Each request comes from a view action, and every result goes back to the view through mView,
 * which the superclass constructor receives.
 */
public class EveryDayTaskPresenter extends AbstractPresenterImpl<MvpView> implements MvpPresenter {

    /**
     * Taken once from HttpServiceManager in the constructor and reused for every request.
     */
    private UserApi userApi;

    public EveryDayTaskPresenter(CompositeDisposable disposable, MvpView view, HttpServiceManager httpServiceManager) {
        super(disposable, view);
        userApi = httpServiceManager.getUserApi();
    }

    @Override
    public void getSignState() {
        // Whole seconds, truncated: 12,345,678 ms becomes 12,345.
        long currentTime = System.currentTimeMillis() / 1000;
        // A new random guid on every call, so two requests in the same second still differ.
        String guid = SignUtil.getRandomString(16);
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("sign_timestamp", currentTime);
        objectMap.put("sign_guid", guid);
        RequestBody requestBody = createRequestBody(objectMap);
        // The result reaches the view only through onSignDataLoad; failures show an error toast.
        userApi.getSignState("v1", createHeader(), requestBody)
                .compose(this.bindOb())
                .subscribe(new SimpleOb<SignBean>() {
                    @Override
                    public void onBegin(@NonNull Disposable d) {
                        // Handed to bindRxCycleLife as soon as the subscription begins, before any
                        // data or error arrives.
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(@NonNull SignBean signBean) {
                        mView.onSignDataLoad(signBean);
                    }

                    @Override
                    public void onEnd() {
                        // The loading animation is hidden when the stream completes; the failure
                        // path only shows a toast.
                        mView.hideLoadingAni();
                    }

                    @Override
                    public void onError(ErrorResult error) {
                        mView.showErrorToast(error.getMsg());
                    }
                });
    }

    @Override
    public void getSignAd() {
        // Same timestamp-and-guid body as getSignState; only the endpoint and the result type
        // differ.
        long currentTime = System.currentTimeMillis() / 1000;
        String guid = SignUtil.getRandomString(16);
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("sign_timestamp", currentTime);
        objectMap.put("sign_guid", guid);
        RequestBody requestBody = createRequestBody(objectMap);
        userApi.getSignAd("v1", createHeader(), requestBody)
                .compose(this.bindOb())
                .subscribe(new SimpleOb<StatusBean>() {
                    @Override
                    public void onBegin(@NonNull Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(@NonNull StatusBean statusBean) {
                        mView.onSignAd(statusBean);
                    }

                    @Override
                    public void onEnd() {
                        mView.hideLoadingAni();
                    }

                    @Override
                    public void onError(ErrorResult error) {
                        // Unlike getSignState, a failure here shows an info toast rather than an
                        // error toast.
                        mView.showInfoToast(error.getMsg());
                    }
                });
    }

    @Override
    public void loadTodayData() {
        // Initial capacity 8. signParam fills the map, and the map is sent as-is rather than
        // turned into a request body.
        HashMap<String, Object> objectMap = new HashMap<>(8);
        signParam(objectMap);
        userApi.getTodayTask("v1", createHeader(), objectMap)
                .compose(this.bindOb())
                .subscribe(new SimpleOb<EveryDayTask>() {
                    @Override
                    public void onBegin(@NonNull Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(@NonNull EveryDayTask everyDayTask) {
                        mView.onDataLoad(everyDayTask);
                    }

                    @Override
                    public void onEnd() {
                        mView.hideLoadingAni();
                    }

                    @Override
                    public void onError(ErrorResult error) {
                        // A failure switches the whole page to its failed state instead of showing
                        // a toast.
                        mView.changeViewPageStatusToFailed();
                    }
                });
    }

    @Override
    public void getFinishTask() {
        long currentTime = System.currentTimeMillis() / 1000;
        String guid = SignUtil.getRandomString(16);
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("sign_timestamp", currentTime);
        objectMap.put("sign_guid", guid);
        RequestBody requestBody = createRequestBody(objectMap);
        // The response body is never read; reaching onData is itself the signal to call
        // finishTask.
        userApi.getFinishTask("v1", createHeader(), requestBody).compose(this.bindOb())
                .subscribe(new SimpleOb<ResponseBody>() {
                    @Override
                    public void onBegin(@NonNull Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(@NonNull ResponseBody responseBody) {
                        mView.finishTask();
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
    public void loadRewardReason() {
        // The info toast appears before the request is sent, whatever its outcome.
        mView.showInfoToast("获取未兑换原因");
        HashMap<String, Object> objectMap = new HashMap<>(8);
        signParam(objectMap);
        // callRx takes the stream plus success and error handlers. map unwraps ListData, so the
        // view receives only the list of reasons.
        this.callRx(userApi.loadRewardReason("v1", createHeader(), objectMap)
                .map(ListData::getData)
                .compose(bindOb()), list -> mView.showRewardReason(list), result -> mView.showErrorToast(result.getMsg()));
    }

    /**
     * A failed reward-reason load shows an error toast (used by EveryDayTaskPresenterErrorCallBack).
     */
    void onRewardReasonError(ErrorResult result) {
        // Shows the same toast as the error handler passed to callRx in loadRewardReason.
        mView.showErrorToast(result.getMsg());
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first, then the view reference is dropped so the presenter
        // stops holding the activity.
        super.onDestroy();
        mView = null;
    }

}

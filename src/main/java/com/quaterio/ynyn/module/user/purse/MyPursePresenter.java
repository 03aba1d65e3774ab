/*
 * Fetches wallet data, a share link and banner adverts for the wallet screen and hands each result
 * to the MVP view. Each request builds a parameter map, passes it to signParam, sends
 * createHeader() as headers, goes through bindOb() and registers its Disposable with
 * bindRxCycleLife in onBegin. getAdvertInfo fills adverlists, which initAdvertImagsUrl and
 * strAdvertWebAty then read by the same index, so adverts must have loaded before those two are
 * used. onDestroy drops the view and the list, after which none of the methods should be called.
 */
package com.quaterio.ynyn.module.user.purse;

import android.app.Activity;
import android.content.Intent;

import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.AdvertisingBean;
import com.quaterio.ynyn.bean.MyPurseInfo;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.HomeApi;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.module.advertweb.JDCAdvertWebActivity;
import com.quaterio.ynyn.root.AbstractPresenterImpl;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class MyPursePresenter extends AbstractPresenterImpl<MyPurseActivityConstants.MvpView> implements MyPurseActivityConstants.MvpPresenter {

    private HomeApi mHomeApi;
    /**
     * Adverts from the last successful getAdvertInfo; the list is replaced as a whole, never
     * merged, and set to null in onDestroy.
     */
    private List<AdvertisingBean.ListsBean> adverlists = new ArrayList<>();

    private UserApi userApi;

    public MyPursePresenter(CompositeDisposable compositeDisposable, MyPurseActivityConstants.MvpView rootView, HttpServiceManager httpServiceManager) {
        super(compositeDisposable, rootView);
        userApi = httpServiceManager.getUserApi();
        this.mHomeApi = httpServiceManager.getHomeApi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView = null;
        adverlists = null;
    }

    @Override
    public void getMyPurseInfo() {
        HashMap<String, Object> map = new HashMap<>();
        signParam(map);
        userApi.getMyPurseInfo("v1", createHeader(), map)
                .compose(bindOb())
                .subscribe(new SimpleOb<MyPurseInfo>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxCycleLife(disposable);
                    }

                    @Override
                    public void onData(MyPurseInfo myPurseInfo) {
                        mView.onDataLoad(myPurseInfo);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        // The toast is shown for every failure, whether or not it is an
                        // authentication failure.
                        mView.showErrorToast(errorResult.getMsg());
                        //用户身份验证失败，清空登录用户数据
                        if (errorResult.isAuthFailed()) {
                            // These steps leave an empty stored JWT, a false login flag and an
                            // empty UserBean before reLogin, so the login flow starts from a
                            // logged-out state.
                            SharedPreferenceUtil.setJWT("");
                            SharedPreferenceUtil.setLogin(false);
                            SharedPreferenceUtil.setLoginUser(new UserBean());
                            mView.reLogin();
                        }


                    }

                    @Override
                    public void onEnd() {
                        // Only this request hides the loading animation; getShareUrl and
                        // getAdvertInfo never touch it.
                        mView.hideLoadingAni();
                    }
                });
    }

    @Override
    public void getShareUrl() {
        HashMap<String, Object> map = new HashMap<>();
        signParam(map);
        userApi.getShareUrl("v1", createHeader(), map)
                .compose(bindOb())
                .subscribe(new SimpleOb<ResponseBody >() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxCycleLife(disposable);
                    }

                    @Override
                    public void onData(ResponseBody  responseBody) {
                        try {
                            // string() reads the whole body as text; if reading fails, the
                            // IOException is only printed and shareUrl is not called.
                            mView.shareUrl(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        // The failure is only logged; the view gets no callback.
                        MyLog.i("ynyn_video","我的钱包获取分享链接失败："+errorResult.getMsg());

                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    @Override
    public void getAdvertInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        // type is put before signParam, so it is already in the map that signParam receives.
        signParam(map);
        // The URL is absolute, built from Constants.MESSAGEHTTP rather than passed as a relative
        // path.
        String url = Constants.MESSAGEHTTP + "v1/advert/index";
        mHomeApi.getAdvertInfo(url,createHeader(), map)
                .compose(bindOb())
                .subscribe(new SimpleOb<AdvertisingBean>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxCycleLife(disposable);
                    }

                    @Override
                    public void onData(AdvertisingBean advertisingBean) {
                        MyLog.i("Advert", "广告请求成功" + advertisingBean);
                        // Example: status 1 with three items replaces adverlists and calls
                        // loadInitAdvert. Status 1 with a null or empty list, any other status, or
                        // a request error calls initLocalAd and leaves adverlists as it was.
                        if (advertisingBean.getStatus() == 1) {
                            if (advertisingBean.getLists() != null && advertisingBean.getLists().size() > 0) {
                                adverlists.clear();
                                adverlists.addAll(advertisingBean.getLists());
                                mView.loadInitAdvert();
                            } else {
                                mView.initLocalAd();
                            }
                        } else {
                            mView.initLocalAd();
                        }
                    }



                    @Override
                    public void onEnd() {

                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        MyLog.i("Advert", "广告请求错误" + errorResult);
                        mView.initLocalAd();
                    }
                });
    }

    @Override
    public List<String> initAdvertImagsUrl() {
        // Covers are taken in list order, so entry i is the image for the position i later passed
        // to strAdvertWebAty; the result is empty if no adverts have loaded.
        List<String> list = new ArrayList<>();
        for (AdvertisingBean.ListsBean bean : adverlists) {
            list.add(bean.getCover());
        }
        return list;
    }

    @Override
    public void strAdvertWebAty(Activity context, int position) {
        // get throws IndexOutOfBoundsException for a position outside the list; only a null entry
        // is skipped quietly.
        if (adverlists.get(position) == null) {
            return;
        }
        Intent intent = new Intent(context, JDCAdvertWebActivity.class);
        // The web page receives "mainBottom" under "typePage" and the advert bean itself under
        // "lb".
        intent.putExtra("typePage", "mainBottom");
        intent.putExtra("lb", adverlists.get(position));
        context.startActivity(intent);
    }
}

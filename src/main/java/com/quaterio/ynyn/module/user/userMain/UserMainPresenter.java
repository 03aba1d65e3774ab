/*
 * Presenter for the user main screen that sends network requests and turns their results into view
 * callbacks. Each request builds a parameter map, passes it through signParam, adds headers from
 * createHeader, composes bindOb and registers its Disposable through bindRxCycleLife when
 * subscribed. Advert results are cached in a list that initAdvertImagsUrl and strAdvertWebAty
 * read, so getAdvertInfo must have filled it before a banner position is opened. Auth failures on
 * the user-info and bind-state calls reset the stored session and ask the view to log in again;
 * onDestroy drops the view and the advert list.
 */
package com.quaterio.ynyn.module.user.userMain;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.AdvertisingBean;
import com.quaterio.ynyn.bean.LoginBindState;
import com.quaterio.ynyn.bean.PlusBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.HomeApi;
import com.quaterio.ynyn.http.api.PlusApi;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.module.advertweb.JDCAdvertWebActivity;
import com.quaterio.ynyn.root.AbstractPresenterImpl;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserMainPresenter extends AbstractPresenterImpl<UserMainFragmentConstants.MvpView> implements UserMainFragmentConstants.MvpPresenter {
    private HomeApi mHomeApi;
    /**
     * Advert entries in server order; a banner position indexes straight into this list.
     */
    private List<AdvertisingBean.ListsBean> adverlists = new ArrayList<>();
    private UserApi userApi;
    private PlusApi plusApi;

    /**
     * All three API clients are taken from the injected HttpServiceManager once, at construction.
     */
    public UserMainPresenter(CompositeDisposable compositeDisposable, UserMainFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
        super(compositeDisposable, view);
        userApi = httpServiceManager.getUserApi();
        mHomeApi = httpServiceManager.getHomeApi();
        plusApi = httpServiceManager.getPlusApi();
    }

    /**
     * After this, mView and the advert list are null, so the view callbacks and the advert methods
     * must not run later.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mView = null;
        adverlists = null;
    }

    @Override
    public void getAdvertInfo() {
        // The request asks for adverts of type 3 at the path v1/advert/index under the message
        // host.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        signParam(map);
        String advertUrl = Constants.MESSAGEHTTP + "v1/advert/index";
        mHomeApi.getAdvertInfo(advertUrl, createHeader(), map).compose(bindOb()).subscribe(new SimpleOb<AdvertisingBean>() {
            @Override
            public void onBegin(Disposable d) {
                bindRxCycleLife(d);
            }

            @Override
            public void onData(AdvertisingBean advertisingBean) {
                MyLog.i("Advert", "广告请求成功" + advertisingBean);
                // Only status 1 with a non-empty list replaces the cache and loads it. Example:
                // status 1 with three entries swaps in those three and calls loadInitAdvert.
                // Status 1 with no entries, any other status, or an error shows the default banner
                // and leaves the old cache in place.
                if (advertisingBean.getStatus() == 1) {
                    if (advertisingBean.getLists() != null && advertisingBean.getLists().size() > 0) {
                        adverlists.clear();
                        adverlists.addAll(advertisingBean.getLists());
                        mView.loadInitAdvert();
                    } else {
                        mView.initDefaultAdvertBanne();
                    }
                } else {
                    mView.initDefaultAdvertBanne();
                }
            }

            @Override
            public void onError(ErrorResult error) {
                MyLog.i("Advert", "广告请求错误" + error);
                mView.initDefaultAdvertBanne();
            }

            @Override
            public void onEnd() {

            }
        });
    }

    @Override
    public List<String> initAdvertImagsUrl() {
        // Covers are copied in list order, so banner image i matches the adverlists entry i that
        // strAdvertWebAty opens.
        List<String> strings = new ArrayList<>();
        for (AdvertisingBean.ListsBean listsBean : adverlists) {
            strings.add(listsBean.getCover());
        }
        return strings;
    }


    @Override
    public void strAdvertWebAty(FragmentActivity activity, int postion) {
        // Guards only against a null entry; a position outside the list throws
        // IndexOutOfBoundsException from get.
        if (adverlists.get(postion) == null) {
            return;
        }
        Intent intent = new Intent(activity, JDCAdvertWebActivity.class);
        // The web activity receives the page tag mainBottom and the tapped advert entry as extras.
        intent.putExtra("typePage", "mainBottom");
        intent.putExtra("lb", adverlists.get(postion));
        activity.startActivity(intent);
    }

    @Override
    public void getUserInfo() {
        HashMap<String, Object> hashMap = new HashMap<>();
        signParam(hashMap);
        userApi.getUserInfo("v1", createHeader(), hashMap).compose(bindOb()).subscribe(new SimpleOb<UserBean>() {
            @Override
            public void onBegin(Disposable d) {
                bindRxCycleLife(d);
            }

            @Override
            public void onData(UserBean data) {
                MyLog.i("ynyn_video", "获取用户信息返回：" + data.toString());
                mView.onDataLoad(data);
            }

            @Override
            public void onError(ErrorResult error) {
                MyLog.i("ynyn_video", "获取用户信息错误返回：" + error.getMsg());
                // Only an auth failure clears the session: the JWT is emptied, the login flag is
                // set to false and the stored user is replaced by a blank one, then reLogin is
                // called. Other errors are only logged.
                if (error.isAuthFailed()) {
                    SharedPreferenceUtil.setJWT("");
                    SharedPreferenceUtil.setLogin(false);
                    SharedPreferenceUtil.setLoginUser(new UserBean());
                    mView.reLogin();
                }
            }

            @Override
            public void onEnd() {

            }
        });
    }

    @Override
    public void getPlusList() {
        HashMap hashMap = new HashMap<>();
        signParam(hashMap);
        // The filter drops the response if the user is no longer logged in when it arrives, so
        // plus info is stored only for a live session; a dropped item means onData is never
        // called.
        plusApi.getPlusList("v1", createHeader(), hashMap).compose(bindOb())
                .filter(list -> SharedPreferenceUtil.getLogin())
                .subscribe(new SimpleOb<List<PlusBean>>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxCycleLife(disposable);
                    }

                    @Override
                    public void onData(List<PlusBean> plusBeans) {
                        MyLog.i("ynyn_video", "获取plus数据：" + plusBeans.toString());
                        // Plus data is only persisted, not passed to the view.
                        SharedPreferenceUtil.setPlusInfo(plusBeans);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        // Errors here are only logged, with no session reset, unlike getUserInfo.
                        MyLog.i("ynyn_video", "获取plus会员详情信息错误:" + errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    @Override
    public void getLoginBindState() {
        HashMap<String, Object> hashMap = new HashMap<>();
        signParam(hashMap);
        userApi.getLoginBindState("v1", createHeader(), hashMap).compose(bindOb()).subscribe(new SimpleOb<LoginBindState>() {
            @Override
            public void onBegin(Disposable d) {
                bindRxCycleLife(d);
            }

            @Override
            public void onData(LoginBindState data) {
                mView.getLoginBindState(data);
            }

            @Override
            public void onError(ErrorResult error) {
                MyLog.i("ynyn_video", "第三方绑定错误信息：" + error.getMsg());
                // Same session reset as getUserInfo on an auth failure, so either call can send
                // the user back to login.
                if (error.isAuthFailed()) {
                    SharedPreferenceUtil.setJWT("");
                    SharedPreferenceUtil.setLogin(false);
                    SharedPreferenceUtil.setLoginUser(new UserBean());
                    mView.reLogin();
                }
            }

            @Override
            public void onEnd() {

            }
        });
    }

}

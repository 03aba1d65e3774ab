/*
 * Turns an advert bean into the URL the WebView first loads, and sends a one-off click report for
 * that advert to the message server. The report's subscription is tied to the presenter's Rx
 * lifecycle through bindOb and bindRxCycleLife, and its response and errors are not used.
 */
package com.quaterio.ynyn.module.advertweb;

import android.net.Uri;
import android.text.TextUtils;

import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.bean.AdvertisingBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.HomeApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AdvertWebPresenter extends AbstractPresenterImpl<AdvertWebConstants.AdvertWebView> implements AdvertWebConstants.AdvertWebPresenter {

    /**
     * Taken once from HttpServiceManager in the constructor and reused for every request.
     */
    private HomeApi mHomeApi;
    private String url = Constants.HTTP + "ad";

    public AdvertWebPresenter(CompositeDisposable compositeDisposable, AdvertWebConstants.AdvertWebView view, HttpServiceManager httpServiceManager) {
        super(compositeDisposable, view);
        mHomeApi = httpServiceManager.getHomeApi();
    }

    /**
     * 获取广告落地页地址
     */
    @Override
    public String getUrl(AdvertisingBean.ListsBean lb) {
        // With no bean there is nothing to point at, so an empty URL is returned.
        if (lb == null)
            return "";
        // Without a landing page, the adDetail page gets only jump_url; otherwise both values go
        // to the ad page. Example: landing_page "a b" and jump_url "x" give Constants.HTTP +
        // "ad?landing_page=a%20b&jump_url=x", because Uri.encode turns the space into %20.
        if (TextUtils.isEmpty(lb.getLanding_page()))
            return Constants.HTTP + "adDetail?jump_url=" + Uri.encode(lb.getJump_url());
        return url + "?landing_page=" + Uri.encode(lb.getLanding_page()) + "&jump_url=" + Uri.encode(lb.getJump_url());
    }

    @Override
    public void getAdvertResult(AdvertisingBean.ListsBean lb) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", lb.getId());
        // The type value comes from the view's getTypePage, so it follows the intent's typePage
        // extra.
        map.put("type", mView.getTypePage());
        map.put("is_click", "1");
        signParam(map);
        mHomeApi.getAdvertResult(Constants.MESSAGEHTTP + "v1/advert/result", createHeader(), map)
                .compose(bindOb())
                .subscribe(new SimpleOb<String>() {
                    @Override
                    public void onData(String data) {
                    }

                    @Override
                    public void onError(ErrorResult result) {
                    }

                    @Override
                    public void onBegin(Disposable disposable) {
                        // Registers the request's Disposable so the request is tied to the
                        // presenter's lifecycle.
                        bindRxCycleLife(disposable);
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

}

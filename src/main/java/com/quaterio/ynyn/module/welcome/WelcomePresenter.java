/*
 * Fetches the launch advert and a game switch for the welcome screen and drives its countdown.
 * getAdvertInfo sends a request built from fixed parameters. A reply with status 1 and a non-empty
 * list shows the first advert and starts a countdown that ends by opening the main screen. Any
 * other reply, or an error, switches the view to the fallback ad via baiduAdvertAgoVisibility and
 * loadBauDuAdvert. loadGameStatus sets the global Constants.showGame flag, and every subscription
 * is passed to bindRxCycleLife.
 */
package com.quaterio.ynyn.module.welcome;

import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.AdvertisingBean;
import com.quaterio.ynyn.bean.GameStatus;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.HomeApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WelcomePresenter extends AbstractPresenterImpl<WelcomeConstants.WelcomeView> implements WelcomeConstants.WelcomePresenter {

    private HomeApi mHomeApi;
    /**
     * Holds only the countdown subscription, so dispose can stop it alone; it stays null until
     * startCountdown subscribes.
     */
    private Disposable mDisposable;

    public WelcomePresenter(CompositeDisposable compositeDisposable, WelcomeConstants.WelcomeView iContentView,HttpServiceManager manager) {
        super(compositeDisposable, iContentView);
        mHomeApi=manager.getHomeApi();
    }

    @Override
    public void getAdvertInfo() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("type", 1);
        stringObjectMap.put("device", 1);
        signParam(stringObjectMap);
        String domain="v1/advert/index";
        String domainName= Constants.MESSAGEHTTP+domain;
        mHomeApi.getAdvertInfo(domainName,createHeader(),stringObjectMap)
                .compose(bindOb())
                .subscribe(new SimpleOb<AdvertisingBean>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(AdvertisingBean advertisingBeans) {
                        MyLog.i("Advert","广告请求成功"+advertisingBeans);
                        // Only the first list entry is shown. A status other than 1, a null list
                        // or an empty list all fall back to the same ad path as onError.
                        if (advertisingBeans.getStatus() == 1 && advertisingBeans.getLists() != null && advertisingBeans.getLists().size() > 0) {
                            mView.phpAdvertVisibility();
                            mView.loadAdvert(advertisingBeans.getLists().get(0));

                            startCountdown();

                        } else {

                            mView.baiduAdvertAgoVisibility();
                            mView.loadBauDuAdvert();

                        }
                    }

                    @Override
                    public void onError(ErrorResult result) {
                        mView.baiduAdvertAgoVisibility();
                        mView.loadBauDuAdvert();

                    }

                    @Override
                    public void onEnd() {

                    }
                });


    }

   private void startCountdown(){
       // Emits 1, 2 and 3 at 0 s, 1 s and 2 s, so onNext shows " 2S", " 1S" and " 0S". Completion
       // follows the third value, so the main screen opens about two seconds after the countdown
       // starts.
       Observable.intervalRange(1, 3, 0, 1, TimeUnit.SECONDS)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<Long>() {
                   @Override
                   public void onSubscribe(Disposable d) {
                       mDisposable = d;
                       bindRxCycleLife(d);

                   }

                   @Override
                   public void onNext(Long aLong) {
                       MyLog.i("Advert","计时"+aLong);
                     mView.setTvWelTime(String.format(Locale.CHINESE, " %dS", (3 - aLong)));
                   }

                   @Override
                   public void onError(Throwable e) {


                   }

                   @Override
                   public void onComplete() {
                       MyLog.i("Advert","完成");
                      mView.startMainBottomActivity();

                   }
               });

   }

    @Override
    public void dispose() {
        // Does nothing before the countdown has subscribed or after it has already been disposed.
        if (mDisposable != null&& !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void loadGameStatus() {
        HashMap<String, Object> builder = new HashMap<>(8);
        signParam(builder);
        mHomeApi.loadGameStatus("v1", createHeader(), builder)
                .map(GameStatus::getTurnOnOrOff)
                .compose(bindOb())
                .subscribe(new SimpleOb<String>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);

                    }

                    @Override
                    public void onData(String s) {
                        // showGame becomes true only when the switch is exactly "0", and any other
                        // value makes it false. An error leaves it unchanged.
                        Constants.showGame = "0".equals(s);
                    }

                    @Override
                    public void onError(ErrorResult result) {

                    }

                    @Override
                    public void onEnd() {

                    }
                });

    }
}

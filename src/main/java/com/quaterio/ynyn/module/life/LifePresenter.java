/*
 * Turns a file path into the Base64 text of that file's bytes and hands the text to the view.
 * convertFile builds one RxJava chain: the path becomes a File, the bytes are read and encoded,
 * and the result passes through bindOb() before a SimpleOb subscriber either calls
 * mView.onDataLoad or shows an error toast. The subscription's Disposable is passed to
 * bindRxCycleLife when it starts. onDestroy clears mView after the base class has run its own
 * teardown.
 */
package com.quaterio.ynyn.module.life;

import android.util.Base64;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;
import com.quaterio.ynyn.utils.MineToast;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;

public class LifePresenter extends AbstractPresenterImpl<LifeFragmentConstants.MvpView>
        implements LifeFragmentConstants.MvpPresenter {

    public LifePresenter(CompositeDisposable mCompositeDisposable, LifeFragmentConstants.MvpView mView, HttpServiceManager httpServiceManager) {
        super(mCompositeDisposable, mView);
    }

    @Override
    public void convertFile(String path) {
        MineToast.info("开始处理图片");
        Observable.just(path)
                .map(s -> new File(s))
                .map(file -> {
                    // try-with-resources closes the stream whether encoding succeeds or read
                    // throws; an exception thrown inside this map ends the chain in onError
                    // instead of onData.
                    try (FileInputStream stream = new FileInputStream(file)) {
                        byte[] bytes = new byte[stream.available()];
                        MyLog.i(LifePresenter.class.getSimpleName(), "读入了数据:" + stream.read(bytes));
                        // Base64.DEFAULT wraps its output with line breaks, so for all but small
                        // files the string handed to the view spans several lines.
                        return Base64.encodeToString(bytes, Base64.DEFAULT);
                    }
                })
                .compose(bindOb())
                .subscribe(new SimpleOb<String>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(String base64) {
                        mView.onDataLoad(base64);
                    }

                    @Override
                    public void onError(ErrorResult t) {
                        // On failure the view gets no callback at all; the user only sees this
                        // toast.
                        MineToast.error("文件转化错误");
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mView is cleared after super.onDestroy() so the presenter no longer refers to the view
        // once the screen is gone.
        this.mView = null;
    }
}

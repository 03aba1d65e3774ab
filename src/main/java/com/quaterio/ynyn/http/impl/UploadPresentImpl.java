/*
 * Handles two requests for the upload screen, posting a video described by UpLoadVideoBean and
 * loading the user's tag list, both through the RetrofitHelper from BasePresent. Results and error
 * messages go to the UpLoadView supplied at construction. Each subscription is bound as it starts,
 * and release clears the view before BasePresent.release.
 */
package com.quaterio.ynyn.http.impl;

import android.content.Context;

import com.quaterio.ynyn.base.BasePresent;
import com.quaterio.ynyn.bean.LabelBean;
import com.quaterio.ynyn.bean.UpLoadVideoBean;
import com.quaterio.ynyn.http.RetrofitHelper;
import com.quaterio.ynyn.http.iview.UpLoadView;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.utils.RxLifeCycleManager;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class UploadPresentImpl extends BasePresent implements RxLifeCycleManager {
    private UpLoadView upLoadView;
    public UploadPresentImpl(Context mContext, RetrofitHelper retrofitHelper, UpLoadView upLoadView) {
        super(retrofitHelper, mContext);
        this.upLoadView = upLoadView;
    }

    public void uploadVideo(UpLoadVideoBean bean) {
        // The bean is passed to getUpLoadVideo as it is, and the result is a plain String handed
        // to uploadResult.
        retrofitHelper.getUpLoadVideo(bean).subscribe(new SimpleOb<String>() {
            @Override
            public void onBegin(Disposable disposable) {
                bindRxLifeCycle(disposable);
            }

            @Override
            public void onData(String baseResult) {
                upLoadView.uploadResult(baseResult);
            }

            @Override
            public void onError(ErrorResult result) {
                upLoadView.onError(result.getMsg());
            }

            @Override
            public void onEnd() {

            }
        });
    }

    public void getUserTagList() {
        // The JWT is read from SharedPreferenceUtil at call time and passed raw, without the
        // JwtUtil.getRequest wrapping that AppPresent applies to its Authorization headers.
        retrofitHelper.getUserTagList(SharedPreferenceUtil.getJWT()).subscribe(new SimpleOb<List<LabelBean>>() {
            @Override
            public void onBegin(Disposable disposable) {
                bindRxLifeCycle(disposable);
            }

            @Override
            public void onData(List<LabelBean> baseResult) {
                upLoadView.getTagList(baseResult);
            }

            @Override
            public void onError(ErrorResult result) {
                // Both requests report failures through the same onError, so the view cannot tell
                // from this call alone which request failed.
                upLoadView.onError(result.getMsg());
            }

            @Override
            public void onEnd() {

            }
        });
    }

    @Override
    public void release() {
        upLoadView = null;
        super.release();
    }
}

/*
 * Fetches the video tag list through the Retrofit helper and passes either the list or an error
 * message to the VideoTagView. The subscription's Disposable is handed to bindRxLifeCycle when it
 * starts, and release drops the view reference before the base class release runs.
 */
package com.quaterio.ynyn.http.impl;

import android.content.Context;

import com.quaterio.ynyn.base.BasePresent;
import com.quaterio.ynyn.bean.VideoTagBean;
import com.quaterio.ynyn.http.RetrofitHelper;
import com.quaterio.ynyn.http.iview.VideoTagView;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.utils.RxLifeCycleManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class VideoTagPresentImpl extends BasePresent implements RxLifeCycleManager {
    private VideoTagView videoTagView;

    public VideoTagPresentImpl(Context context, RetrofitHelper retrofitHelper, VideoTagView videoTagView) {
        super(retrofitHelper, context);
        this.videoTagView = videoTagView;
    }

    public void getVideoTagList() {
        // SimpleOb converts any failure into an ErrorResult through convertErrorResult, so only
        // that result's message reaches the view; onEnd is left empty because nothing needs
        // undoing after either outcome.
        retrofitHelper.getVideoTagList().subscribe(new SimpleOb<List<VideoTagBean>>() {
            @Override
            public void onBegin(Disposable d) {
                bindRxLifeCycle(d);
            }

            @Override
            public void onData(List<VideoTagBean> videoTagBeans) {
                videoTagView.getTagList(videoTagBeans);
            }

            @Override
            public void onError(ErrorResult result) {
                videoTagView.onError(result.getMsg());
            }

            @Override
            public void onEnd() {
            }
        });
    }

    @Override
    public void release() {
        // Drops the view reference first, then lets the base class release its own state.
        videoTagView = null;
        super.release();
    }
}

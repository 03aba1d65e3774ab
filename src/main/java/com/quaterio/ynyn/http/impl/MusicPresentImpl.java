/*
 * Fetches a page of network music matching a search text through the RetrofitHelper held by
 * BasePresent and delivers the List<NetMusicBean> to the MusicView. Each subscription is bound to
 * the lifecycle manager as it starts. release clears the view before calling BasePresent.release.
 */
package com.quaterio.ynyn.http.impl;

import android.content.Context;

import com.quaterio.ynyn.base.BasePresent;
import com.quaterio.ynyn.bean.NetMusicBean;
import com.quaterio.ynyn.http.RetrofitHelper;
import com.quaterio.ynyn.http.iview.MusicView;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.utils.RxLifeCycleManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MusicPresentImpl extends BasePresent implements RxLifeCycleManager {
    private MusicView musicView;

    public MusicPresentImpl(Context mContext, RetrofitHelper retrofitHelper, MusicView musicView) {
        super(retrofitHelper, mContext);
        this.musicView = musicView;
    }

    /**
     * pageNumber and pageSize are strings and are passed to retrofitHelper unchanged.
     */
    public void getMusicList(String pageNumber, String pageSize, String searchText) {
        retrofitHelper.getMusicList(pageNumber, pageSize, searchText).subscribe(new SimpleOb<List<NetMusicBean>>() {
            @Override
            public void onBegin(Disposable disposable) {
                bindRxLifeCycle(disposable);
            }

            @Override
            public void onData(List<NetMusicBean> baseResult) {
                // The list is handed to the view without copying or filtering.
                musicView.getMusicList(baseResult);
            }

            @Override
            public void onError(ErrorResult result) {
                // Unlike the other presenters here, this view receives the error code from
                // ErrorResult, not the message.
                musicView.onError(result.getErrorCode());
            }

            @Override
            public void onEnd() {

            }
        });
    }

    @Override
    public void release() {
        // Dropping the reference here means the view is no longer held by this presenter once the
        // screen releases it.
        musicView = null;
        super.release();
    }
}

/*
 * Loads the friend list through the RetrofitHelper held by BasePresent and hands the parsed list,
 * or an error message, to the FriendView given at construction. Each subscription's Disposable
 * goes to bindRxLifeCycle when it starts. release clears the view and then delegates to
 * BasePresent.release.
 */
package com.quaterio.ynyn.http.impl;

import android.content.Context;

import com.quaterio.ynyn.base.BasePresent;
import com.quaterio.ynyn.bean.CityBean;
import com.quaterio.ynyn.http.RetrofitHelper;
import com.quaterio.ynyn.http.iview.FriendView;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.utils.GsonUtil;
import com.quaterio.ynyn.utils.RxLifeCycleManager;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

public class FriendPresentImpl extends BasePresent implements RxLifeCycleManager {
    /**
     * Callbacks reach the screen only through this field, and release sets it to null.
     */
    private FriendView friendView;

    public FriendPresentImpl(Context context, RetrofitHelper retrofitHelper, FriendView friendView) {
        super(retrofitHelper, context);
        this.friendView = friendView;
    }

    public void getFriendList() {
        retrofitHelper.getFriendList().subscribe(new SimpleOb<ResponseBody>() {
            @Override
            public void onBegin(Disposable disposable) {
                bindRxLifeCycle(disposable);
            }

            @Override
            public void onData(ResponseBody baseResult) {
                // The body is the friend list itself: [{zimu, name}].
                try {
                    // The body is read as a string and parsed by GsonUtil into CityBean items; the
                    // IOException that reading the body can throw is reported to the view by its
                    // message, not rethrown.
                    friendView.getFriendList(GsonUtil.praseJsonToList(baseResult.string(), CityBean.class));
                } catch (IOException e) {
                    friendView.onError(e.getMessage());
                }
            }

            @Override
            public void onError(ErrorResult result) {
                // Server and network failures arrive as an ErrorResult, and the view receives only
                // its message.
                friendView.onError(result.getMsg());
            }

            @Override
            public void onEnd() {

            }
        });
    }

    @Override
    public void release() {
        friendView = null;
        super.release();
    }
}

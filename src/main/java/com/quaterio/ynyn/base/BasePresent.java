package com.quaterio.ynyn.base;

import android.content.Context;

import com.quaterio.ynyn.http.RetrofitHelper;
import com.quaterio.ynyn.utils.RxLifeCycleManager;

/**
 * Old-style presenter: requests go through the injected RetrofitHelper, and release() ends the
 * subscriptions bound with bindRxLifeCycle.
 */
public abstract class BasePresent implements RxLifeCycleManager {
    protected RetrofitHelper retrofitHelper;
    protected Context context;

    public BasePresent(RetrofitHelper retrofitHelper, Context context) {
        this.retrofitHelper = retrofitHelper;
        this.context = context;
    }

    /**
     * Called by the screen when it is destroyed.
     */
    public void release() {
        finishAllRxLifeCycle();
    }
}

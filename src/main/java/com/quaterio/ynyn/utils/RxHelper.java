/*
 * Reusable RxJava transformers, applied with compose(), that subscribe upstream on a scheduler
 * wrapping ExecutorsHelper's thread pool; bindOb and bindFlow also deliver results on the Android
 * main thread.
 */
package com.quaterio.ynyn.utils;

import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface RxHelper {

    default  <T> ObservableTransformer<T,T> bindOb()
    {
        return t -> t.subscribeOn(Schedulers.from(ExecutorsHelper.getThreadPool())).
                observeOn(AndroidSchedulers.mainThread());
    }

    default <T>FlowableTransformer<T,T> bindFlow()
    {
        return t -> t.subscribeOn(Schedulers.from(ExecutorsHelper.getThreadPool())).
                observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Downstream operators and the subscriber run on the pool thread here.
     */
    default <T> ObservableTransformer<T,T> bindObNoObThread()
    {
        return t->t.subscribeOn(Schedulers.from(ExecutorsHelper.getThreadPool()));
    }
}

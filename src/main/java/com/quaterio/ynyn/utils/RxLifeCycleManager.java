/*
 * Keeps each implementing object's subscriptions in a CompositeDisposable held in a static map
 * shared by all implementers, keyed by the object itself through its equals and hashCode.
 */
package com.quaterio.ynyn.utils;

import com.quaterio.ynyn.app.MyLog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface RxLifeCycleManager {

    String TAG = "RxLifeCycleManager";
    Map<Object,CompositeDisposable> MAP = new ConcurrentHashMap<>();

    default void bindRxLifeCycle(Disposable disposable)
    {
        // The composite is created on first bind; binding again after finishAllRxLifeCycle starts
        // a new one.
        if(!MAP.containsKey(this))
        {
            MAP.put(this,new CompositeDisposable());
        }

        CompositeDisposable disposables = MAP.get(this);

        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    default void finishAllRxLifeCycle()
    {
        CompositeDisposable disposables = MAP.get(this);
        if(disposables != null)
        {
            // Disposing the composite cancels every subscription bound to it; the entry is then
            // dropped so the map does not keep this object alive.
            disposables.dispose();
        }
        MAP.remove(this);
        MyLog.i(TAG,String.format("%s->释放了rx的生命周期管理",getClass().getName()));
    }

    default void finishRxLifeCycle(Disposable disposable)
    {
        CompositeDisposable disposables = MAP.get(this);
        if(disposables != null)
        {
            // In RxJava 2, CompositeDisposable.remove also disposes the disposable it removes.
            disposables.remove(disposable);
        }

    }

    default void clearRxLifeCycle()
    {
        CompositeDisposable disposables = MAP.get(this);
        if(disposables != null)
        {
            // clear disposes the current subscriptions but keeps the composite usable for later
            // binds.
            disposables.clear();
        }

    }
}

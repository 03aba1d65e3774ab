/*
 * Creates one shared pool lazily with double-checked locking. Because the field is volatile, other
 * threads cannot see a half-built executor.
 */
package com.quaterio.ynyn.utils;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 共享线程池，RxHelper 的请求在这里订阅。
 * <p>
 * 采用 {@link RxThreadFactory} 作为线程的工厂类，单例
 */
public class ExecutorsHelper {

    private static volatile ExecutorService sThreadPool;

    public static ExecutorService getThreadPool() {
        if (sThreadPool == null) {
            synchronized (ExecutorsHelper.class) {
                if (sThreadPool == null) {
                    // There are zero core threads and a SynchronousQueue, so each task takes an
                    // idle thread or starts a new one. Threads idle for 60 seconds end, so an
                    // unused pool holds none.
                    sThreadPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                            new SynchronousQueue<>(), new RxThreadFactory("custom-thread-pool"));
                }
            }
        }
        return sThreadPool;
    }
}

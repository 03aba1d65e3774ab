/*
 * Lazily creates one ScheduledThreadPoolExecutor with one core thread, whose threads are named by
 * an RxThreadFactory, and returns the same instance on every call.
 */
package com.quaterio.ynyn.utils;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * 延时线程池。
 * <p>
 * 采用 {@link RxThreadFactory} 作为线程的工厂类
 * <p>
 * 采用单例的一个裸线程池
 */
public class ScheduledExecutorServiceHelper {

    private static volatile ScheduledExecutorService sScheduledExecutorService;

    public static ScheduledExecutorService getScheduledExecutorService() {
        // Double-checked locking; the field is volatile so a thread skipping the lock sees a fully
        // built executor.
        if (sScheduledExecutorService == null) {
            synchronized (ScheduledExecutorServiceHelper.class) {
                if (sScheduledExecutorService == null) {
                    sScheduledExecutorService = new ScheduledThreadPoolExecutor(1,
                            new RxThreadFactory("custom-scheduled-thread"));
                }
            }
        }
        return sScheduledExecutorService;
    }

}

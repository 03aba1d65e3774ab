/*
 * Retry policy for RxJava's retryWhen. Each upstream error becomes either a timer, which makes
 * retryWhen resubscribe after retryDelayMillis, or the error itself once the retries are used up,
 * which ends the stream.
 */
package com.quaterio.ynyn.http;

import com.quaterio.ynyn.app.MyLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * Counts retries over the instance's whole life and is never reset, so one instance shared by
     * several subscriptions spends a single budget.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(final Throwable throwable) throws Exception {
                // Because of the pre-increment, with maxRetries 3 the first three errors (counts 1
                // to 3) are retried and the fourth, at count 4, is passed on. With maxRetries 0
                // nothing is retried.
                if (++retryCount <= maxRetries) {
                    // When this Observable calls onNext, the original Observable will be retried (i.e. re-subscribed)
                    MyLog.d("RetryWithDelay", " 重试次数"+retryCount);
                    return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                }
                // Emitting the error from the handler makes retryWhen end with the original
                // throwable.
                return Observable.error(throwable);
            }
        });
    }
}

/*
 * Passed to retryWhen, it maps the stream of errors to timers. A timer's emission makes the source
 * resubscribe, while an error observable ends the chain with that throwable.
 */
package com.tickaroo.ui.rx.core;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * Retry handler for retryWhen: each error is retried after the delay until maxRetries retries
 * have been made; the next error is passed on.
 */
public class TikRetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final int retryDelayInMillis;
    private int retryCount;

    public TikRetryWithDelay(int maxRetries, int retryDelayInMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayInMillis = retryDelayInMillis;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable throwable) {
                // The counter belongs to the instance, so every error it sees counts against the
                // limit. With maxRetries 3, errors one to three wait for the delay and retry, and
                // the fourth is passed on; with 0, the first error is passed on.
                if (++retryCount <= maxRetries) {
                    return Observable.timer(retryDelayInMillis, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}

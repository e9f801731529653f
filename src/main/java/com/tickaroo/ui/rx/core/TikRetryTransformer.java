/*
 * Packages a retry policy as a reusable transformer: applied through compose, it wraps the source
 * in retryWhen and hands the stored retry count and delay in milliseconds to TikRetryWithDelay.
 */
package com.tickaroo.ui.rx.core;

import rx.Observable;

public class TikRetryTransformer<T> implements Observable.Transformer<T,T> {

    private int maxRetries;
    private int retryDelayInMillis;


    public TikRetryTransformer(int maxRetries, int retryDelayInMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayInMillis = retryDelayInMillis;
    }

    @Override
    public Observable<T> call(Observable<T> tObservable) {
        return tObservable.retryWhen(new TikRetryWithDelay(maxRetries, retryDelayInMillis));
    }
}

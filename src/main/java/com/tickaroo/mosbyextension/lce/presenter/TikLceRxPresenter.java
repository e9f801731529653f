/*
 * Drives a loading-content-error view from one RxJava observable at a time, held in the subscriber
 * field. subscribe shows loading, drops the previous subscriber and subscribes a new one on the io
 * scheduler, with delivery on the main thread. Its callbacks forward to the overridable onNext,
 * onCompleted and onError, and the last two end the subscription. Every view call checks
 * isViewAttached, so results that arrive while the view is detached are dropped.
 */
package com.tickaroo.mosbyextension.lce.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of a loading-content-error view fed by one observable at a time: loading is shown on
 * subscribe, each item is set as the view's data, completion shows the content and an error shows
 * the error. Subclasses may override the callbacks.
 */
public abstract class TikLceRxPresenter<V extends MvpLceView<M>, M> extends MvpBasePresenter<V> {

    /**
     * The current load, or null when none runs; subscribe replaces it and unsubscribe clears it.
     */
    protected Subscriber<M> subscriber;

    /**
     * Cancels the running load, if any, and loads from the observable on a background thread.
     */
    public void subscribe(Observable<M> observable, final boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
        // Unsubscribing before the new subscriber is set stops an older load from writing into the
        // view after this one has started.
        unsubscribe();
        subscriber = new Subscriber<M>() {
            @Override
            public void onCompleted() {
                TikLceRxPresenter.this.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                TikLceRxPresenter.this.onError(e, pullToRefresh);
            }

            @Override
            public void onNext(M data) {
                TikLceRxPresenter.this.onNext(data);
            }
        };
        // Work runs on the io scheduler while the callbacks run on the main thread, where view
        // calls belong.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    protected void onCompleted() {
        if (isViewAttached()) {
            getView().showContent();
        }
        unsubscribe();
    }

    protected void onError(Throwable e, boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().showError(e, pullToRefresh);
        }
        unsubscribe();
    }

    protected void onNext(M data) {
        if (isViewAttached()) {
            getView().setData(data);
        }
    }

    protected void unsubscribe() {
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
        subscriber = null;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // With a retained instance the load keeps running, so its later results reach the view
        // once it is attached again.
        if (!retainInstance) {
            unsubscribe();
        }
    }
}

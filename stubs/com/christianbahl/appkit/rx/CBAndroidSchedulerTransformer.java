// Stand-in for the christianbahl appkit library, which is not served: only the members the app calls.
package com.christianbahl.appkit.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Runs the work on the io scheduler and delivers the results on Android's main thread. */
public class CBAndroidSchedulerTransformer<T> implements Observable.Transformer<T, T> {

  @Override
  public Observable<T> call(Observable<T> observable) {
    return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }
}

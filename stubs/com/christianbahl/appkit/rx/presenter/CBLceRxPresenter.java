// Stand-in for the christianbahl appkit library, which is not served: only the members the app calls.
package com.christianbahl.appkit.rx.presenter;

import com.christianbahl.appkit.rx.CBAndroidSchedulerTransformer;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import rx.Observable;
import rx.Subscriber;

/**
 * Presenter of a loading-content-error view fed by an RxJava observable: the view shows loading, then
 * the data of each item and finally the content, or the error.
 */
public class CBLceRxPresenter<V extends MvpLceView<M>, M> extends MvpBasePresenter<V> {

  private Subscriber<M> subscriber;

  /** Drops the running subscription, if any, and subscribes to the observable off the main thread. */
  public void subscribe(Observable<M> observable, final boolean pullToRefresh) {
    if (isViewAttached()) {
      getView().showLoading(pullToRefresh);
    }
    unsubscribe();
    subscriber = new Subscriber<M>() {
      @Override
      public void onCompleted() {
        CBLceRxPresenter.this.onCompleted();
      }

      @Override
      public void onError(Throwable e) {
        CBLceRxPresenter.this.onError(e, pullToRefresh);
      }

      @Override
      public void onNext(M data) {
        CBLceRxPresenter.this.onNext(data);
      }
    };
    observable.compose(new CBAndroidSchedulerTransformer<M>()).subscribe(subscriber);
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

  private void unsubscribe() {
    if (subscriber != null && !subscriber.isUnsubscribed()) {
      subscriber.unsubscribe();
    }
    subscriber = null;
  }

  @Override
  public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    if (!retainInstance) {
      unsubscribe();
    }
  }
}

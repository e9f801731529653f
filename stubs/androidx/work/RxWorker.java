// Stand-in for androidx.work's RxWorker (work-rxjava2), which is not served in a version that fits work-runtime 2.3.4:
// only the members the app calls.
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** A worker whose work is the Single of {@link #createWork()}, run on the worker's background executor. */
public abstract class RxWorker extends ListenableWorker {

  private Disposable disposable;

  public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  @NonNull
  public abstract Single<Result> createWork();

  @NonNull
  @Override
  public ListenableFuture<Result> startWork() {
    final SettableFuture<Result> future = SettableFuture.create();
    // Subscribes on the background executor itself; work-rxjava2 uses the overridable
    // getBackgroundScheduler(), which this stub lacks.
    disposable = createWork()
        .subscribeOn(Schedulers.from(getBackgroundExecutor()))
        .subscribe(future::set, future::setException);
    return future;
  }

  @Override
  public void onStopped() {
    super.onStopped();
    if (disposable != null) {
      disposable.dispose();
    }
  }
}

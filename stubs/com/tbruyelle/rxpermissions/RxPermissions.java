// Stand-in for the RxPermissions library (RxJava 1 API), which is not served: only the members the app calls.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Asks Android for runtime permissions: the ones not granted yet are requested through
 * {@link PermissionRequestActivity}, and {@link #request} emits once whether all were granted.
 */
public class RxPermissions {

  private static RxPermissions instance;

  private final Context context;

  /** Answers of the permissions currently being requested, by permission. */
  private final Map<String, PublishSubject<Boolean>> pending = new HashMap<>();

  private RxPermissions(Context context) {
    this.context = context;
  }

  /** One instance per application (tests start a new one each time). */
  public static synchronized RxPermissions getInstance(Context context) {
    if (instance == null || instance.context != context.getApplicationContext()) {
      instance = new RxPermissions(context.getApplicationContext());
    }
    return instance;
  }

  public boolean isGranted(String permission) {
    return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }

  public Observable<Boolean> request(final String... permissions) {
    return Observable.defer(() -> {
      List<Observable<Boolean>> answers = new ArrayList<>();
      List<String> toRequest = new ArrayList<>();
      for (String permission : permissions) {
        if (isGranted(permission)) {
          answers.add(Observable.just(true));
          continue;
        }
        PublishSubject<Boolean> answer = pending.get(permission);
        if (answer == null) {
          answer = PublishSubject.create();
          pending.put(permission, answer);
          toRequest.add(permission);
        }
        answers.add(answer);
      }
      if (!toRequest.isEmpty()) {
        context.startActivity(new Intent(context, PermissionRequestActivity.class)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(PermissionRequestActivity.EXTRA_PERMISSIONS, toRequest.toArray(new String[0])));
      }
      return Observable.merge(answers).toList().map(granted -> !granted.contains(false));
    });
  }

  /** Called by {@link PermissionRequestActivity} with Android's answer. */
  void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
    for (int i = 0; i < permissions.length; i++) {
      PublishSubject<Boolean> answer = pending.remove(permissions[i]);
      if (answer != null) {
        answer.onNext(i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
        answer.onCompleted();
      }
    }
  }
}

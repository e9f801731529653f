package com.tickaroo.sync;

import android.os.Handler;
import android.os.Looper;

/**
 * Timer on the main looper (the one NativeCallbackHandler posts to); delays are in seconds. While
 * scheduled, nativePointer is nonzero, and fire runs when the time elapses.
 */
public class Timer implements ITimer {

    protected Timer(double delay, CompletionListener listener) {
        this.listener = listener;

        nativeCreate(this, delay);
    }

    @Override
    public synchronized void cancel() {
        // Cancels at most once; a zero pointer means no timer was scheduled, so nothing is
        // cancelled.
        if (!canceled && (nativePointer != 0)) {
            canceled = true;
            nativeCancel(this);
        }
    }

    @Override
    public void delay(double delay) {
        // Delay is ignored once cancelled or if no timer was scheduled.
        if (!canceled && (nativePointer != 0)) {
            nativeDelay(this, delay);
        }
    }

    // Runs on the main looper when the timer elapses
    private void fire() {
        // Does nothing without a scheduled timer; the listener is read into a local before the null
        // check and the call.
        if (nativePointer != 0) {
            CompletionListener listener = this.listener;
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    private long nativePointer;

    private CompletionListener listener;

    private Handler handler;

    private final Runnable fireRunnable = new Runnable() {
        @Override
        public void run() {
            fire();
        }
    };

    private void nativeCreate(Timer classRef, double delay) {
        Looper looper = NativeCallbackHandler._mainLooper != null ? NativeCallbackHandler._mainLooper : Looper.getMainLooper();
        handler = new Handler(looper);
        nativePointer = 1;
        nativeDelay(classRef, delay);
    }

    private void nativeCancel(Timer classRef) {
        handler.removeCallbacks(fireRunnable);
    }

    private void nativeDelay(Timer classRef, double delay) {
        handler.removeCallbacks(fireRunnable);
        handler.postDelayed(fireRunnable, (long) (delay * 1000));
    }

    private boolean canceled = false;
}

package com.tickaroo.sync;

/**
 * Timer backed by a native timer; the native side keeps its handle in nativePointer and calls fire
 * when the time elapses.
 */
public class Timer implements ITimer {

    protected Timer(double delay, CompletionListener listener) {
        this.listener = listener;

        nativeCreate(this, delay);
    }

    @Override
    public synchronized void cancel() {
        // Cancels at most once; a zero pointer means no native timer exists, so nothing is
        // cancelled.
        if (!canceled && (nativePointer != 0)) {
            canceled = true;
            nativeCancel(this);
        }
    }

    @Override
    public void delay(double delay) {
        // Delay is ignored once cancelled or if no native timer exists.
        if (!canceled && (nativePointer != 0)) {
            nativeDelay(this, delay);
        }
    }

    // Called from native code when the timer elapses
    private void fire() {
        // Does nothing without a native timer; the listener is read into a local before the null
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

    private native void nativeCreate(Timer classRef, double delay);

    private native void nativeCancel(Timer classRef);

    private native void nativeDelay(Timer classRef, double delay);

    private boolean canceled = false;
}

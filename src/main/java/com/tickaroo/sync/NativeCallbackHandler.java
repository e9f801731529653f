package com.tickaroo.sync;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class NativeCallbackHandler {
    /**
     * What the engine runs when a handler finishes: with the user infos of finish, or with the
     * data, headers and status of finishRequest.
     */
    interface Callback {
        void onFinish(Map<String, Object> userInfos, byte[] data, Map<String, String> headers, int status);
    }

    /**
     * Handle of the callback, used at most once because of the finished flag.
     */
    private long nativePointer = 0;
    private boolean finished;
    private Callback callback;

    protected NativeCallbackHandler(long nativePointer) {
        finished = false;
        this.nativePointer = nativePointer;
    }

    NativeCallbackHandler(Callback callback) {
        this(0);
        this.callback = callback;
    }

    public static Looper _mainLooper = null;
    public static void setMainLooper(Looper looper) {
        _mainLooper = looper;
    }

    protected void finish(final Map<String, Object> userInfos, boolean finishOnMainThread) {
        if (finishOnMainThread) {
            // A looper set through setMainLooper overrides the real main looper.
            Looper finishLooper = _mainLooper;
            if (finishLooper == null) {
                finishLooper = Looper.getMainLooper();
            }

            new Handler(finishLooper).post(new Runnable() {
                @Override
                public void run() {
                    finish(userInfos);
                }
            });
        } else {
            finish(userInfos);
        }
    }

    protected void finish(Map<String, Object> userInfos) {
        // Only the first finish or finishRequest call reaches the callback; later calls are
        // ignored. This is not thread safe.
        if (!finished) {
            finished = true;
            nativeFinish(nativePointer, userInfos);
        }
    }

    protected void finishRequest(byte[] data, Map<String, String> requestData, int responseStatus) {
        if (!finished) {
            finished = true;
            nativeFinishRequest(nativePointer, data, requestData, responseStatus);
        }
    }

    private void nativeFinish(long nativePointer, Map<String, Object> userInfos) {
        if (callback != null) {
            callback.onFinish(userInfos, null, null, 0);
        }
    }

    private void nativeFinishRequest(long nativePointer, byte[] data, Map<String, String> requestData, int responseStatus) {
        if (callback != null) {
            callback.onFinish(null, data, requestData, responseStatus);
        }
    }
}

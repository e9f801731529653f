package com.tickaroo.sync;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class NativeCallbackHandler {
    /**
     * Handle to the native callback, used at most once because of the finished flag.
     */
    private long nativePointer = 0;
    private boolean finished;

    protected NativeCallbackHandler(long nativePointer) {
        finished = false;
        this.nativePointer = nativePointer;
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
        // Only the first finish or finishRequest call reaches native code; later calls are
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

    private native void nativeFinish(long nativePointer, Map<String, Object> userInfos);
    private native void nativeFinishRequest(long nativePointer, byte[] data, Map<String, String> requestData, int responseStatus);
}

/*
 * Declares the callbacks that Api hands its HTTP requests, errors, exception and timing reports
 * and log lines to; when none is set, Api writes to Logcat instead.
 */
package com.tickaroo.sync;

import java.util.Map;

public interface ApiDelegate {
    void getData(String path, Map<String, String> header, final HTTPResponsHandler responsHandler);
    void postData(String path, Map<String, String> header, byte[] body, final HTTPResponsHandler responsHandler);
    void trackException(NativeException exception);
    void trackTiming(String category, String name, String label, double time);
    void onError(Error error);
    void log(int logLevel, String tag, String msg);
}

/*
 * Sends messages to android.util.Log only while one static flag is on. The flag is false until
 * setLoggingEnabled(true) is called, and it is shared by every caller.
 */
package com.tickaroo.imageloader.common;

import android.util.Log;

/**
 * Simple logger class that may be switched on/off. All logging is done via Android logging.
 *
 */
public class TikImageLoaderLogger {

    private static boolean loggingEnabled;

    private TikImageLoaderLogger() {
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    /**
     * Picks the Log method matching the priority. Any other priority, such as Log.ASSERT, is
     * dropped without output.
     */
    public static void log(int logType, String tag, String message) {
        if (loggingEnabled) {
            switch (logType) {
                case Log.ERROR:
                    Log.e(tag, message);
                    break;
                case Log.WARN:
                    Log.w(tag, message);
                    break;
                case Log.INFO:
                    Log.i(tag, message);
                    break;
                case Log.DEBUG:
                    Log.d(tag, message);
                    break;
                case Log.VERBOSE:
                    Log.v(tag, message);
                    break;
                default:
                    // Not yet supported.
                    break;
            }
        }
    }
}

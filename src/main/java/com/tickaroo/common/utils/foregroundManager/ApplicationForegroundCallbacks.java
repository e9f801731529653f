package com.tickaroo.common.utils.foregroundManager;

/**
 * Notified when the application as a whole leaves or returns to the foreground.
 */
public interface ApplicationForegroundCallbacks {

    void onApplicationPaused();

    void onApplicationResumed();

}

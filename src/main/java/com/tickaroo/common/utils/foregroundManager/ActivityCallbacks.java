package com.tickaroo.common.utils.foregroundManager;

/**
 * Receives a notification each time an activity starts or stops.
 */
public interface ActivityCallbacks {
    void onActivityStarted();
    void onActivityStopped();
}

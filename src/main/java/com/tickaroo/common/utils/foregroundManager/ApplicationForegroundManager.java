/*
 * Turns per-activity start and stop calls into application-level foreground events by counting
 * started activities.
 */
package com.tickaroo.common.utils.foregroundManager;

public class ApplicationForegroundManager implements ActivityCallbacks {

    private int count = 0;
    private boolean isInForeground = false;
    private ApplicationForegroundCallbacks callbacks;

    public ApplicationForegroundManager(ApplicationForegroundCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onActivityStarted() {
        count++;
        checkForeground();
    }

    @Override
    public void onActivityStopped() {
        count--;
        checkForeground();
    }

    /**
     * Callbacks fire only on transitions: starting A (1) resumes, starting B (2) and stopping A
     * (1) do nothing, stopping B (0) pauses.
     */
    private void checkForeground() {
        if (count > 0) {
            if (!isInForeground) {
                callbacks.onApplicationResumed();
                isInForeground = true;
            }
        } else if (isInForeground) {
            callbacks.onApplicationPaused();
            isInForeground = false;
        }
    }
}

/*
 * Holds a notification's message and headline, which are set in the constructor; there are no
 * setters, so they only change through a new instance.
 */
package com.tickaroo.tiklib.notifications.model;

/**
 * One stored notification: its message and headline.
 */
public class TikNotification {

    private String message;
    private String headline;

    public TikNotification(String message, String headline) {
        this.message = message;
        this.headline = headline;
    }

    public String getMessage() {
        return message;
    }

    public String getHeadline() {
        return headline;
    }
}

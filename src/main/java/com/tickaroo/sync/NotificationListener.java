package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

/**
 * Defines an interface for listeners for notifications.
 *
 * This interface is exposed to Javascript.
 */
@JsType
public interface NotificationListener {
    /**
     * Called for received notifications.
     *
     * @param request
     *     The object generated from the received notification.
     *
     * @param type
     *     The type of the notification.
     *
     * @param category
     *     The category of the notification.
     */
    public void onNotification(Object request, String type, String category);
}

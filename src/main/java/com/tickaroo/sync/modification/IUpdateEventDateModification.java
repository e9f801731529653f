/*
 * Modification carrying an event_created_at value for the event named by event_local_id, both as
 * plain JavaScript properties.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType public interface IUpdateEventDateModification extends IUserModification {

    /**
     * Held as a Java int, so the value is limited to the signed 32-bit range.
     */
    @JsProperty("event_created_at")
    int getEventCreatedAt();

    @JsProperty("event_created_at")
    void setEventCreatedAt(int value);

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String value);

}

/*
 * Modification carrying an event_publish_at value for one event, chosen by its local id.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType public interface IUpdateEventPublishAtModification extends IUserModification {

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String value);

    /**
     * The value is a Java int, so it is limited to the signed 32-bit range.
     */
    @JsProperty("event_publish_at")
    int getEventPublishAt();

    @JsProperty("event_publish_at")
    void setEventPublishAt(int value);

}

/*
 * Modification linking one event, by local id, to a followup event id, with both ids as strings
 * under snake_case JavaScript properties.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType public interface IUpdateEventFollowupEventIdModification extends IUserModification {

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String value);

    /**
     * The getter and setter must both name followup_event_id.
     */
    @JsProperty("followup_event_id")
    String getFollowupEventId();

    @JsProperty("followup_event_id")
    void setFollowupEventId(String value);

}

/*
 * Modification tying an event, by local id, to a source event id and that source's version number.
 * All three values are read and written as JavaScript properties.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType public interface IUpdateEventSourceEventIdModification extends IUserModification {

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String value);

    @JsProperty("source_event_id")
    String getSourceEventId();

    @JsProperty("source_event_id")
    void setSourceEventId(String value);

    /**
     * The version is a primitive int stored apart from the id, so changing both takes two setter
     * calls.
     */
    @JsProperty("source_event_version")
    int getSourceEventVersion();

    @JsProperty("source_event_version")
    void setSourceEventVersion(int value);

}

/*
 * Modification carrying a headline string for the event named by event_local_id, with both values
 * mapped to JavaScript properties of the same snake_case names.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType public interface IUpdateEventHeadlineModification extends IUserModification {

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String value);

    @JsProperty("headline")
    String getHeadline();

    @JsProperty("headline")
    void setHeadline(String value);

}

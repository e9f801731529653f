/*
 * Modification holding a highlight string for one event, chosen by local id. Each getter and
 * setter pair shares one JavaScript property name.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType public interface IUpdateEventHighlightModification extends IUserModification {

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String value);

    @JsProperty("highlight")
    String getHighlight();

    @JsProperty("highlight")
    void setHighlight(String value);

}

/*
 * Declares a JavaScript-exposed user modification whose single payload is a whole event object
 * under the JS key event.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IEvent;

@JsType
public interface IUpsertEventModification extends IUserModification {

    /**
     * JS getter and setter
     *
     ***/

    @JsProperty("event")
    IEvent getEvent();

    @JsProperty("event")
    void setEvent(IEvent event);
}

/*
 * Modification carrying the is_sticky flag of one event, which is identified by event_local_id,
 * through JavaScript properties.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType public interface IUpdateEventIsStickyModification extends IUserModification {

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String value);

    /**
     * The flag is a primitive boolean, so the Java side never sees a null value here.
     */
    @JsProperty("is_sticky")
    boolean getIsSticky();

    @JsProperty("is_sticky")
    void setIsSticky(boolean value);

}

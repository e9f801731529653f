/*
 * Declares a JavaScript-exposed user modification that pairs an event's local id with an array of
 * abstract content blocks, under the keys event_local_id and contents.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.content.IAbstractContentBlock;

@JsType
public interface IUpsertEventContentModification extends IUserModification {

    /**
     * JS getter and setter
     *
     ***/

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String eventLocalId);

    @JsProperty("contents")
    IAbstractContentBlock[] getContents();

    @JsProperty("contents")
    void setContents(IAbstractContentBlock[] contents);

}

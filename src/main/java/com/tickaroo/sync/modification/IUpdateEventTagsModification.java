/*
 * Modification giving one event, by local id, a list of tag ids as a string array.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType public interface IUpdateEventTagsModification extends IUserModification {

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String value);

    /**
     * Tags are carried as id strings only, not as tag objects.
     */
    @JsProperty("tag_ids")
    String[] getTagIds();

    @JsProperty("tag_ids")
    void setTagIds(String[] value);

}

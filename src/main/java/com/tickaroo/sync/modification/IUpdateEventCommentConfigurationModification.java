/*
 * Modification pairing an event's local id with a comment configuration object, both read and
 * written through the JavaScript properties event_local_id and comments.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.content.ICommentConfiguration;

@JsType public interface IUpdateEventCommentConfigurationModification extends IUserModification {

    @JsProperty("comments")
    ICommentConfiguration getComments();

    @JsProperty("comments")
    void setComments(ICommentConfiguration value);

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String value);

}

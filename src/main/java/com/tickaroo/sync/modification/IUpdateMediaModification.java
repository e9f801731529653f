/*
 * Modification for media metadata. It names the media by media_local_id together with the event
 * given by event_local_id, and it carries credit and title strings.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType public interface IUpdateMediaModification extends IUserModification {

    /**
     * Credit and title are separate properties, so each setter changes only its own value.
     */
    @JsProperty("credit")
    String getCredit();

    @JsProperty("credit")
    void setCredit(String value);

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String value);

    @JsProperty("media_local_id")
    String getMediaLocalId();

    @JsProperty("media_local_id")
    void setMediaLocalId(String value);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String value);

}

/*
 * Modification attaching a basic game state info object to an event identified by its local id,
 * exposed to JavaScript as event_local_id and state_info.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType public interface IUpdateEventGameStateModification extends IUserModification {

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String value);

    /**
     * Typed as the basic state info interface, so any implementation of it can be stored here.
     */
    @JsProperty("state_info")
    IBasicGameStateInfo getStateInfo();

    @JsProperty("state_info")
    void setStateInfo(IBasicGameStateInfo value);

}

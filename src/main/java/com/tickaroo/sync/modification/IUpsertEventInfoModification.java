/*
 * Declares a JavaScript-exposed user modification that names an event by its local id and carries
 * both a basic event info and a basic game-state info.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType
public interface IUpsertEventInfoModification extends IUserModification {

    /**
     * JS getter and setter
     *
     ***/

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String eventLocalId);

    @JsProperty("event_info")
    IBasicEventInfo getEventInfo();

    @JsProperty("event_info")
    void setEventInfo(IBasicEventInfo eventInfo);

    /**
     * State info travels alongside event info, so one modification can set both.
     */
    @JsProperty("state_info")
    IBasicGameStateInfo getStateInfo();

    @JsProperty("state_info")
    void setStateInfo(IBasicGameStateInfo stateInfo);


}

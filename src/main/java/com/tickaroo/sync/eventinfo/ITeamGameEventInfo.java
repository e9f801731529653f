/*
 * Adds a single team_sel string property to the basic event contract; TeamGameEventInfo implements
 * it.
 */
package com.tickaroo.sync.eventinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITeamGameEventInfo extends IBasicEventInfo{

    @JsProperty("team_sel")
    String getTeamSel();

    @JsProperty("team_sel")
    void setTeamSel(String team_sel);



}

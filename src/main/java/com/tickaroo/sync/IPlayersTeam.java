/*
 * Extends ITeam with a players array, so a team record can carry its IPlayer list inline.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IPlayersTeam
        extends ITeam {

    @JsProperty("players")
    IPlayer[] getPlayers();

    @JsProperty("players")
    void setPlayers(IPlayer[] players);
}

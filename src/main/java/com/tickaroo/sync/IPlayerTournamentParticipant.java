/*
 * Specializes IAbstractTournamentParticipant for a single player, held as an IPlayer under the
 * player key.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IPlayerTournamentParticipant
        extends IAbstractTournamentParticipant {

    @JsProperty("player")
    IPlayer getPlayer();

    @JsProperty("player")
    void setPlayer(IPlayer player);
}

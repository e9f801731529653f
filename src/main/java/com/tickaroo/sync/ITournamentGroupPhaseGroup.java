/*
 * Exposes a tournament phase's games to JavaScript as a "games" property, read and written as an
 * IGame array.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITournamentGroupPhaseGroup extends IAbstractTournamentPhase {

    @JsProperty("games")
    public IGame[] getGames();

    @JsProperty
    public void setGames(IGame[] games);
}

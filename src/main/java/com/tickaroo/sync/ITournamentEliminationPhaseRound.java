/*
 * One round of an elimination phase, which extends IAbstractTournamentPhase and adds an array of
 * IGame values under games.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITournamentEliminationPhaseRound
        extends IAbstractTournamentPhase {

    @JsProperty("games")
    IGame[] getGames();

    @JsProperty("games")
    void setGames(IGame[] games);
}

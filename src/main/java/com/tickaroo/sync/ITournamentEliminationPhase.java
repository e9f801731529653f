/*
 * An elimination phase holding a bracket_type string and an array of rounds. Each round is itself
 * an IAbstractTournamentPhase that lists its games.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITournamentEliminationPhase
        extends IAbstractTournamentPhase {

    @JsProperty("bracket_type")
    String getBracketType();

    @JsProperty("bracket_type")
    void setBracketType(String bracketType);

    @JsProperty("rounds")
    ITournamentEliminationPhaseRound[] getRounds();

    @JsProperty("rounds")
    void setRounds(ITournamentEliminationPhaseRound[] rounds);
}

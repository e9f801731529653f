/*
 * A tournament participant that pairs a team with an array of IRankedStarter entries from the
 * scoreinfo package. By contrast, ITeamTournamentParticipant carries a plain IPlayer roster.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.scoreinfo.IRankedStarter;

@JsType
public interface ITeamStartersTournamentParticipant
        extends IAbstractTournamentParticipant {

    @JsProperty("starters")
    IRankedStarter[] getStarters();

    @JsProperty("starters")
    void setStarters(IRankedStarter[] starters);

    @JsProperty("team")
    ITeam getTeam();

    @JsProperty("team")
    void setTeam(ITeam team);
}

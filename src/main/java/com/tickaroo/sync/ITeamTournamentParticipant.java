/*
 * A tournament participant made of an ITeam and a roster array of IPlayer records, each under its
 * own JavaScript key.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITeamTournamentParticipant
        extends IAbstractTournamentParticipant {

    @JsProperty("roster")
    IPlayer[] getRoster();

    @JsProperty("roster")
    void setRoster(IPlayer[] roster);

    @JsProperty("team")
    ITeam getTeam();

    @JsProperty("team")
    void setTeam(ITeam team);
}

/*
 * Extends the basic game meta contract with home and away tournament participants and a
 * tournament, exposed to JavaScript as the home, away and tournament properties.
 */
package com.tickaroo.sync.gamemetainfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IParticipantGameMetaInfo extends IBasicGameMetaInfo{

    @JsProperty("away")
    com.tickaroo.sync.IAbstractTournamentParticipant getAway();

    @JsProperty("away")
    void setAway(com.tickaroo.sync.IAbstractTournamentParticipant away);

    /**
     * ITeamGameMetaInfo uses the same tournament property name, though neither contract extends
     * the other.
     */
    @JsProperty("tournament")
    com.tickaroo.sync.ITournament getTournament();

    @JsProperty("tournament")
    void setTournament(com.tickaroo.sync.ITournament tournament);

    @JsProperty("home")
    com.tickaroo.sync.IAbstractTournamentParticipant getHome();

    @JsProperty("home")
    void setHome(com.tickaroo.sync.IAbstractTournamentParticipant home);



}

/*
 * Extends the basic game meta contract with home and away teams and a tournament. Team games name
 * their sides by ITeam, where the participant variant uses tournament participants.
 */
package com.tickaroo.sync.gamemetainfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITeamGameMetaInfo extends IBasicGameMetaInfo{

    @JsProperty("away_team")
    com.tickaroo.sync.ITeam getAwayTeam();

    @JsProperty("away_team")
    void setAwayTeam(com.tickaroo.sync.ITeam away_team);

    @JsProperty("tournament")
    com.tickaroo.sync.ITournament getTournament();

    @JsProperty("tournament")
    void setTournament(com.tickaroo.sync.ITournament tournament);

    @JsProperty("home_team")
    com.tickaroo.sync.ITeam getHomeTeam();

    @JsProperty("home_team")
    void setHomeTeam(com.tickaroo.sync.ITeam home_team);



}

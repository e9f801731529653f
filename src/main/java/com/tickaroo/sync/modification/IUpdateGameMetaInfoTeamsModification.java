/*
 * Modification carrying home and away team objects for a game's meta info.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.ITeam;

@JsType public interface IUpdateGameMetaInfoTeamsModification extends IUserModification {

    /**
     * Each side has its own property, away_team or home_team, and the two are set independently.
     */
    @JsProperty("away_team")
    ITeam getAwayTeam();

    @JsProperty("away_team")
    void setAwayTeam(ITeam value);

    @JsProperty("home_team")
    ITeam getHomeTeam();

    @JsProperty("home_team")
    void setHomeTeam(ITeam value);

}

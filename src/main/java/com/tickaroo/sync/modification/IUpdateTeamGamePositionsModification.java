/*
 * Declares a JavaScript-exposed user modification carrying an array of team-game position infos
 * and an is_home boolean, each under the snake_case JS key in its annotation.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;

@JsType
public interface IUpdateTeamGamePositionsModification extends IUserModification {

    /**
     * JS getter and setter
     *
     ***/

    @JsProperty("positions")
    IPositionInfo[] getPositions();

    @JsProperty("positions")
    void setPositions(IPositionInfo[] positions);

    @JsProperty("is_home")
    boolean getIsHome();

    @JsProperty("is_home")
    void setIsHome(boolean isHome);

}

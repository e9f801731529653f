/*
 * Modification attaching a basic game state info object to one match, chosen by its local id.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType public interface IUpdateMatchStateModification extends IUserModification {

    /**
     * Here the state property is named game_state_info, not state_info as in the game and event
     * state modifications.
     */
    @JsProperty("game_state_info")
    IBasicGameStateInfo getGameStateInfo();

    @JsProperty("game_state_info")
    void setGameStateInfo(IBasicGameStateInfo value);

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String value);

}

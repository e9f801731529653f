/*
 * Modification about a player in an individual match. It names the match by local id and carries
 * an is_home flag, a player object, a player index, a position id and a game state object under
 * since_state.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType public interface IUpdateGameScoreInfoIndividualMatchPlayerModification extends IUserModification {

    @JsProperty("is_home")
    boolean getIsHome();

    @JsProperty("is_home")
    void setIsHome(boolean value);

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String value);

    @JsProperty("player")
    IPlayer getPlayer();

    @JsProperty("player")
    void setPlayer(IPlayer value);

    /**
     * The player index and the position id are separate properties, and nothing in this type ties
     * them together.
     */
    @JsProperty("player_index")
    int getPlayerIndex();

    @JsProperty("player_index")
    void setPlayerIndex(int value);

    @JsProperty("position_id")
    String getPositionId();

    @JsProperty("position_id")
    void setPositionId(String value);

    /**
     * since_state uses the same basic game state info type as the state modifications.
     */
    @JsProperty("since_state")
    IBasicGameStateInfo getSinceState();

    @JsProperty("since_state")
    void setSinceState(IBasicGameStateInfo value);

}

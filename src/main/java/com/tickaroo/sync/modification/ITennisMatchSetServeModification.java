/*
 * Data shape, exposed to JavaScript, for a user modification that names a match by local id, a set
 * index, a player index, an opponent string and that opponent's receiver player index. Each
 * accessor maps to the snake_case property given in its annotation.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType public interface ITennisMatchSetServeModification extends IUserModification {

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String value);

    @JsProperty("opponent")
    String getOpponent();

    @JsProperty("opponent")
    void setOpponent(String value);

    /**
     * The getter and setter share one annotation string, so both read and write the same
     * JavaScript property.
     */
    @JsProperty("opponent_receiver_player_index")
    int getOpponentReceiverPlayerIndex();

    @JsProperty("opponent_receiver_player_index")
    void setOpponentReceiverPlayerIndex(int value);

    @JsProperty("player_index")
    int getPlayerIndex();

    @JsProperty("player_index")
    void setPlayerIndex(int value);

    @JsProperty("set_index")
    int getSetIndex();

    @JsProperty("set_index")
    void setSetIndex(int value);

}

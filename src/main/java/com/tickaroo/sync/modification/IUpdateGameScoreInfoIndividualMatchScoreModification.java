/*
 * Modification for an individual match that carries the match local id, an is_home flag, an
 * integer score and a game state info object.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType public interface IUpdateGameScoreInfoIndividualMatchScoreModification extends IUserModification {

    @JsProperty("is_home")
    boolean getIsHome();

    @JsProperty("is_home")
    void setIsHome(boolean value);

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String value);

    /**
     * The score is a primitive int, so it can never be absent, and zero is a real value rather
     * than "unset".
     */
    @JsProperty("score")
    int getScore();

    @JsProperty("score")
    void setScore(int value);

    @JsProperty("state_info")
    IBasicGameStateInfo getStateInfo();

    @JsProperty("state_info")
    void setStateInfo(IBasicGameStateInfo value);

}

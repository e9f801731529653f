/*
 * Modification carrying a game_ids string array for a game's meta info, exposed to JavaScript.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType public interface IUpdateGameMetaInfoGameIdsModification extends IUserModification {

    @JsProperty("game_ids")
    String[] getGameIds();

    @JsProperty("game_ids")
    void setGameIds(String[] value);

}

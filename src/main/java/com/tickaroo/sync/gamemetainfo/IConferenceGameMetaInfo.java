/*
 * Adds a game_ids string-array property to the titled game meta contract for JavaScript callers.
 */
package com.tickaroo.sync.gamemetainfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IConferenceGameMetaInfo extends ITitleGameMetaInfo{

    @JsProperty("game_ids")
    String[] getGameIds();

    @JsProperty("game_ids")
    void setGameIds(String[] game_ids);



}

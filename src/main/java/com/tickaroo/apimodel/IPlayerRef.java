/*
 * Reference to a player by String id, read and written through the JavaScript property player_id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IPlayerRef extends IAbstractRef, IModel {

   @JsProperty("player_id")
    String getPlayerId();

   @JsProperty("player_id")
    void setPlayerId(String playerId);
}

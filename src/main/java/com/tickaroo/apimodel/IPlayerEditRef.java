/*
 * Edit reference that points at a player by its String id, stored under the JavaScript property
 * player_id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IPlayerEditRef extends IAbstractEditRef, IModel {

    @JsProperty("player_id")
    String getPlayerId();

    @JsProperty("player_id")
    void setPlayerId(String playerId);
}

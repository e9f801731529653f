/*
 * JavaScript-facing contract for a position in a team lineup, where GWT JsProperty maps each
 * getter/setter pair onto the plain JS properties players and name.
 */
package com.tickaroo.sync.lineupinfo.teamgame;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IPositionInfo extends IWriteModel {

  @JsProperty("players")
  IPlayer[] getPlayers();

  @JsProperty("players")
  void setPlayers(IPlayer[] players);

  @JsProperty("name")
  String getName();

  @JsProperty("name")
  void setName(String name);
}

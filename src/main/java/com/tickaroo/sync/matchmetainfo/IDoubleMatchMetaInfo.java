/*
 * JavaScript-facing contract for double-match meta info, with four player slots, two per side,
 * each mapped by JsProperty onto a snake_case JS property such as away_player1.
 */
package com.tickaroo.sync.matchmetainfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPlayer;

@JsType
public interface IDoubleMatchMetaInfo extends IBasicMatchMetaInfo {

  /**
   * A getter and its setter share one property name, so JS reads and writes of that property go
   * through the same pair.
   */
  @JsProperty("away_player1")
  IPlayer getAwayPlayer1();

  @JsProperty("away_player1")
  void setAwayPlayer1(IPlayer player);

  @JsProperty("away_player2")
  IPlayer getAwayPlayer2();

  @JsProperty("away_player2")
  void setAwayPlayer2(IPlayer player);

  @JsProperty("home_player1")
  IPlayer getHomePlayer1();

  @JsProperty("home_player1")
  void setHomePlayer1(IPlayer player);

  @JsProperty("home_player2")
  IPlayer getHomePlayer2();

  @JsProperty("home_player2")
  void setHomePlayer2(IPlayer player);


}

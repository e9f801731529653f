package com.tickaroo.sync.matchmetainfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPlayer;

/**
 * Singles variant with one player per side, exposed as "away_player" and "home_player".
 */
@JsType
public interface ISingleMatchMetaInfo extends IBasicMatchMetaInfo {

  /**
   * Returns the awayPlayer
   *
   * @return the awayPlayer
   */
  @JsProperty("away_player")
  IPlayer getAwayPlayer();


  /**
   * Sets the away_player
   *
   * @param player The new awayPlayer value
   */
  @JsProperty("away_player")
  void setAwayPlayer(IPlayer player);


  /**
   * Returns the homePlayer
   *
   * @return the homePlayer
   */
  @JsProperty("home_player")
  IPlayer getHomePlayer();


  /**
   * Sets the home_player
   *
   * @param player The new homePlayer value
   */
  @JsProperty("home_player")
  void setHomePlayer(IPlayer player);

}
